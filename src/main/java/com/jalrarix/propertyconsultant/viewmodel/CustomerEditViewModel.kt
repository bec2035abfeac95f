/*
 * Holds the state of a customer edit screen: two option lists and one update call to the
 * repository. updateCustomer packs six strings into one UpdateCustomerRequest and sets it on a
 * private LiveData. switchMap then turns that request into the repository's result LiveData, which
 * observers of updateCustomerResonse receive.
 */
package com.jalrarix.propertyconsultant.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.propertyconsultant.bean.UpdateCustomerRequest
import com.jalrarix.propertyconsultant.repository.Repos
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

class CustomerEditViewModel : ViewModel() {
    // 购房目的
    val choiceDest: ArrayList<String> by lazy {
        ArrayList<String>()
    }
    // 房屋格局
    val choiceHouseType: ArrayList<String> by lazy {
        ArrayList<String>()
    }

    // 更新客户信息
    private val updateCustomerRequest: MutableLiveData<UpdateCustomerRequest> = MutableLiveData()
    /**
     * Only the LiveData for the latest request is followed; a null request maps to an empty
     * LiveData that never emits.
     */
    var updateCustomerResonse: LiveData<Resource<EmptyResponse>> = Transformations.switchMap(updateCustomerRequest) {
        if (it == null) {
            MutableLiveData<Resource<EmptyResponse>>()
        } else {
            Repos.reposInstance.updateCustomer(it)
        }
    }

    fun updateCustomer(customer_id: String, remarks_name: String, purpose: String, house_layout: String, budget: String, intentional_area: String) {
        val request = UpdateCustomerRequest()
        request.customer_id = customer_id
        request.remarks_name = remarks_name
        request.purpose = purpose
        request.house_layout = house_layout
        request.budget = budget
        request.intentional_area = intentional_area
        updateCustomerRequest.value = request
    }
}
