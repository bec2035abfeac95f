/*
 * Wraps the EmptyResponse emitted by the stream in a success Resource and publishes it to the
 * caller's LiveData.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData

import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.functions.Consumer

class Authentication2Success constructor(private val liveData: MutableLiveData<Any>): Consumer<EmptyResponse> {
    @Throws(Exception::class)
    override fun accept(response: EmptyResponse) {
        // Replaces whatever value the LiveData held; main thread only.
        liveData.value= Resource.sucess(response)
    }
}
