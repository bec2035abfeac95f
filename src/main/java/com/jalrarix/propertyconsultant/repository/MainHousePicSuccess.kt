/*
 * Accepts a list of MainHousePicResponse and assigns Resource.sucess of the list as it arrives to
 * the given MutableLiveData, overwriting the previous value.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData
import com.jalrarix.propertyconsultant.bean.MainHousePicResponse
import com.lanberen.commonlibrary.network.other.Resource
import io.reactivex.functions.Consumer

internal class MainHousePicSuccess constructor(private val response: MutableLiveData<Resource<Any>>) : Consumer<List<MainHousePicResponse>> {
    override fun accept(list: List<MainHousePicResponse>) {
        response.value = Resource.sucess(list)
    }
}
