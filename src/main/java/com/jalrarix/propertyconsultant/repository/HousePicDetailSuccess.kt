/*
 * Receives a single HousePicDetailResponse and publishes it as Resource.sucess through the given
 * MutableLiveData, replacing any value held before.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData
import com.jalrarix.propertyconsultant.bean.HousePicDetailResponse
import com.lanberen.commonlibrary.network.other.Resource
import io.reactivex.functions.Consumer

internal class HousePicDetailSuccess constructor(private val response: MutableLiveData<Resource<Any>>) : Consumer<HousePicDetailResponse> {
    override fun accept(detail: HousePicDetailResponse) {
        response.value = Resource.sucess(detail)
    }
}
