package com.jalrarix.propertyconsultant;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrarix.propertyconsultant.host.AppHost;
import com.jalrarix.propertyconsultant.ui.activity.IndexActivity;
import com.jalrarix.propertyconsultant.ui.activity.signin.SignInActivity;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The user's steps shared by the tests: from the launcher to sign-in, and signing in with the SMS code. */
final class SignInFlow {
    private SignInFlow() {
    }

    /** Starts the stub server (with its IM accounts). */
    static StubServer startServer() throws Exception {
        StubServer server = AppHost.startServer();
        AppHost.allowPermissions = true;
        return server;
    }

    /** First launch: through the first-run notice to the sign-in screen. */
    static void toSignIn() {
        AppHost.launch();
        AppHost.run(300);
        AppHost.click(R.id.tv_transparent_agree);
        AppHost.runUntil(() -> AppHost.top() instanceof SignInActivity, 20000);
    }

    static void type(int id, String text) {
        ((EditText) AppHost.top().findViewById(id)).setText(text);
    }

    /** Taps "get code" and waits until the server has made one. */
    static String requestCode(StubServer server, String phone) {
        String before = server.lastCode(phone);
        AppHost.click(R.id.btn_ss_code);
        AppHost.runUntil(() -> server.lastCode(phone) != null && !server.lastCode(phone).equals(before), 10000);
        return server.lastCode(phone);
    }

    /** Launches the app and signs in with phone + the code the server sent, up to the main screen. */
    static IndexActivity signIn(StubServer server, String phone) {
        toSignIn();
        type(R.id.ed_ss_username, phone);
        type(R.id.ed_ss_pwd, requestCode(server, phone));
        AppHost.click(R.id.bt_ss_commit);
        AppHost.runUntil(() -> AppHost.top() instanceof IndexActivity, 20000);
        return (IndexActivity) AppHost.top();
    }

    /** The text of the latest toast (the app's toasts show their text in a view of their own). */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
        }
        TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Taps the shown view with this text in the top-most window that has one (for views without an id). */
    static void clickText(String text) {
        List<View> roots = AppHost.rootViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            ArrayList<View> found = new ArrayList<>();
            roots.get(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View v : found) {
                if (v.isShown() && text.contentEquals(((TextView) v).getText())) {
                    v.performClick();
                    AppHost.run(100);
                    return;
                }
            }
        }
        throw new AssertionError("no \"" + text + "\" on " + AppHost.screenName());
    }
}
