/*
 * Reports a failed access token request by casting the Throwable to NetworkException, wrapping it
 * with Resource.error and setting it on the tokenResponse LiveData given at construction.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData

import com.lanberen.commonlibrary.network.other.NetworkException
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.functions.Consumer

internal class TokenResponseErrorConsumer(private val tokenResponse: MutableLiveData<Resource<*>>) :
    Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(e: Throwable) {
        tokenResponse.value = Resource.error(e as NetworkException)
    }
}
