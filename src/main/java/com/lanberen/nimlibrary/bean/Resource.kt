package com.lanberen.nimlibrary.bean

/** What an IM library request publishes through LiveData: its status, the data and an error message. */
class Resource<T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> loading(data: T?) = Resource(Status.LOADING, data, null)

        fun <T> success(data: T) = Resource(Status.SUCESS, data, null)

        fun <T> error(msg: String, data: T?) = Resource(Status.FAIL, data, msg)
    }
}
