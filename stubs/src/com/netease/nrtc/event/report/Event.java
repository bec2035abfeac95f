// Stand-in for the NetEase NRTC audio/video engine (com.netease.nrtc, not served here): only the members this project calls.
package com.netease.nrtc.event.report;

/** One engine event: what happened, a detail, and when. */
public class Event {
    final String action;
    final String detail;
    final long time = System.currentTimeMillis();

    public Event(String action, String detail) {
        this.action = action;
        this.detail = detail;
    }
}
