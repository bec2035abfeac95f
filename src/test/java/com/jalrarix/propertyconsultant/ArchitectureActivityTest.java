/*
 * Robolectric tests of the architecture screen, where a button asks the rent API for an access
 * token, shows it in one text view and stores it so a later visit shows it in another. They check
 * that round trip across a relaunch, that a recreated activity still receives the answer, and,
 * with a local mock server set through HostRedirectInterceptor's setting, that one click sends
 * exactly one request.
 */
package com.jalrarix.propertyconsultant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.jalrarix.propertyconsultant.host.AppHost;
import com.jalrarix.propertyconsultant.ui.activity.ArchitectureActivity;
import com.lanberen.commonlibrary.network.HostRedirectInterceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** J19: the architecture screen (a data-binding layout) asks the rent API for a token, shows it and keeps it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppHost.QUALIFIERS)
public class ArchitectureActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
    }

    @After
    public void tearDown() {
        AppHost.closeAll();
    }

    @Test
    public void theButtonGetsATokenThatShowsAndIsKeptForTheNextVisit() {
        // opened by its own launcher entry
        ArchitectureActivity first = (ArchitectureActivity) AppHost.launch("ArchitectureActivity");
        TextView issued = first.findViewById(R.id.tv_architecture_issued);
        TextView kept = first.findViewById(R.id.tv_architecture_kept);
        AppHost.run(200);
        // The kept text starts empty because nothing has been stored yet in this test's fresh app
        // state.
        assertEquals("", kept.getText().toString());

        first.findViewById(R.id.bt_architecture_token).performClick();
        AppHost.runUntil(() -> issued.getText().length() > 0, 20000);
        String token = issued.getText().toString();
        // The token from AppHost's server is 40 lowercase hex characters; the mock server below
        // answers "abc" instead.
        assertTrue(token.matches("[0-9a-f]{40}"));
        AppHost.run(200);
        // After a short run the kept view shows the same token, so storing follows issuing without
        // another click.
        assertEquals(token, kept.getText().toString());
        AppHost.closeAll();

        ArchitectureActivity second = (ArchitectureActivity) AppHost.launch("ArchitectureActivity");
        AppHost.run(200);
        // On the next visit nothing is issued again, but the stored token is read back into the
        // kept view.
        assertEquals("", ((TextView) second.findViewById(R.id.tv_architecture_issued)).getText().toString());
        assertEquals(token, ((TextView) second.findViewById(R.id.tv_architecture_kept)).getText().toString());
    }

    @Test
    public void aRecreatedScreenShowsTheTokenItGets() {
        ActivityController<ArchitectureActivity> screen = Robolectric.buildActivity(ArchitectureActivity.class).setup();
        screen.recreate(); // e.g. rotated; the ViewModel stays
        ArchitectureActivity shown = screen.get();
        TextView issued = shown.findViewById(R.id.tv_architecture_issued);
        // The click goes to the recreated instance, whose views must still receive the answer.
        shown.findViewById(R.id.bt_architecture_token).performClick();
        AppHost.runUntil(() -> issued.getText().length() > 0, 20000);
        // Built directly with Robolectric rather than through AppHost, so this test drives its own
        // pause, stop and destroy.
        screen.pause().stop().destroy();
    }

    @Test
    public void theTokenRequestGoesOutOnce() throws Exception {
        // the rent API's answer has no "result" field, unlike the app API's
        MockWebServer rent = new MockWebServer();
        // Every request, whatever its path, gets the same body, so the count below covers all
        // calls.
        rent.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"code\":1,\"message\":\"\",\"data\":{\"access_token\":\"abc\",\"expires_in\":7200}}");
            }
        });
        rent.start();
        // The earlier value is saved so the finally block can put it back for later tests.
        String before = System.getProperty(HostRedirectInterceptor.SETTING);
        System.setProperty(HostRedirectInterceptor.SETTING, rent.url("/").toString());
        try {
            ArchitectureActivity screen = (ArchitectureActivity) AppHost.launch("ArchitectureActivity");
            TextView issued = screen.findViewById(R.id.tv_architecture_issued);
            screen.findViewById(R.id.bt_architecture_token).performClick();
            AppHost.runUntil(() -> "abc".equals(issued.getText().toString()), 20000);
            // An extra run after the answer gives any repeated request time to arrive before
            // counting.
            AppHost.run(500);
            assertEquals(1, rent.getRequestCount());
        } finally {
            System.setProperty(HostRedirectInterceptor.SETTING, before);
            rent.shutdown();
        }
    }
}
