/*
 * Loads call records by page: getRecordList wraps the page number in a TelRequest and posts it,
 * and switchMap swaps telResponse to the repository's LiveData for that request.
 */
package com.jalrarix.propertyconsultant.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.jalrarix.propertyconsultant.bean.TelRequest
import com.jalrarix.propertyconsultant.bean.TelResponse
import com.jalrarix.propertyconsultant.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class TelViewModel: ViewModel() {

    private val telRequest = MutableLiveData<TelRequest>()

    var telResponse: LiveData<Resource<List<TelResponse>>> = Transformations.switchMap(
        telRequest
    ) {
        // A null trigger gives a LiveData that never emits.
        it ?: return@switchMap MutableLiveData<Resource<List<TelResponse>>>()
        Repos.getReposInstance().getRecordList(it)
    }

    fun getRecordList(page: Int) {
        val request = TelRequest()
        request.page = page
        // Setting the value replaces any earlier page's source.
        telRequest.value = request
    }
}
