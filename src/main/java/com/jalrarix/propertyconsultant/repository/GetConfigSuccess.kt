/*
 * Wraps the emitted ConfigResponse in a success Resource and publishes it to the caller's
 * LiveData.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData

import com.jalrarix.propertyconsultant.bean.ConfigResponse
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.functions.Consumer

class GetConfigSuccess constructor(private val liveData: MutableLiveData<Any>): Consumer<ConfigResponse> {
    @Throws(Exception::class)
    override fun accept(response: ConfigResponse) {
        // Replaces whatever value the LiveData held; main thread only.
        liveData.value= Resource.sucess(response)
    }
}
