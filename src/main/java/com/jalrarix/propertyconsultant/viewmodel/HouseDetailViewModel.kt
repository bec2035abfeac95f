/*
 * Loads four kinds of data for one project, each in the same way. A get method fills a request
 * with lp_id and channel and sets it on a private MutableLiveData. Transformations.switchMap then
 * maps each new request to the LiveData the repository returns. The four pairs share no state, so
 * they can be called in any order, and each exposed LiveData delivers results only for its own
 * latest request. Setting the values has to happen on the main thread.
 */
package com.jalrarix.propertyconsultant.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.propertyconsultant.bean.HouseDetailRequest
import com.jalrarix.propertyconsultant.bean.HouseDetailResponse
import com.jalrarix.propertyconsultant.bean.MainHousePicRequest
import com.jalrarix.propertyconsultant.bean.NewhousePicResponse
import com.jalrarix.propertyconsultant.bean.ProjectDetailRequest
import com.jalrarix.propertyconsultant.bean.ProjectDetailResponse
import com.jalrarix.propertyconsultant.bean.ProjectNewsRequest
import com.jalrarix.propertyconsultant.bean.ProjectNewsResponse
import com.jalrarix.propertyconsultant.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class HouseDetailViewModel : ViewModel() {
    // 房源详情
    private val houseDetailRequest: MutableLiveData<HouseDetailRequest> = MutableLiveData()
    /**
     * A null request yields a new empty MutableLiveData, so observers get nothing. A non-null one
     * starts a repository call whose LiveData replaces the previous source.
     */
    var houseDetailResonse: LiveData<Resource<HouseDetailResponse>> = Transformations.switchMap(houseDetailRequest) {
        if (it == null) {
            MutableLiveData<Resource<HouseDetailResponse>>()
        } else {
            Repos.reposInstance.getHouseDetail(it)
        }
    }

    // 楼盘动态
    private val projectNewsRequest: MutableLiveData<ProjectNewsRequest> = MutableLiveData()
    var projectNewsResonse: LiveData<Resource<ProjectNewsResponse>> = Transformations.switchMap(projectNewsRequest) {
        if (it == null) {
            MutableLiveData<Resource<ProjectNewsResponse>>()
        } else {
            Repos.reposInstance.getProjectNews(it)
        }
    }

    // 楼盘资料
    private val projectDetailRequest: MutableLiveData<ProjectDetailRequest> = MutableLiveData()
    var projectDetailResonse: LiveData<Resource<ProjectDetailResponse>> = Transformations.switchMap(projectDetailRequest) {
        if (it == null) {
            MutableLiveData<Resource<ProjectDetailResponse>>()
        } else {
            Repos.reposInstance.getProjectDetail(it)
        }
    }

    // 楼盘户型
    private val newhousePicRequest: MutableLiveData<MainHousePicRequest> = MutableLiveData()
    /**
     * Unlike the other three, this result is a list of NewhousePicResponse, and it is fed by a
     * MainHousePicRequest.
     */
    var newhousePicResonse: LiveData<Resource<List<NewhousePicResponse>>> = Transformations.switchMap(newhousePicRequest) {
        if (it == null) {
            MutableLiveData<Resource<List<NewhousePicResponse>>>()
        } else {
            Repos.reposInstance.getNewhousePic(it)
        }
    }

    fun getHouseDetail(lp_id: Int, channel: String) {
        val request = HouseDetailRequest()
        request.lp_id = lp_id
        request.channel = channel
        houseDetailRequest.value = request
    }

    /**
     * The page is passed through as given. Each call, even for the same page, sets a new request
     * and so triggers another repository call.
     */
    fun getProjectNews(lp_id: Int, channel: String, page: Int) {
        val request = ProjectNewsRequest()
        request.lp_id = lp_id
        request.channel = channel
        request.page = page
        projectNewsRequest.value = request
    }

    fun getProjectDetail(lp_id: Int, channel: String) {
        val request = ProjectDetailRequest()
        request.lp_id = lp_id
        request.channel = channel
        projectDetailRequest.value = request
    }

    fun getNewhousePic(lp_id: Int, channel: String) {
        val request = MainHousePicRequest()
        request.lp_id = lp_id
        request.channel = channel
        newhousePicRequest.value = request
    }
}
