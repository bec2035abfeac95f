/*
 * Takes a list of NewhousePicResponse and sets Resource.sucess wrapping that same list as the
 * value of the supplied MutableLiveData.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData
import com.jalrarix.propertyconsultant.bean.NewhousePicResponse
import com.lanberen.commonlibrary.network.other.Resource
import io.reactivex.functions.Consumer

internal class NewhousePicSuccess constructor(private val response: MutableLiveData<Resource<Any>>) : Consumer<List<NewhousePicResponse>> {
    override fun accept(list: List<NewhousePicResponse>) {
        response.value = Resource.sucess(list)
    }
}
