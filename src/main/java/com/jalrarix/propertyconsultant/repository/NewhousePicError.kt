/*
 * Casts each received Throwable to NetworkException and sets Resource.error with it on the
 * supplied MutableLiveData; the error must be that type.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData
import com.lanberen.commonlibrary.network.other.NetworkException
import com.lanberen.commonlibrary.network.other.Resource
import io.reactivex.functions.Consumer

internal class NewhousePicError constructor(private val response: MutableLiveData<Resource<Any>>) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        response.value = Resource.error(error as NetworkException)
    }
}
