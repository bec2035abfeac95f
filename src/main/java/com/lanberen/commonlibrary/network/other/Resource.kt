package com.lanberen.commonlibrary.network.other

import io.reactivex.disposables.Disposable

/**
 * What a request publishes through LiveData: LOADING when subscribed, then SUCCESS with the data
 * or FAIL with the error. Covariant, so the data-less loading()/error() values fit any Resource<T>.
 */
data class Resource<out T>(
    val state: State,
    val data: T? = null,
    val message: String? = null,
    val threwable: Throwable? = null,
    val disposable: Disposable? = null
) {
    companion object {
        /** The request has been subscribed; [disposable] lets the holder cancel it. */
        fun loading(disposable: Disposable? = null): Resource<Nothing> =
            Resource(State.LOADING, disposable = disposable)

        fun <T> sucess(data: T?): Resource<T> = Resource(State.SUCCESS, data, "")

        fun error(e: NetworkException): Resource<Nothing> = Resource(State.FAIL, message = e.message, threwable = e)
    }
}
