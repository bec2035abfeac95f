/*
 * Marks the Yzm request as in progress by setting Resource.loading, built from the subscription's
 * Disposable, on the LiveData; setting value directly requires the main thread.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData

import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class YzmLoadingConsumer(private val response: MutableLiveData<Resource<*>>) :
    Consumer<Disposable> {
    @Throws(Exception::class)
    override fun accept(disposable: Disposable) {
        response.value = Resource.loading(disposable)
    }
}
