/*
 * Empty Rx completion action; finishing the stream changes no state.
 */
package com.jalrarix.propertyconsultant.repository

import io.reactivex.functions.Action

object Authentication3Complete : Action {
    @Throws(Exception::class)
    override fun run() {
    }
}
