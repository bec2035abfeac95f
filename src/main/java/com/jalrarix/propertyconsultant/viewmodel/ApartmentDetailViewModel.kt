/*
 * Loads one house picture's detail: getHousePicDetail wraps the ids in a request on a private
 * LiveData, and switchMap passes each new request to the repository so housePicDetailResonse
 * tracks the latest one.
 */
package com.jalrarix.propertyconsultant.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.propertyconsultant.bean.HousePicDetailRequest
import com.jalrarix.propertyconsultant.bean.HousePicDetailResponse
import com.jalrarix.propertyconsultant.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class ApartmentDetailViewModel : ViewModel() {
    private val housePicDetailRequest: MutableLiveData<HousePicDetailRequest> = MutableLiveData()
    /**
     * Earlier sources are dropped on each new request; a null request maps to an empty LiveData
     * that never emits.
     */
    var housePicDetailResonse:LiveData<Resource<HousePicDetailResponse>> = Transformations.switchMap(housePicDetailRequest) { data->
        if (data==null)
            MutableLiveData()
        else {
            Repos.getReposInstance()?.getHousePicDetail(data)
        }
    }

    fun getHousePicDetail(lp_id:Int,pic_id:Int,channel:String) {
        housePicDetailRequest.value= HousePicDetailRequest().apply {
            this.lp_id=lp_id
            this.pic_id=pic_id
            this.channel=channel
        }
    }
}
