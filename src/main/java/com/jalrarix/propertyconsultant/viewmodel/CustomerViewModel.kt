/*
 * Loads a customer list for a username. getCustomerList sets a request on a private LiveData, and
 * switchMap exposes the repository's LiveData as customerListResponse. Each new call replaces the
 * old source.
 */
package com.jalrarix.propertyconsultant.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.propertyconsultant.bean.CustomerListRequest
import com.jalrarix.propertyconsultant.bean.CustomerListResponse
import com.jalrarix.propertyconsultant.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class CustomerViewModel : ViewModel() {
    // 客户列表
    private val customerListRequest: MutableLiveData<CustomerListRequest> = MutableLiveData()
    var customerListResponse: LiveData<Resource<CustomerListResponse>> = Transformations.switchMap(customerListRequest) {
        if (it == null) {
            MutableLiveData<Resource<CustomerListResponse>>()
        } else {
            Repos.reposInstance.getCustomerList(it)
        }
    }

    fun getCustomerList(username: String) {
        // The first two constructor arguments are fixed, so only the username changes between
        // calls.
        val request = CustomerListRequest("", 1, username)
        customerListRequest.value = request
    }
}
