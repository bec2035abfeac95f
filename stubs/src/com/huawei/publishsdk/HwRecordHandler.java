// Stand-in for the Huawei live-publish SDK (not served here): only the members this project calls.
package com.huawei.publishsdk;

import java.io.IOException;

/** Carries recording events to the listener (nothing is recorded: no recording is ever started). */
public class HwRecordHandler {
    final HwRecordListener listener;

    public HwRecordHandler(HwRecordListener listener) {
        this.listener = listener;
    }

    public interface HwRecordListener {
        void onRecordPause();

        void onRecordResume();

        void onRecordStarted(String recordPath);

        void onRecordFinished(String recordPath);

        void onRecordIOException(IOException e);

        void onRecordIllegalArgumentException(IllegalArgumentException e);
    }
}
