package com.lanberen.nimlibrary.bean

/** State of an IM library request (Resource.status). */
enum class Status {
    LOADING,
    SUCESS,
    FAIL,
    Exception
}
