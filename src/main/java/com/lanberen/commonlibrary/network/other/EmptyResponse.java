package com.lanberen.commonlibrary.network.other;

/**
 * Payload of calls that return no data; only the server message is kept.
 */
public class EmptyResponse {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
