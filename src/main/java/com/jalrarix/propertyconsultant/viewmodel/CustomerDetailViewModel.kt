/*
 * Requests one customer's details by posting a request to a LiveData that switchMap turns into a
 * repository call. Observers of customerDetailResponse only ever get the result of the most recent
 * request.
 */
package com.jalrarix.propertyconsultant.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.jalrarix.propertyconsultant.bean.CustomerDetailResponse
import com.jalrarix.propertyconsultant.bean.CustomerListRequest
import com.jalrarix.propertyconsultant.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class CustomerDetailViewModel : ViewModel() {
    private val customerDetailRequest = MutableLiveData<CustomerListRequest?>()

    /**
     * 带看客户数据请求参数
     */
    fun getCustomerList(consultant_id:String) {
        // Only the id varies; the other two constructor arguments are fixed at 0 and an empty
        // string on every call.
        var customerDetailRequest = CustomerListRequest(consultant_id, 0, "")
        this.customerDetailRequest.value = customerDetailRequest
    }

    /**
     * 带看客户数据请求网络
     */
    var customerDetailResponse = Transformations.switchMap(customerDetailRequest) { customerDetailRequest ->
        if (customerDetailRequest == null) {
            // A null request maps to a LiveData that never emits.
            return@switchMap MutableLiveData<Resource<CustomerDetailResponse>>()
        } else {
            return@switchMap Repos.getReposInstance().getCustomerDetail(customerDetailRequest)
        }
    }
}
