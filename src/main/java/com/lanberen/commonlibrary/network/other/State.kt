package com.lanberen.commonlibrary.network.other

/**
 * The phase of a request as published to the UI.
 */
enum class State {
    SUCCESS, FAIL, LOADING
}
