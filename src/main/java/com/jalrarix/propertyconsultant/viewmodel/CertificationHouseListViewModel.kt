/*
 * Turns a search keyword into a new-house list request and exposes the repository's result as
 * LiveData. Each call to getHouseList replaces the request, and switchMap drops the previous
 * result source in favour of a fresh repository query.
 */
package com.jalrarix.propertyconsultant.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.jalrarix.propertyconsultant.bean.HouseListRequest
import com.jalrarix.propertyconsultant.bean.HouseListResponse
import com.jalrarix.propertyconsultant.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class CertificationHouseListViewModel: ViewModel() {
    private val houseListRequest = MutableLiveData<HouseListRequest?>()

    /**
     * 新房列表数据请求参数
     */
    fun getHouseList(keywords:String) {
        val houseListRequest = HouseListRequest()
        houseListRequest.keywords = keywords
        this.houseListRequest.value = houseListRequest
    }

    /**
     * 新房列表数据请求网络
     */
    var houseListResponse = Transformations.switchMap(houseListRequest) { houseListRequest ->
        if (houseListRequest == null) {
            // A null request yields a LiveData that never emits, so observers see no list.
            return@switchMap MutableLiveData<Resource<List<HouseListResponse>>>()
        } else {
            return@switchMap Repos.getReposInstance().getHouseList(houseListRequest)
        }
    }
}
