/*
 * Wraps the emitted CustomerDetailResponse in a success Resource and publishes it to the LiveData
 * handed in by the caller.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData

import com.jalrarix.propertyconsultant.bean.CustomerDetailResponse
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.functions.Consumer

class GetCustomerDetailSuccess constructor(private val liveData: MutableLiveData<Any>): Consumer<CustomerDetailResponse> {
    @Throws(Exception::class)
    override fun accept(response: CustomerDetailResponse) {
        // Replaces whatever value the LiveData held; main thread only.
        liveData.value= Resource.sucess(response)
    }
}
