// Stand-in for the NetEase NRTC audio/video engine (com.netease.nrtc, not served here): only the members this project calls.
package com.netease.nrtc.event.ice;

import com.netease.nrtc.event.report.Event;

public class IceEvent extends Event {
    public IceEvent(String action, String detail) {
        super(action, detail);
    }
}
