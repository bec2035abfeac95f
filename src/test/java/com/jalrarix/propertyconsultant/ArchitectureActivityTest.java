package com.jalrarix.propertyconsultant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.jalrarix.propertyconsultant.host.AppHost;
import com.jalrarix.propertyconsultant.ui.activity.ArchitectureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J19: the architecture screen (a data-binding layout) asks the rent API for a token, shows it and keeps it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppHost.QUALIFIERS)
public class ArchitectureActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
    }

    @Test
    public void theButtonGetsATokenThatShowsAndIsKeptForTheNextVisit() {
        // opened by its own launcher entry
        ArchitectureActivity first = (ArchitectureActivity) AppHost.launch("ArchitectureActivity");
        TextView issued = first.findViewById(R.id.tv_architecture_issued);
        TextView kept = first.findViewById(R.id.tv_architecture_kept);
        AppHost.run(200);
        assertEquals("", kept.getText().toString());

        first.findViewById(R.id.bt_architecture_token).performClick();
        AppHost.runUntil(() -> issued.getText().length() > 0, 20000);
        String token = issued.getText().toString();
        assertTrue(token.matches("[0-9a-f]{40}"));
        AppHost.run(200);
        assertEquals(token, kept.getText().toString());
        AppHost.closeAll();

        ArchitectureActivity second = (ArchitectureActivity) AppHost.launch("ArchitectureActivity");
        AppHost.run(200);
        assertEquals("", ((TextView) second.findViewById(R.id.tv_architecture_issued)).getText().toString());
        assertEquals(token, ((TextView) second.findViewById(R.id.tv_architecture_kept)).getText().toString());
    }
}
