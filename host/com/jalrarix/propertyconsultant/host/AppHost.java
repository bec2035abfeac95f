package com.jalrarix.propertyconsultant.host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.lanberen.commonlibrary.network.HostRedirectInterceptor;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The host's part of running the app here: Robolectric plays the device. {@link #main} is the README's start
 * command: it starts the stub server, points the app's hosts at it, builds the app from the manifest, launches the
 * launcher activity, lets the app run for a few seconds, then prints the screen that shows with its texts and saves
 * a PNG screenshot. The tests use the same steps.
 */
public final class AppHost {
    public static final String QUALIFIERS = "w360dp-h740dp-xhdpi";
    private static StubServer server;
    /** The activities alive, bottom first: the host's part of the activity manager. */
    private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Activities started for a result: the one started → the one that asked and the intent it asked with. */
    private static final java.util.Map<Activity, Object[]> resultTo = new java.util.HashMap<>();
    /** Activities covered by another one: stopped, as the system stops what no longer shows. */
    private static final java.util.Set<Activity> stopped = new java.util.HashSet<>();

    private AppHost() {
    }

    /** Starts the stub server (once per class loader) and points the app's hosts at it. */
    public static StubServer startServer() throws Exception {
        if (server != null) {
            server.stop();
        }
        server = StubServer.start(0, Paths.get(System.getProperty("stub.data", "stubs/server/data.json")));
        // The IM server side knows the same accounts.
        for (StubServer.ImAccount a : server.imAccounts()) {
            com.netease.nimlib.stub.NimServer.addAccount(a.accid, a.token, a.name, a.avatar, a.extension);
        }
        System.setProperty(HostRedirectInterceptor.SETTING, "http://127.0.0.1:" + server.port());
        return server;
    }

    /** How the user answers the system's permission dialog: allow (the default) or deny. */
    public static boolean allowPermissions = true;
    private static Object answeredRequest;

    /** The system's permission dialog: answers the latest request of the activity in front. */
    private static void answerPermissions() {
        Activity top = top();
        if (top == null) {
            return;
        }
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = Shadows.shadowOf(top).getLastRequestedPermission();
        if (request == null || request == answeredRequest) {
            return;
        }
        answeredRequest = request;
        int[] results = new int[request.requestedPermissions.length];
        if (allowPermissions) {
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
        }
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Launches the launcher entry named by the setting start (SplashActivity unless set), as the home screen does. */
    public static Activity launch() {
        return launch(System.getProperty("start", "SplashActivity"));
    }

    /** Launches the manifest's launcher entry of the activity with this simple name, as its icon does. */
    public static Activity launch(String name) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        String entry = found.stream().map(r -> r.activityInfo.name).filter(n -> n.endsWith("." + name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no launcher entry " + name));
        stack.clear();
        return start(main.setClassName(RuntimeEnvironment.getApplication(), entry));
    }

    /** Closes every activity, as when the user leaves the app and the system clears its task. */
    public static void closeAll() {
        resultTo.clear();
        while (!stack.isEmpty()) {
            end(stack.remove(stack.size() - 1));
        }
        updateTasks();
    }

    /** Ends an activity from the state it is in. */
    private static void end(ActivityController<? extends Activity> c) {
        if (!stopped.remove(c.get())) {
            c.pause().stop();
        }
        c.destroy();
    }

    /** Shows a covered activity again: restarted if it was stopped, then resumed. */
    private static void showAgain(ActivityController<? extends Activity> c, Intent newIntent) {
        if (stopped.remove(c.get())) {
            c.restart();
        }
        if (newIntent != null) {
            c.newIntent(newIntent);
        }
        c.resume();
    }

    /** The activity in front. */
    public static Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Starts an activity for an intent as the system would: a new one, or a new intent to one alive. */
    private static Activity start(Intent intent) {
        String name = intent.getComponent().getClassName();
        boolean reuse = (intent.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)) != 0;
        try {
            android.content.pm.ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0);
            reuse |= info.launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK
                    || info.launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP;
        } catch (android.content.pm.PackageManager.NameNotFoundException ignored) {
            // not in the manifest: started as a plain activity
        }
        for (int i = stack.size() - 1; i >= 0 && reuse; i--) {
            if (stack.get(i).get().getClass().getName().equals(name)) {
                while (stack.size() > i + 1) {
                    end(stack.remove(stack.size() - 1));
                }
                showAgain(stack.get(i), intent);
                return stack.get(i).get();
            }
        }
        try {
            ActivityController<? extends Activity> covered = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (covered != null) {
                covered.pause();
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.add(c);
            c.setup();
            if (covered != null) {
                covered.stop();
                stopped.add(covered.get());
            }
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** After the app's code ran: starts what it started and closes what it finished. */
    private static void dispatch() {
        Intent next;
        while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            ShadowActivity.IntentForResult asked = forResult(next);
            if (next.getComponent() != null
                    && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                Activity caller = top();
                Activity started = start(next);
                if (asked != null && asked.requestCode >= 0 && caller != null && started != caller) {
                    resultTo.put(started, new Object[]{caller, asked.intent});
                }
            }
        }
        answerPermissions();
        boolean closed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                ActivityController<? extends Activity> done = stack.remove(i);
                boolean wasStopped = stopped.remove(done.get());
                if (!wasStopped) {
                    done.pause();
                }
                Object[] to = resultTo.remove(done.get());
                if (to != null && !((Activity) to[0]).isDestroyed()) {
                    // the result goes back to the one that asked before it shows again
                    Shadows.shadowOf((Activity) to[0]).receiveResult((Intent) to[1],
                            Shadows.shadowOf(done.get()).getResultCode(), Shadows.shadowOf(done.get()).getResultIntent());
                }
                if (!wasStopped) {
                    done.stop();
                }
                done.destroy();
                closed = true;
            }
        }
        if (closed && !stack.isEmpty()) {
            showAgain(stack.get(stack.size() - 1), null);
        }
        updateTasks();
    }

