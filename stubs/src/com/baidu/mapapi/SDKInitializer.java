// Stand-in for the Baidu map SDK (not served here): only the members this project calls.
package com.baidu.mapapi;

import android.content.Context;

/** Keeps the application context and the coordinate type for the rest of the stand-in. */
public class SDKInitializer {
    private static Context context;
    private static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context ctx) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    /** The context given to initialize (used by BitmapDescriptorFactory.fromResource). */
    public static Context getContext() {
        return context;
    }
}
