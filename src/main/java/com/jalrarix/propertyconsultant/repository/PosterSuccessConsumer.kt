/*
 * Publishes a finished poster result by wrapping the MarketingPosterResponse in Resource.sucess
 * and setting it on the LiveData; a null response is handed to Resource.sucess as is.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData

import com.jalrarix.propertyconsultant.bean.MarketingPosterResponse
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.functions.Consumer

internal class PosterSuccessConsumer(private val response: MutableLiveData<Resource<*>>) :
    Consumer<MarketingPosterResponse?> {
    @Throws(Exception::class)
    override fun accept(response: MarketingPosterResponse?) {
        this.response.value = Resource.sucess(response)
    }
}
