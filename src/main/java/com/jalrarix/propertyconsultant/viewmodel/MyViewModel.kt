/*
 * Each checkUpdateState call puts a fresh EmptyRequest into a private MutableLiveData.
 * Transformations.switchMap then points checkUpdateStateResonse at the LiveData returned by
 * Repos.reposInstance.getPersion, so observers receive that request's Resource<SignInResponse>.
 */
package com.jalrarix.propertyconsultant.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.propertyconsultant.bean.EmptyRequest
import com.jalrarix.propertyconsultant.bean.SignInResponse
import com.jalrarix.propertyconsultant.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

/*****我的模块ViewModel*****/
class MyViewModel:ViewModel() {
    private val checkUpdateStateRequest=MutableLiveData<EmptyRequest>()
    var checkUpdateStateResonse: LiveData<Resource<SignInResponse>> =Transformations.switchMap(checkUpdateStateRequest) {
        if (it!=null) {
            Repos.reposInstance.getPersion(it)
        } else {
            MutableLiveData()
        }
    }

    fun checkUpdateState() {
        val emptyRequest=EmptyRequest()
        // Setting value must happen on the main thread, and each set runs the switchMap function
        // again, starting a new fetch.
        checkUpdateStateRequest.value=emptyRequest
    }
}
