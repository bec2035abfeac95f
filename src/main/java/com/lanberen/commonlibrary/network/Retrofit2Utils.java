package com.lanberen.commonlibrary.network;

import com.lanberen.commonlibrary.network.other.BaseResponse;
import com.lanberen.commonlibrary.network.other.EmptyResponse;
import com.lanberen.commonlibrary.network.other.NetworkException;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx transformers that unwrap the server envelope ({@link BaseResponse}) and move work off the
 * main thread. A response whose code differs from {@link #sucessedCode} becomes a
 * {@link NetworkException} carrying the server's code and message.
 */
public class Retrofit2Utils {
    /** The envelope code that means success; the application sets it at start-up. */
    public static int sucessedCode = 0;

    /** Envelope to its data. A success without data is an error (Rx cannot carry null). */
    public static <T> ObservableTransformer<BaseResponse<T>, T> background() {
        return upstream -> upstream.flatMap(response -> {
            if (response.getCode() != sucessedCode) {
                return Observable.<T>error(new NetworkException(response.getCode(), response.getMessage()));
            }
            T data = response.getData();
            if (data == null) {
                return Observable.<T>error(new NullPointerException("The response has no data"));
            }
            return Observable.just(data);
        });
    }

    /** Envelope of a list to the list; a success without data gives an empty list. */
    public static <T> ObservableTransformer<BaseResponse<List<T>>, List<T>> backgroundList() {
        return upstream -> upstream.flatMap(response -> {
            if (response.getCode() != sucessedCode) {
                return Observable.<List<T>>error(new NetworkException(response.getCode(), response.getMessage()));
            }
            List<T> data = response.getData();
            return Observable.just(data != null ? data : new ArrayList<T>());
        });
    }

    /**
     * For calls whose data does not matter: emits one value on success, the data when there is
     * some, otherwise an {@link EmptyResponse} holding the server message.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, Object> emptyBackgroundList() {
        return upstream -> upstream.flatMap(response -> {
            if (response.getCode() != sucessedCode) {
                return Observable.error(new NetworkException(response.getCode(), response.getMessage()));
            }
            Object data = response.getData();
            if (data == null) {
                EmptyResponse empty = new EmptyResponse();
                empty.setMessage(response.getMessage());
                data = empty;
            }
            return Observable.just(data);
        });
    }

    /** Subscribes on the io scheduler and delivers on the main thread. */
    public static <T> ObservableTransformer<T, T> withSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
