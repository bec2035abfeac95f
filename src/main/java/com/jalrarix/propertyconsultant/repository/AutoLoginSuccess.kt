/*
 * Wraps the emitted SignInResponse in a success Resource and publishes it to the caller's
 * LiveData.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData

import com.jalrarix.propertyconsultant.bean.SignInResponse
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.functions.Consumer

class AutoLoginSuccess constructor(private val liveData: MutableLiveData<Any>): Consumer<SignInResponse> {
    @Throws(Exception::class)
    override fun accept(response: SignInResponse) {
        // Replaces whatever value the LiveData held; main thread only.
        liveData.value= Resource.sucess(response)
    }
}
