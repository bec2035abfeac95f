/*
 * Reports a failed Yzm request by casting the Throwable to NetworkException, wrapping it with
 * Resource.error and setting it on the LiveData given at construction.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData

import com.lanberen.commonlibrary.network.other.NetworkException
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.functions.Consumer

internal class YzmErrorConsumer(private val response: MutableLiveData<Resource<*>>) :
    Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(e: Throwable) {
        response.value = Resource.error(e as NetworkException)
    }
}
