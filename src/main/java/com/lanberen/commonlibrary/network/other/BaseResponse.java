package com.lanberen.commonlibrary.network.other;

/**
 * Common view of a server envelope: a status code, a message and the payload. The network
 * transformers compare getCode() with the configured success code and unwrap getData().
 */
public interface BaseResponse<T> {
    int getCode();

    String getMessage();

    T getData();
}
