/*
 * Wraps each rent API reply in a code, a message and a payload of type T. It exposes all three
 * through BaseResponse, so code written against that interface can read them without knowing T.
 */
package com.jalrarix.propertyconsultant.bean;

import com.lanberen.commonlibrary.network.other.BaseResponse;

/**
 * Envelope of the rent API: {"code":int,"message":String,"data":T}.
 */
public class RentResponse<T> implements BaseResponse<T> {
    private int code;
    private String message;
    /**
     * T is erased at run time, so the payload's concrete type must come from the declared type,
     * such as RentResponse<SignInResponse>.
     */
    private T data;

    @Override
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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
