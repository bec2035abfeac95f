/*
 * Wraps one NewsResponse in Resource.sucess and sets it on the given MutableLiveData, replacing
 * any earlier value.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData
import com.jalrarix.propertyconsultant.bean.NewsResponse
import com.lanberen.commonlibrary.network.other.Resource
import io.reactivex.functions.Consumer

internal class NewsListSuccess constructor(private val response: MutableLiveData<Resource<Any>>) : Consumer<NewsResponse> {
    override fun accept(news: NewsResponse) {
        response.value = Resource.sucess(news)
    }
}
