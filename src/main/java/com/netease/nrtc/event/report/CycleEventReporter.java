/*
 * Collects SDK events and flushes them through the inherited flush on a one-minute cycle, and
 * early whenever more than fifty have built up since the last flush. start arms the first timer on
 * the shared handler, and each run posts the next one until the inherited stopped flag is set.
 * Both the timer path and addEvent go through the overridden flush, which clears the pending
 * count, so either kind of flush restarts the count toward fifty. registerProcessors tells the
 * base class which processor handles each event class.
 */
package com.netease.nrtc.event.report;

import android.os.Handler;
import android.os.SystemClock;

import com.netease.nrtc.base.Trace;
import com.netease.nrtc.event.av.AvActionEvent;
import com.netease.nrtc.event.av.AvActionEventProcessor;
import com.netease.nrtc.event.av.AvExtraEvent;
import com.netease.nrtc.event.av.AvExtraEventProcessor;
import com.netease.nrtc.event.cdn.CdnActionEvent;
import com.netease.nrtc.event.cdn.CdnActionEventProcessor;
import com.netease.nrtc.event.connection.ConnectionCheckEvent;
import com.netease.nrtc.event.connection.ConnectionCheckEventProcessor;
import com.netease.nrtc.event.ice.IceEvent;
import com.netease.nrtc.event.ice.IceEventProcessor;
import com.netease.nrtc.event.media.MediaStatsEvent;
import com.netease.nrtc.event.media.MediaStatsEventProcessor;
import com.netease.nrtc.event.member.MemberActionEvent;
import com.netease.nrtc.event.member.MemberActionEventProcessor;
import com.netease.nrtc.event.netspeed.NetSpeedEvent;
import com.netease.nrtc.event.netspeed.NetSpeedEventProcessor;
import com.netease.nrtc.event.ntp.NtpEvent;
import com.netease.nrtc.event.ntp.NtpEventProcessor;
import com.netease.nrtc.event.record.RecordActionEvent;
import com.netease.nrtc.event.record.RecordActionEventProcessor;
import com.netease.nrtc.event.server.ServerOperEvent;
import com.netease.nrtc.event.server.ServerOperEventProcessor;
import com.netease.nrtc.event.stats.StatsReportEvent;
import com.netease.nrtc.event.stats.StatsReportEventProcessor;

import java.io.File;
import java.util.HashMap;

public class CycleEventReporter extends EventReporter {

    /**
     * Number of events added since the last flush; only flush sets it back to zero.
     */
    private int eventCount;

    public CycleEventReporter(Handler handler, File reportDir) {
        super(handler, reportDir);
    }

    @Override
    public void start() {
        // The first flush comes a full minute after start, not at once.
        handler.postDelayed(() -> reportPeriodically(), 60000);
    }

    // Flushes once a minute; the time spent flushing is taken off the next delay.
    private void reportPeriodically() {
        // Returning without posting again is what ends the cycle once the reporter is stopped.
        if (stopped) {
            return;
        }
        long operStartTime = SystemClock.elapsedRealtime();

        flush();

        long operEndTime = SystemClock.elapsedRealtime();
        // Example: a flush taking 250 ms gives a next delay of 59750 ms; a flush longer than a
        // minute gives a negative value, which is clamped to 0 so the next run is posted at once.
        long sleep = 60000 - (operEndTime - operStartTime);
        handler.postDelayed(() -> reportPeriodically(), sleep <= 0 ? 0 : sleep);
    }

    // Flushes early once more than 50 events are pending.
    @Override
    public void addEvent(Event event) {
        super.addEvent(event);
        eventCount++;
        // The check is strictly greater than, so the early flush fires on the 51st event.
        if (eventCount > 50) {
            Trace.log("CycleEventReporter", "event count is larger than 50");
            flush();
        }
    }

    @Override
    protected void flush() {
        super.flush();
        // Resetting here covers both the timer flush and the early flush in addEvent.
        eventCount = 0;
    }

    @Override
    protected void registerProcessors(HashMap<Class, EventProcessor> processorMap) {
        // Keys are the exact event classes, each mapped to its own new processor instance.
        processorMap.put(StatsReportEvent.class, new StatsReportEventProcessor());
        processorMap.put(MemberActionEvent.class, new MemberActionEventProcessor());
        processorMap.put(AvActionEvent.class, new AvActionEventProcessor());
        processorMap.put(AvExtraEvent.class, new AvExtraEventProcessor());
        processorMap.put(ConnectionCheckEvent.class, new ConnectionCheckEventProcessor());
        processorMap.put(IceEvent.class, new IceEventProcessor());
        processorMap.put(ServerOperEvent.class, new ServerOperEventProcessor());
        processorMap.put(NetSpeedEvent.class, new NetSpeedEventProcessor());
        processorMap.put(NtpEvent.class, new NtpEventProcessor());
        processorMap.put(CdnActionEvent.class, new CdnActionEventProcessor());
        processorMap.put(RecordActionEvent.class, new RecordActionEventProcessor());
        processorMap.put(MediaStatsEvent.class, new MediaStatsEventProcessor());
    }

    @Override
    protected String getName() {
        return "CycleEventReporter";
    }
}
