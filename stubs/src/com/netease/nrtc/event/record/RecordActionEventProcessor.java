// Stand-in for the NetEase NRTC audio/video engine (com.netease.nrtc, not served here): only the members this project calls.
package com.netease.nrtc.event.record;

import com.netease.nrtc.event.report.EventProcessor;

public class RecordActionEventProcessor extends EventProcessor {
    public RecordActionEventProcessor() {
        super("record");
    }
}
