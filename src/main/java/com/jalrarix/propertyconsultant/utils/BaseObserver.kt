package com.jalrarix.propertyconsultant.utils

import androidx.lifecycle.Observer
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.network.other.State

/**
 * Quiet observer of a request's Resource: the loading state is ignored, a success goes to
 * onSucess and a failure to onError, with no dialog and no message of its own.
 */
abstract class BaseObserver<T> : Observer<Resource<T>> {

    override fun onChanged(t: Resource<T>?) {
        when (t?.state) {
            State.SUCCESS -> onSucess(t)
            State.FAIL -> onError(t)
            else -> {
            }
        }
    }

    abstract fun onSucess(tResource: Resource<T>?)

    abstract fun onError(tResource: Resource<T>?)
}
