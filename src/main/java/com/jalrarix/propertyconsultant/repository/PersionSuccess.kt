/*
 * Accepts a SignInResponse and sets Resource.sucess wrapping it as the current value of the
 * supplied MutableLiveData, overwriting what was there.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData
import com.jalrarix.propertyconsultant.bean.SignInResponse
import com.lanberen.commonlibrary.network.other.Resource
import io.reactivex.functions.Consumer

internal class PersionSuccess constructor(private val response: MutableLiveData<Resource<Any>>) : Consumer<SignInResponse> {
    override fun accept(profile: SignInResponse) {
        response.value = Resource.sucess(profile)
    }
}
