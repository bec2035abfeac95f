/*
 * Accepts a ProjectNewsResponse and sets Resource.sucess wrapping it on the supplied
 * MutableLiveData, overwriting any previous value.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData
import com.jalrarix.propertyconsultant.bean.ProjectNewsResponse
import com.lanberen.commonlibrary.network.other.Resource
import io.reactivex.functions.Consumer

internal class ProjectNewsSuccess constructor(private val response: MutableLiveData<Resource<Any>>) : Consumer<ProjectNewsResponse> {
    override fun accept(news: ProjectNewsResponse) {
        response.value = Resource.sucess(news)
    }
}
