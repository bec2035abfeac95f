/*
 * Publishes the Accid user lookup result by wrapping the AccidPhoneResponse in Resource.sucess and
 * setting it on the LiveData; a null response is handed on as is.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData

import com.jalrarix.propertyconsultant.bean.AccidPhoneResponse
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.functions.Consumer

internal class UserInfoByAccidSuccessConsumer(private val response: MutableLiveData<Resource<*>>) :
    Consumer<AccidPhoneResponse?> {
    @Throws(Exception::class)
    override fun accept(response: AccidPhoneResponse?) {
        this.response.value = Resource.sucess(response)
    }
}
