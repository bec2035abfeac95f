/*
 * Receives one ProjectDetailResponse and assigns Resource.sucess wrapping it to the given
 * MutableLiveData, replacing whatever value was held before.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData
import com.jalrarix.propertyconsultant.bean.ProjectDetailResponse
import com.lanberen.commonlibrary.network.other.Resource
import io.reactivex.functions.Consumer

internal class ProjectDetailSuccess constructor(private val response: MutableLiveData<Resource<Any>>) : Consumer<ProjectDetailResponse> {
    override fun accept(detail: ProjectDetailResponse) {
        response.value = Resource.sucess(detail)
    }
}
