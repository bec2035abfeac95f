package com.lanberen.commonlibrary.permission.aspect;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Headless fragment that asks for permissions on behalf of a FragmentActivity and reports the
 * answer to {@link PermissionAspect}, then removes itself.
 */
public class PermissionRequestFragment extends Fragment {
    static final String TAG = "permission_request";
    private static final int REQUEST_CODE = 0x7E01;

    private String[] permissions;
    private PermissionAspect.PermissionCallback callback;

    static void request(FragmentActivity activity, String[] permissions, PermissionAspect.PermissionCallback callback) {
        PermissionRequestFragment fragment = new PermissionRequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (permissions == null) {
            // Restored after a recreation: the waiting call is gone.
            remove();
            return;
        }
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        remove();
        if (callback != null) { // null in a fragment restored after a recreation
            callback.onResult(PermissionAspect.allGranted(grantResults));
        }
    }

    private void remove() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
