package com.lanberen.nimlibrary.bean

/**
 * An event on the IM library's RxBus; what data holds depends on type (see ObserveResponseType).
 */
class ObserveResponse(val data: Any?, val type: ObserveResponseType)
