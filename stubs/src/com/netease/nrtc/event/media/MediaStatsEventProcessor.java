// Stand-in for the NetEase NRTC audio/video engine (com.netease.nrtc, not served here): only the members this project calls.
package com.netease.nrtc.event.media;

import com.netease.nrtc.event.report.EventProcessor;

public class MediaStatsEventProcessor extends EventProcessor {
    public MediaStatsEventProcessor() {
        super("media");
    }
}
