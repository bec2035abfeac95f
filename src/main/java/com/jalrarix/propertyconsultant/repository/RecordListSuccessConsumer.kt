/*
 * Publishes the fetched TelResponse list by wrapping it in Resource.sucess and setting it on the
 * LiveData; a null or empty list is passed on as is.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData

import com.jalrarix.propertyconsultant.bean.TelResponse
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.functions.Consumer

internal class RecordListSuccessConsumer(private val response: MutableLiveData<Resource<*>>) :
    Consumer<List<TelResponse>?> {
    @Throws(Exception::class)
    override fun accept(list: List<TelResponse>?) {
        response.value = Resource.sucess(list)
    }
}
