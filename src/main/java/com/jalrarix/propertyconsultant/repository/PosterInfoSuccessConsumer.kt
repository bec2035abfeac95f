/*
 * Publishes a finished poster detail result by wrapping the MarketingPosterDetailResponse in
 * Resource.sucess and setting it on the LiveData; a null response is handed to Resource.sucess as
 * is, not filtered out.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData

import com.jalrarix.propertyconsultant.bean.MarketingPosterDetailResponse
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.functions.Consumer

internal class PosterInfoSuccessConsumer(private val response: MutableLiveData<Resource<*>>) :
    Consumer<MarketingPosterDetailResponse?> {
    @Throws(Exception::class)
    override fun accept(response: MarketingPosterDetailResponse?) {
        this.response.value = Resource.sucess(response)
    }
}
