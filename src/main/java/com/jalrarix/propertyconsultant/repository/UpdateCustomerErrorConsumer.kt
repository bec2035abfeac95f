/*
 * Reports a failed customer update by casting the Throwable to NetworkException, wrapping it with
 * Resource.error and setting it on the LiveData passed to the constructor.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData

import com.lanberen.commonlibrary.network.other.NetworkException
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.functions.Consumer

internal class UpdateCustomerErrorConsumer(private val response: MutableLiveData<Resource<*>>) :
    Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(e: Throwable) {
        response.value = Resource.error(e as NetworkException)
    }
}
