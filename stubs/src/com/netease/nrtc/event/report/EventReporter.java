// Stand-in for the NetEase NRTC audio/video engine (com.netease.nrtc, not served here): only the members this project calls.
package com.netease.nrtc.event.report;

import android.os.Handler;

import com.netease.nrtc.base.Trace;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Collects engine events and appends them, through the processor of each event's class, to <dir>/<name>.log. */
public abstract class EventReporter {
    protected final Handler handler;
    protected volatile boolean stopped;
    private final File reportDir;
    private final HashMap<Class, EventProcessor> processors = new HashMap<>();
    private final List<Event> events = new ArrayList<>();

    public EventReporter(Handler handler, File reportDir) {
        this.handler = handler;
        this.reportDir = reportDir;
        registerProcessors(processors);
    }

    public abstract void start();

    public void stop() {
        stopped = true;
        flush();
    }

    public void addEvent(Event event) {
        synchronized (events) {
            events.add(event);
        }
    }

    protected void flush() {
        List<Event> pending;
        synchronized (events) {
            pending = new ArrayList<>(events);
            events.clear();
        }
        if (pending.isEmpty()) {
            return;
        }
        reportDir.mkdirs();
        try (FileWriter out = new FileWriter(new File(reportDir, getName() + ".log"), true)) {
            for (Event event : pending) {
                EventProcessor processor = processors.get(event.getClass());
                if (processor != null) {
                    out.write(processor.process(event));
                    out.write('\n');
                }
            }
        } catch (IOException e) {
            Trace.b(getName(), "report not written: " + e);
        }
    }

    protected abstract void registerProcessors(HashMap<Class, EventProcessor> processorMap);

    protected abstract String getName();
}
