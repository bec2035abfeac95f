/*
 * Loads a building's picture list: getMainHousePic posts a request with lp_id and channel, and
 * switchMap swaps in the repository's LiveData, so mainHousePicResonse reflects only the latest
 * call.
 */
package com.jalrarix.propertyconsultant.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.propertyconsultant.bean.MainHousePicRequest
import com.jalrarix.propertyconsultant.bean.MainHousePicResponse
import com.jalrarix.propertyconsultant.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class ApartmentListViewModel:ViewModel() {
    private val mainHousePicRequest: MutableLiveData<MainHousePicRequest> = MutableLiveData()
    var mainHousePicResonse:LiveData<Resource<List<MainHousePicResponse>>> = Transformations.switchMap(mainHousePicRequest) { data->
        if (data==null)
            MutableLiveData()
        else
            Repos.getReposInstance()?.getMainHousePic(data)
    }

    fun getMainHousePic(lp_id:Int,channel:String) {
        // Must run on the main thread; every call sets a new request object, so switchMap asks the
        // repository again even for repeated ids.
        mainHousePicRequest.value= MainHousePicRequest().apply {
            this.lp_id=lp_id
            this.channel=channel
        }
    }
}
