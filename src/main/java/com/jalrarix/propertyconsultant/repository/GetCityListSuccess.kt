/*
 * Wraps the emitted list of CityResponse items in a success Resource for the caller's LiveData.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData

import com.jalrarix.propertyconsultant.bean.CityResponse
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.functions.Consumer

class GetCityListSuccess constructor(private val liveData: MutableLiveData<Any>): Consumer<List<CityResponse>> {
    @Throws(Exception::class)
    override fun accept(list: List<CityResponse>) {
        // An empty list still yields a success Resource; main thread only.
        liveData.value= Resource.sucess(list)
    }
}
