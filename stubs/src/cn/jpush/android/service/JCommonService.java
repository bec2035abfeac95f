// Stand-in for JPush (not served here): only the members this project calls.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/** The service the push core binds to; with no push core here it only accepts the binding. */
public class JCommonService extends Service {
    private final IBinder binder = new Binder();

    public JCommonService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
