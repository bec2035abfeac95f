/*
 * No-op completion callback that changes no LiveData state when the stream finishes.
 */
package com.jalrarix.propertyconsultant.repository

import io.reactivex.functions.Action

internal object TokenResponseCompleteAction : Action {
    @Throws(Exception::class)
    override fun run() {
    }
}
