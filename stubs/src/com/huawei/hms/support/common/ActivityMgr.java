// Stand-in for HMS (Huawei Mobile Services, not served here): only the members this project calls.
package com.huawei.hms.support.common;

import android.app.Application;

public enum ActivityMgr {
    INST;

    private Application application;

    /** Keeps the application the HMS helpers work for. */
    public void init(Application app) {
        application = app;
    }
}
