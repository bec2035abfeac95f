/*
 * Publishes a loading Resource, carrying the received Disposable, to the LiveData the caller
 * passed in.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData

import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class Authentication2Loading constructor(private val liveData: MutableLiveData<Any>): Consumer<Disposable> {
    @Throws(Exception::class)
    override fun accept(disposable: Disposable) {
        // setValue must run on the main thread.
        liveData.value= Resource.loading(disposable)
    }

}
