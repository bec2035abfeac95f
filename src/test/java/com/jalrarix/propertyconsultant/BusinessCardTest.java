/*
 * Drives the business card screen end to end under Robolectric against a stub server. The test
 * signs in, opens the card from the workbench shortcut and waits for the card's house list to
 * load. It then checks copying the phone number, sharing when WeChat is absent, and opening the
 * listed house. AppHost keeps the running activities, so tearDown closes them after each test and
 * the next test does not start on a leftover screen.
 */
package com.jalrarix.propertyconsultant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrarix.propertyconsultant.host.AppHost;
import com.jalrarix.propertyconsultant.ui.activity.businesscard.BussinessCardActivity;
import com.jalrarix.propertyconsultant.ui.activity.house.HouseDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** The business card (J12): the consultant from the stored profile, copy, share without WeChat, the own house. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppHost.QUALIFIERS)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BusinessCardTest {

    @After
    public void tearDown() {
        AppHost.closeAll();
    }

    @Test
    public void cardShowsTheConsultant_copiesThePhone_opensTheHouse() throws Exception {
        SignInFlow.signIn(SignInFlow.startServer(), "13800000000");
        AppHost.click(R.id.layout_bussinesscard);
        assertTrue(AppHost.top() instanceof BussinessCardActivity);
        RecyclerView houses = AppHost.top().findViewById(R.id.rv_bussinesscard);
        // The house list loads asynchronously. Waiting for exactly one child row shows that the
        // single house arrived, and it also makes the later getChildAt(0) valid.
        AppHost.runUntil(() -> houses.getChildCount() == 1, 10000);
        assertTrue(AppHost.texts().containsAll(Arrays.asList("李明", "13800000000", "liming_hz", "西湖云庭")));

        AppHost.click(R.id.layout_bussinesscard_open);
        // The copy control is tapped only after the tap on the card's open area above.
        AppHost.click(R.id.tv_bussinesscard_phone_copy);
        assertEquals("复制成功", SignInFlow.lastToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13800000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // without WeChat the mini-program share does nothing: no screen, no message
        AppHost.click(R.id.tv_bussinesscard_share);
        assertTrue(AppHost.top() instanceof BussinessCardActivity);
        // The last toast is still the copy's message, which shows the share tap posted none of its
        // own. A null from peekNextStartedActivity shows that no activity was launched.
        assertEquals("复制成功", SignInFlow.lastToast());
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        houses.getChildAt(0).performClick();
        AppHost.runUntil(() -> AppHost.top() instanceof HouseDetailActivity, 5000);
        // The default of 0 makes a missing lp_id extra fail the comparison instead of throwing.
        assertEquals(1001, AppHost.top().getIntent().getIntExtra("lp_id", 0));
    }
}
