/*
 * Loads one page of the working list by wrapping the page number in a WorkingRequest and
 * switch-mapping it to a repository call.
 */
package com.jalrarix.propertyconsultant.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.jalrarix.propertyconsultant.bean.WorkingRequest
import com.jalrarix.propertyconsultant.bean.WorkingResponse
import com.jalrarix.propertyconsultant.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class WorkingViewModel : ViewModel() {

    private val workingRequest = MutableLiveData<WorkingRequest>()

    fun workingIndex(page: Int) {
        val request = WorkingRequest()
        request.page = page

        workingRequest.value = request
    }

    /**
     * Each posted request replaces the previous source, so only the latest page's result reaches
     * observers; a null request yields an empty LiveData that never emits.
     */
    var workingResponse: LiveData<Resource<WorkingResponse>> = Transformations.switchMap(workingRequest) {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.reposInstance.workingIndex(it)
        }
    }


}
