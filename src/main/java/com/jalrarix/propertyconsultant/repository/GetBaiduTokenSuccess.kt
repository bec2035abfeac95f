/*
 * Wraps the emitted BaiduTokenResponse in a success Resource and publishes it to the caller's
 * LiveData.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData

import com.jalrarix.propertyconsultant.bean.BaiduTokenResponse
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.functions.Consumer

class GetBaiduTokenSuccess constructor(private val liveData: MutableLiveData<Any>): Consumer<BaiduTokenResponse> {
    @Throws(Exception::class)
    override fun accept(response: BaiduTokenResponse) {
        // Replaces whatever value the LiveData held; main thread only.
        liveData.value= Resource.sucess(response)
    }
}