    /**
     * The system's lists as SDK 35 gives them to the app: its own task while one of its activities is alive, else
     * none; its process in the foreground while one of its activities shows, else cached.
     */
    private static void updateTasks() {
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.topActivity = top() != null ? top().getComponentName() : null;
        String name = RuntimeEnvironment.getApplication().getPackageName();
        android.app.ActivityManager.RunningAppProcessInfo process = new android.app.ActivityManager.RunningAppProcessInfo(
                name, android.os.Process.myPid(), new String[]{name});
        process.importance = top() != null ? android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        org.robolectric.shadows.ShadowActivityManager system = Shadows.shadowOf((android.app.ActivityManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.ACTIVITY_SERVICE));
        system.setTasks(top() != null ? java.util.Collections.singletonList(task) : java.util.Collections.emptyList());
        system.setProcesses(java.util.Collections.singletonList(process));
    }

    /** The record of how {@code intent} was started (with its request code), dropping older ones read elsewhere. */
    private static ShadowActivity.IntentForResult forResult(Intent intent) {
        Activity any = top();
        if (any == null) {
            return null;
        }
        ShadowActivity shadow = Shadows.shadowOf(any);
        ShadowActivity.IntentForResult r;
        while ((r = shadow.getNextStartedActivityForResult()) != null) {
            if (r.intent == intent) {
                return r;
            }
        }
        return null;
    }

    /** Lets the app run: main-looper tasks and timers run while background work (network) goes on. */
    public static void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
        }
    }

    /** Runs the app until the condition holds; fails after the deadline. */
    public static void runUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting; screen shows " + screenName());
            }
            step();
        }
    }

    private static void step() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        dispatch();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The activity in front and the windows (dialogs) over it. */
    public static String screenName() {
        StringBuilder sb = new StringBuilder();
        for (View root : rootViews()) {
            if (sb.length() > 0) {
                sb.append(" + ");
            }
            sb.append(windowOwner(root));
        }
        return sb.toString();
    }

    private static String windowOwner(View root) {
        for (ActivityController<? extends Activity> c : stack) {
            Activity a = c.get();
            if (a.getWindow() != null && a.getWindow().peekDecorView() == root) {
                return a.getClass().getSimpleName();
            }
            if (a instanceof androidx.fragment.app.FragmentActivity) {
                for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                    if (f instanceof androidx.fragment.app.DialogFragment) {
                        android.app.Dialog d = ((androidx.fragment.app.DialogFragment) f).getDialog();
                        if (d != null && d.getWindow() != null && d.getWindow().peekDecorView() == root) {
                            return f.getClass().getSimpleName();
                        }
                    }
                }
            }
        }
        return "window";
    }

    /** The visible texts of every window, top window last. */
    public static List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : rootViews()) {
            collect(root, out);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.getText().length() > 0) {
                out.add(t.getText().toString());
            } else if (t.getHint() != null && t.getHint().length() > 0) {
                out.add("[" + t.getHint() + "]");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Clicks the view with this id in the top-most window that has it, as a tap would. */
    public static void click(int id) {
        List<View> roots = rootViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) {
                v.performClick();
                step();
                return;
            }
        }
        throw new AssertionError("no view " + id + " on " + screenName());
    }

    public static List<View> rootViews() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            View v = wm.getRootView(name);
            if (v != null && v.isAttachedToWindow()) {
                roots.add(v);
            }
        }
        // Bottom first: the activity's window, then the dialogs over it.
        roots.sort(java.util.Comparator.comparingInt(v -> v.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                ? ((android.view.WindowManager.LayoutParams) v.getLayoutParams()).type : 0));
        return roots;
    }

    /** Draws every window, in order, into one PNG. */
    public static void screenshot(File file) throws Exception {
        List<View> roots = rootViews();
        int w = 0, h = 0;
        for (View r : roots) {
            w = Math.max(w, r.getWidth());
            h = Math.max(h, r.getHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int[] at = new int[2];
        for (View r : roots) {
            r.getLocationOnScreen(at);
            int save = canvas.save();
            canvas.translate(at[0] == 0 && r.getWidth() < w ? (w - r.getWidth()) / 2f : at[0],
                    at[1] == 0 && r.getHeight() < h ? (h - r.getHeight()) / 2f : at[1]);
            r.draw(canvas);
            canvas.restoreToCount(save);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The README's start command: mvn -B -ntp test-compile exec:java (see README). */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> {
            System.err.println(f.getMessage());
            System.err.println(f.getTrace());
        });
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** One run of the app on the Robolectric device. */
    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = QUALIFIERS)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Start {
        @Test
        public void start() throws Exception {
            startServer();
            launch();
            run(Long.getLong("run.millis", 5000L));
            System.out.println("Screen: " + screenName());
            for (String t : texts()) {
                System.out.println("  " + t);
            }
            File png = new File(System.getProperty("screenshot", "target/screen.png"));
            screenshot(png);
            System.out.println("Screenshot: " + png.getAbsolutePath());
        }
    }
}
