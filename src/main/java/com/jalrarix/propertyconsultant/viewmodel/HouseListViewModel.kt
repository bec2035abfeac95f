/*
 * Fetches the current new-house detail and a user status check for a list screen. Each public
 * method sets a request on its own private MutableLiveData, and switchMap forwards it to the
 * repository and exposes the returned LiveData. checkUpdateStateResonse carries a SignInResponse
 * obtained through getPersion.
 */
package com.jalrarix.propertyconsultant.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.propertyconsultant.bean.EmptyRequest
import com.jalrarix.propertyconsultant.bean.HouseDetailRequest
import com.jalrarix.propertyconsultant.bean.HouseDetailResponse
import com.jalrarix.propertyconsultant.bean.SignInResponse
import com.jalrarix.propertyconsultant.bean.UserConfig
import com.jalrarix.propertyconsultant.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class HouseListViewModel : ViewModel() {
    // 房源详情
    private val houseDetailRequest: MutableLiveData<HouseDetailRequest> = MutableLiveData()
    var houseDetailResonse: LiveData<Resource<HouseDetailResponse>> = Transformations.switchMap(houseDetailRequest) {
        if (it == null) {
            MutableLiveData<Resource<HouseDetailResponse>>()
        } else {
            Repos.reposInstance.getHouseDetail(it)
        }
    }

    // 检测更新状态
    private val checkUpdateStateRequest: MutableLiveData<EmptyRequest> = MutableLiveData()
    var checkUpdateStateResonse: LiveData<Resource<SignInResponse>> = Transformations.switchMap(checkUpdateStateRequest) {
        if (it == null) {
            MutableLiveData<Resource<SignInResponse>>()
        } else {
            Repos.reposInstance.getPersion(it)
        }
    }

    /**
     * Unlike HouseDetailViewModel, this takes the id and channel from UserConfig rather than from
     * parameters, with the id converted by toInt().
     */
    fun getHouseDetail() {
        val request = HouseDetailRequest()
        request.lp_id = UserConfig.readNewHouseId().toInt()
        request.channel = UserConfig.readNewHouseChannel()
        houseDetailRequest.value = request
    }

    /**
     * The request holds no data, so setting a fresh one is only a signal; each call starts a new
     * repository request.
     */
    fun checkUpdateState() {
        val request = EmptyRequest()
        checkUpdateStateRequest.value = request
    }
}
