/*
 * Lazily creates a single OKHttpHelper on the first getInstance call, using double-checked locking
 * on a volatile field, so every caller shares one OKHttpUtils and its one OkHttpClient.
 */
package com.lanberen.commonlibrary.network;

/**
 * Holds the process-wide {@link OKHttpUtils}.
 */
public class OKHttpHelper {
    private static volatile OKHttpHelper instance;

    private final OKHttpUtils okHttpUtils = new OKHttpUtils();

    private OKHttpHelper() {
    }

    public static OKHttpHelper getInstance() {
        if (instance == null) {
            synchronized (OKHttpHelper.class) {
                if (instance == null) {
                    instance = new OKHttpHelper();
                }
            }
        }
        return instance;
    }

    public OKHttpUtils getOkHttpUtils() {
        return okHttpUtils;
    }
}
