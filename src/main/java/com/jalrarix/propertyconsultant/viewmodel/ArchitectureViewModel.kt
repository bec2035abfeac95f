package com.jalrarix.propertyconsultant.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.propertyconsultant.bean.AccessTokenRequest
import com.jalrarix.propertyconsultant.bean.AccessTokenResponse
import com.jalrarix.propertyconsultant.databinding.ActivityArchitectureBinding
import com.jalrarix.propertyconsultant.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class ArchitectureViewModel(var dataBinding:ActivityArchitectureBinding) : ViewModel() {
    private val tokenRequest:MutableLiveData<AccessTokenRequest> = MutableLiveData()
    /**
     * A null request yields an empty LiveData, so observers see nothing until a real request is
     * sent.
     */
    var tokenResponse:LiveData<Resource<AccessTokenResponse>> = Transformations.switchMap(tokenRequest) { data->
        if (data==null)
            MutableLiveData()
        else
            Repos.getReposInstance()?.getTokenResponse(data)
    }
    fun sendRequest(request:AccessTokenRequest) {
        tokenRequest.value=request
    }
    /**
     * Writes into dataBinding, which each new activity sets to its own binding (the ViewModel
     * outlives a recreated one), so the layout's tokenResponse variable updates without the
     * activity copying it.
     */
    fun refreshUI(response:AccessTokenResponse) {
        dataBinding.tokenResponse=response
    }
}
