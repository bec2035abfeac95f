// Stand-in for the NetEase NRTC audio/video engine (com.netease.nrtc, not served here): only the members this project calls.
package com.netease.nrtc.event.av;

import com.netease.nrtc.event.report.Event;

public class AvActionEvent extends Event {
    public AvActionEvent(String action, String detail) {
        super(action, detail);
    }
}
