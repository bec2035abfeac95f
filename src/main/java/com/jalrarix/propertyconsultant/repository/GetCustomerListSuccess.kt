/*
 * Wraps the emitted CustomerListResponse in a success Resource and publishes it to the LiveData
 * handed in by the caller.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData

import com.jalrarix.propertyconsultant.bean.CustomerListResponse
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.functions.Consumer

class GetCustomerListSuccess constructor(private val liveData: MutableLiveData<Any>): Consumer<CustomerListResponse> {
    @Throws(Exception::class)
    override fun accept(response: CustomerListResponse) {
        // Replaces whatever value the LiveData held; main thread only.
        liveData.value= Resource.sucess(response)
    }
}
