/*
 * Turns an Rx stream failure into an error Resource and publishes it on the LiveData handed in by
 * the caller.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData

import com.lanberen.commonlibrary.network.other.NetworkException
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.functions.Consumer

class Authentication2Error constructor(private val liveData: MutableLiveData<Any>): Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(e: Throwable) {
        // Observers are notified at once; setValue must run on the main thread.
        liveData.value= Resource.error(e as NetworkException)
    }
}
