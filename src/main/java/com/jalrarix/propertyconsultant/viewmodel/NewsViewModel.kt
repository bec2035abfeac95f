/*
 * Runs two separate request-to-response pipelines. getNewsList wraps a page number in a
 * WorkingRequest and updateNewsRead posts an EmptyRequest, each into its own private
 * MutableLiveData. Transformations.switchMap maps each trigger to the LiveData returned by
 * Repos.reposInstance, so newsResponse and updateReadResonse each follow only their latest call.
 */
package com.jalrarix.propertyconsultant.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.propertyconsultant.bean.EmptyRequest
import com.jalrarix.propertyconsultant.bean.NewsResponse
import com.jalrarix.propertyconsultant.bean.WorkingRequest
import com.jalrarix.propertyconsultant.repository.Repos
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

/*****消息列表ViewModel*****/
class NewsViewModel:ViewModel() {
    private val workingRequest=MutableLiveData<WorkingRequest>()
    private val updateReadRequest=MutableLiveData<EmptyRequest>()
    /**
     * The null branch returns a LiveData that never receives a value, so observers get no Resource
     * at all.
     */
    var newsResponse: LiveData<Resource<NewsResponse>> =Transformations.switchMap(workingRequest) {
        if (it!=null) {
            Repos.reposInstance.getNewsList(it)
        } else {
            MutableLiveData()
        }
    }
    var updateReadResonse: LiveData<Resource<EmptyResponse>> =Transformations.switchMap(updateReadRequest) {
        if (it!=null) {
            Repos.reposInstance.updateNewsRead(it)
        } else {
            MutableLiveData()
        }
    }

    /**
     * page is passed on unchecked. A later call replaces the earlier source, so an earlier page's
     * result stops reaching observers.
     */
    fun getNewsList(page: Int) {
        val workingRequest=WorkingRequest()
        workingRequest.page=page
        this.workingRequest.value=workingRequest
    }

    fun updateNewsRead() {
        val emptyRequest=EmptyRequest()
        updateReadRequest.value=emptyRequest
    }
}
