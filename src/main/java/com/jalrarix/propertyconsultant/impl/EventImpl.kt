/*
 * One abstract click callback carrying an access-token request; every implementer must define it.
 */
package com.jalrarix.propertyconsultant.impl

import android.view.View
import com.jalrarix.propertyconsultant.bean.AccessTokenRequest

interface EventImpl {
    fun click(view: View, request: AccessTokenRequest)
}
