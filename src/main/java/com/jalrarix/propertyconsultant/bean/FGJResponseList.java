/*
 * Mirrors FGJResponse field for field, with the payload typed as List<T>, so BaseResponse callers
 * get a list straight from getData.
 */
package com.jalrarix.propertyconsultant.bean;

import com.lanberen.commonlibrary.network.other.BaseResponse;

import java.util.List;

/**
 * Same envelope as FGJResponse for endpoints whose data is a JSON array.
 */
public class FGJResponseList<T> implements BaseResponse<List<T>> {
    private int result;
    private String message;
    private List<T> data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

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

    /**
     * Returns the stored list as is, with no copy; it is null until setData runs.
     */
    @Override
    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
