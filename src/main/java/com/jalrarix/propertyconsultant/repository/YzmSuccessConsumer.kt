/*
 * Signals a finished Yzm request by wrapping the EmptyResponse in Resource.sucess and setting it
 * on the LiveData; a null body is still reported as success.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData

import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.functions.Consumer

internal class YzmSuccessConsumer(private val response: MutableLiveData<Resource<*>>) :
    Consumer<EmptyResponse?> {
    @Throws(Exception::class)
    override fun accept(response: EmptyResponse?) {
        this.response.value = Resource.sucess(response)
    }
}
