/*
 * Receives one HouseDetailResponse and sets Resource.sucess wrapping it as the value of the given
 * MutableLiveData, overwriting whatever value was there.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData
import com.jalrarix.propertyconsultant.bean.HouseDetailResponse
import com.lanberen.commonlibrary.network.other.Resource
import io.reactivex.functions.Consumer

internal class HouseDetailSuccess constructor(private val response: MutableLiveData<Resource<Any>>) : Consumer<HouseDetailResponse> {
    override fun accept(detail: HouseDetailResponse) {
        response.value = Resource.sucess(detail)
    }
}
