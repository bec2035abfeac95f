// Stand-in for the Huawei live-publish SDK (not served here): only the members this project calls.
package com.huawei.publishsdk;

/** Carries encoder events to the listener (the stand-in encoder raises none). */
public class HwEncodeHandler {
    final HwEncodeListener listener;

    public HwEncodeHandler(HwEncodeListener listener) {
        this.listener = listener;
    }

    public interface HwEncodeListener {
        void onNetworkWeak();

        void onNetworkResume();

        void onEncodeIllegalArgumentException(IllegalArgumentException e);
    }
}
