// Stand-in for the NetEase NRTC audio/video engine (com.netease.nrtc, not served here): only the members this project calls.
package com.netease.nrtc.event.report;

import org.json.JSONException;
import org.json.JSONObject;

/** Turns an event of its category into one report line (JSON). */
public class EventProcessor {
    private final String category;

    public EventProcessor(String category) {
        this.category = category;
    }

    String process(Event event) {
        try {
            return new JSONObject().put("category", category).put("action", event.action)
                    .put("detail", event.detail).put("time", event.time).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
