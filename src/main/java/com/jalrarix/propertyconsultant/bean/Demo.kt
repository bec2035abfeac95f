/*
 * Wraps access_token and expires_in in data-binding observables so bound views see changes.
 */
package com.jalrarix.propertyconsultant.bean

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

data class Demo(
    var access_token: ObservableField<String>,
    var expires_in: ObservableInt
)
