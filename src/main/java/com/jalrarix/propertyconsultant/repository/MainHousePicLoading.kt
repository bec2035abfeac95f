/*
 * Sets the shared MutableLiveData to Resource.loading carrying the Disposable it receives, so
 * observers get the subscription handle.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData
import com.lanberen.commonlibrary.network.other.Resource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class MainHousePicLoading constructor(private val response: MutableLiveData<Resource<Any>>) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        response.value = Resource.loading(disposable)
    }
}
