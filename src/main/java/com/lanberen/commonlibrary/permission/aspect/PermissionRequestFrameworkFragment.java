/*
 * Uses the platform android.app.Fragment API to ask for permissions on behalf of a plain Activity.
 * The flow is the same as the androidx version: add, request in onCreate, report, then remove.
 */
package com.lanberen.commonlibrary.permission.aspect;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

/**
 * The same as {@link PermissionRequestFragment} for a plain Activity, which has only the
 * platform fragment manager.
 */
@SuppressWarnings("deprecation")
public class PermissionRequestFrameworkFragment extends Fragment {
    private static final int REQUEST_CODE = 0x7E01;

    private String[] permissions;
    private PermissionAspect.PermissionCallback callback;

    /**
     * The fragment is added under the same tag as the androidx fragment, and it has no view.
     */
    static void request(Activity activity, String[] permissions, PermissionAspect.PermissionCallback callback) {
        PermissionRequestFrameworkFragment fragment = new PermissionRequestFrameworkFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, PermissionRequestFragment.TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permissions and callback are plain fields and are not saved. A fragment recreated by
        // the system therefore has no permissions and removes itself without asking.
        if (permissions == null) {
            remove();
            return;
        }
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The fragment is removed before the callback runs, so a method resumed by the callback
        // never finds the fragment still attached.
        remove();
        if (callback != null) { // null in a fragment restored after a recreation
            callback.onResult(PermissionAspect.allGranted(grantResults));
        }
    }

    private void remove() {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
