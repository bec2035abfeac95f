/*
 * Wraps each call of a NeedPermission method in a permission check. The method runs at once when
 * nothing is missing. Otherwise the call returns immediately and a callback waits in a headless
 * fragment. The callback captures the join point, the target and the activity. When the fragment
 * gets the system answer, the callback either resumes the original call with its original
 * arguments, or shows the toast and looks up the PermissionDenied method by reflection. The int[]
 * form of allGranted is package-private so that both request fragments judge the result the same
 * way.
 */
package com.lanberen.commonlibrary.permission.aspect;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanberen.commonlibrary.permission.annotation.NeedPermission;
import com.lanberen.commonlibrary.permission.annotation.PermissionDenied;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Woven around every {@link NeedPermission} method of an Activity or an androidx Fragment: runs it
 * at once when all its permissions are granted; otherwise asks for them (through a headless
 * fragment of the activity) and runs it once they are granted. When any is refused, shows the
 * annotation's deniedDesp and calls the target's {@link PermissionDenied} method for the same
 * permissions instead.
 */
@Aspect
public class PermissionAspect {

    @Around(value = "execution(@com.lanberen.commonlibrary.permission.annotation.NeedPermission * *(..))", argNames = "joinPoint")
    public Object aroundNeedPermission(final ProceedingJoinPoint joinPoint) throws Throwable {
        final NeedPermission needPermission = ((MethodSignature) joinPoint.getSignature()).getMethod().getAnnotation(NeedPermission.class);
        final Object target = joinPoint.getThis();
        // A Fragment target is resolved through requireActivity, so it must be attached when the
        // method is called. Any other target is cast to Activity.
        final Activity activity = target instanceof Fragment ? ((Fragment) target).requireActivity() : (Activity) target;
        final String[] permissions = needPermission.permissions();
        // With an empty permissions array the loop finds nothing missing, so the method proceeds
        // without any request.
        if (allGranted(activity, permissions)) {
            return joinPoint.proceed();
        }
        // The callback runs later, from the fragment's onRequestPermissionsResult. By then the
        // original caller has already received this method's return value.
        PermissionCallback callback = granted -> {
            if (granted) {
                proceed(joinPoint);
            } else {
                if (!TextUtils.isEmpty(needPermission.deniedDesp())) {
                    Toast.makeText(activity, needPermission.deniedDesp(), Toast.LENGTH_SHORT).show();
                }
                callDenied(target, permissions);
            }
        };
        // A FragmentActivity gets the androidx request fragment; a plain Activity has only the
        // platform fragment manager.
        if (activity instanceof FragmentActivity) {
            PermissionRequestFragment.request((FragmentActivity) activity, permissions, callback);
        } else {
            PermissionRequestFrameworkFragment.request(activity, permissions, callback);
        }
        // The caller sees null straight away; the real method body runs later, or not at all.
        return null;
    }

    private static boolean allGranted(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * onResult cannot throw checked exceptions, so any checked Throwable from the woven method is
     * wrapped in a RuntimeException. Unchecked ones pass through unchanged.
     */
    private static void proceed(ProceedingJoinPoint joinPoint) {
        try {
            joinPoint.proceed();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /** Calls the target's {@link PermissionDenied} method whose permissions are the same set. */
    private static void callDenied(Object target, String[] permissions) {
        // The match is made on sets, so order and duplicates do not matter: {CAMERA, RECORD_AUDIO}
        // matches {RECORD_AUDIO, CAMERA}.
        Set<String> requested = new HashSet<>(Arrays.asList(permissions));
        // The search starts at the runtime class and walks up through its superclasses, including
        // private declared methods. The first match stops the search. If nothing matches, nothing
        // is called.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                PermissionDenied denied = method.getAnnotation(PermissionDenied.class);
                if (denied != null && requested.equals(new HashSet<>(Arrays.asList(denied.permissions())))) {
                    try {
                        method.setAccessible(true);
                        // The method is invoked with no arguments, so a denied method that
                        // declares parameters fails here with an unchecked
                        // IllegalArgumentException.
                        method.invoke(target);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        // The exception thrown by the denied method itself is rethrown, rather
                        // than the reflective wrapper.
                        throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                    return;
                }
            }
        }
    }

    /** Result of a permission request: true when every permission was granted. */
    interface PermissionCallback {
        void onResult(boolean granted);
    }

    /**
     * An empty result array counts as refused; Android delivers empty results when a permission
     * request is interrupted.
     */
    static boolean allGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
