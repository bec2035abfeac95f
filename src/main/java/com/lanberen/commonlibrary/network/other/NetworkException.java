package com.lanberen.commonlibrary.network.other;

/**
 * A response whose code is not the success code: carries the server's code and message.
 */
public class NetworkException extends RuntimeException {
    private final int code;

    public NetworkException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
