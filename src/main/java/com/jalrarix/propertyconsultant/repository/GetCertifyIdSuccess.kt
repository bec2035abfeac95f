/*
 * Wraps the emitted CertifyIdResponse in a success Resource and publishes it to the caller's
 * LiveData.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData

import com.jalrarix.propertyconsultant.bean.CertifyIdResponse
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.functions.Consumer

class GetCertifyIdSuccess constructor(private val liveData: MutableLiveData<Any>): Consumer<CertifyIdResponse> {
    @Throws(Exception::class)
    override fun accept(response: CertifyIdResponse) {
        // Replaces whatever value the LiveData held; main thread only.
        liveData.value= Resource.sucess(response)
    }
}
