/*
 * No-op completion callback that changes no LiveData state when the stream finishes.
 */
package com.jalrarix.propertyconsultant.repository

import io.reactivex.functions.Action

internal object PosterCompleteAction : Action {
    @Throws(Exception::class)
    override fun run() {
    }
}
