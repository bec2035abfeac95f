/*
 * Publishes a finished certification query by wrapping the QueryCertifyResponse in Resource.sucess
 * and setting it on the LiveData; a null response is handed to Resource.sucess as is.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData

import com.jalrarix.propertyconsultant.bean.QueryCertifyResponse
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.functions.Consumer

internal class QueryCertifySuccessConsumer(private val response: MutableLiveData<Resource<*>>) :
    Consumer<QueryCertifyResponse?> {
    @Throws(Exception::class)
    override fun accept(response: QueryCertifyResponse?) {
        this.response.value = Resource.sucess(response)
    }
}
