/*
 * Reports a failed certification query by casting the Throwable to NetworkException, wrapping it
 * with Resource.error and setting it on the constructor's LiveData.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData

import com.lanberen.commonlibrary.network.other.NetworkException
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.functions.Consumer

internal class QueryCertifyErrorConsumer(private val response: MutableLiveData<Resource<*>>) :
    Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(e: Throwable) {
        response.value = Resource.error(e as NetworkException)
    }
}
