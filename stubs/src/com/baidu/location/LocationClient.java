// Stand-in for the Baidu location SDK (not served here): only the members this project calls.
// The positioning hardware is a device: this client delivers one fix to its listeners on the main
// thread each time it is started, and again every scan span (1000 ms or more) while it runs, taken
// from the position set with setDevicePosition (none set: a failed fix, as the SDK reports when it
// cannot locate).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    /** The SDK's coordinate value for "no position". */
    private static final double NO_POSITION = 4.9E-324;

    private static volatile BDLocation devicePosition;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliverFix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation position = devicePosition;
            BDLocation fix;
            if (position == null) {
                fix = new BDLocation(NO_POSITION, NO_POSITION, null);
            } else {
                fix = new BDLocation(position.getLatitude(), position.getLongitude(),
                        option.isNeedAddress() ? position.getCity() : null);
            }
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(fix);
            }
            if (started && option.getScanSpan() >= 1000) {
                mainHandler.postDelayed(this, option.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    /** Sets where the device is (coordinates in the system the client asks for, city name). */
    public static void setDevicePosition(double latitude, double longitude, String city) {
        devicePosition = new BDLocation(latitude, longitude, city);
    }

    /** Forgets the device position: the next fixes fail. */
    public static void clearDevicePosition() {
        devicePosition = null;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        mainHandler.post(deliverFix);
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(deliverFix);
    }

    public boolean isStarted() {
        return started;
    }
}
