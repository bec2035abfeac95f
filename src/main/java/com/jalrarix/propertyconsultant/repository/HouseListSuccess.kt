/*
 * Takes the whole list of HouseListResponse items, including an empty one, and assigns
 * Resource.sucess of that list to the supplied MutableLiveData unchanged.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData
import com.jalrarix.propertyconsultant.bean.HouseListResponse
import com.lanberen.commonlibrary.network.other.Resource
import io.reactivex.functions.Consumer

internal class HouseListSuccess constructor(private val response: MutableLiveData<Resource<Any>>) : Consumer<List<HouseListResponse>> {
    override fun accept(list: List<HouseListResponse>) {
        response.value = Resource.sucess(list)
    }
}
