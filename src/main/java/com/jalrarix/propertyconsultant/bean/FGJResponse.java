/*
 * Wraps one consultant API reply (result code, message and typed payload) and exposes them through
 * BaseResponse, so shared code reads every endpoint's reply alike.
 */
package com.jalrarix.propertyconsultant.bean;

import com.lanberen.commonlibrary.network.other.BaseResponse;

/**
 * Envelope of the consultant API: {"result":int,"message":String,"data":T}. result 1 is success,
 * -999 means the token is no longer valid.
 */
public class FGJResponse<T> implements BaseResponse<T> {
    private int result;
    private String message;
    private T data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Returns the same field as getResult, so a code of 1 or -999 reads the same through either
     * method.
     */
    @Override
    public int getCode() {
        return result;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
