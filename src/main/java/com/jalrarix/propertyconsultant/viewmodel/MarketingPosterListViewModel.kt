/*
 * Exposes two poster-list streams and one poster-detail stream as LiveData. Each method builds a
 * request bean and sets it on a private trigger. The matching switchMap property then calls the
 * repository, so results reach only observers of that property.
 */
package com.jalrarix.propertyconsultant.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.propertyconsultant.bean.MarketingPosterDetailRequest
import com.jalrarix.propertyconsultant.bean.MarketingPosterDetailResponse
import com.jalrarix.propertyconsultant.bean.MarketingPosterRequest
import com.jalrarix.propertyconsultant.bean.MarketingPosterResponse
import com.jalrarix.propertyconsultant.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class MarketingPosterListViewModel : ViewModel() {
    private var marketingPosterRequest = MutableLiveData<MarketingPosterRequest>()
    private var marketingPoster2Request = MutableLiveData<MarketingPosterRequest>()
    private var marketingPosterDetailRequest = MutableLiveData<MarketingPosterDetailRequest>()

    // 营销海报列表
    var marketingPosterResponse = Transformations.switchMap(marketingPosterRequest) {
        // A null request yields an empty MutableLiveData that never emits.
        it?.run {
            Repos.reposInstance.poster(it)
        } ?: MutableLiveData<Resource<MarketingPosterResponse>>()
    }
    /**
     * Same repository call as marketingPosterResponse but with its own trigger, so poster2 does
     * not replace the source behind marketingPosterResponse and both lists can be observed at
     * once.
     */
    var marketingPoster2Response = Transformations.switchMap(marketingPoster2Request) {
        it?.run {
            Repos.reposInstance.poster(it)
        } ?: MutableLiveData<Resource<MarketingPosterResponse>>()
    }
    // 营销海报详情
    var marketingPosterDetailResponse = Transformations.switchMap(marketingPosterDetailRequest) {
        it?.run {
            Repos.reposInstance.posterInfo(it)
        } ?: MutableLiveData<Resource<MarketingPosterDetailResponse>>()
    }

    /**
     * 营销海报列表
     */
    fun poster(type: String) {
        val request = MarketingPosterRequest()
        request.type = type
        // Must run on the main thread; each call replaces the previous request, and switchMap
        // stops observing the earlier repository result.
        marketingPosterRequest.value = request
    }

    fun poster2(type: String) {
        val request = MarketingPosterRequest()
        request.type = type
        marketingPoster2Request.value = request
    }
    // 营销海报详情
    fun postInfo(poster_id: String) {
        val request = MarketingPosterDetailRequest()
        request.poster_id = poster_id
        marketingPosterDetailRequest.value = request
    }
}
