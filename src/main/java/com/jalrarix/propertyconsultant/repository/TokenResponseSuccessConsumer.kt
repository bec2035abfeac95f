/*
 * Publishes a fetched access token by wrapping the AccessTokenResponse in Resource.sucess and
 * setting it on the tokenResponse LiveData; a null response is handed to Resource.sucess as is.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData

import com.jalrarix.propertyconsultant.bean.AccessTokenResponse
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.functions.Consumer

internal class TokenResponseSuccessConsumer(private val tokenResponse: MutableLiveData<Resource<*>>) :
    Consumer<AccessTokenResponse?> {
    @Throws(Exception::class)
    override fun accept(response: AccessTokenResponse?) {
        tokenResponse.value = Resource.sucess(response)
    }
}
