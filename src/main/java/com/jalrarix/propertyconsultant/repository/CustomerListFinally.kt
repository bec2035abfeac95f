/*
 * A singleton RxJava Action whose run method has an empty body, so invoking it has no effect.
 */
package com.jalrarix.propertyconsultant.repository

import io.reactivex.functions.Action

/**
 * 封装Repository回调内容
 */
internal object CustomerListFinally: Action {
    override fun run() {
    }
}
