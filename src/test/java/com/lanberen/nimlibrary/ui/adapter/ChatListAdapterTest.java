package com.lanberen.nimlibrary.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrarix.propertyconsultant.host.AppHost;
import com.lanberen.nimlibrary.binding.EventImpl;
import com.lanberen.nimuilibrary.R;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/** The chat list row is the nimuilibrary binding adapter_nimchatlist: it shows the contact and hands taps to eventImpl. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppHost.QUALIFIERS)
public class ChatListAdapterTest {

    @Test
    public void aRowShowsItsContactAndATapGoesToTheConversation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecentContact contact = contact("kh_15000000001", "您好，这套房还在吗？");
        RecentContact[] tapped = new RecentContact[1];
        ArrayList<RecentContact> beans = new ArrayList<>();
        beans.add(contact);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new ChatListAdapter(beans, new EventImpl() {
            @Override
            public void gotoConversationActivity(View view, RecentContact recentContact) {
                tapped[0] = recentContact;
            }
        }, new ConcurrentHashMap<>()));
        activity.setContentView(list);
        AppHost.run(200);

        View row = list.getChildAt(0);
        assertEquals("kh_15000000001", ((TextView) row.findViewById(R.id.tv_adapter_conversationlist_name)).getText().toString());
        assertEquals("您好，这套房还在吗？", ((TextView) row.findViewById(R.id.tv_adapter_conversationlist_content)).getText().toString());
        row.performClick();
        assertSame(contact, tapped[0]);
    }

    private static RecentContact contact(String account, String content) {
        return new RecentContact() {
            @Override public String getContactId() { return account; }
            @Override public SessionTypeEnum getSessionType() { return SessionTypeEnum.P2P; }
            @Override public String getRecentMessageId() { return "m1"; }
            @Override public String getFromAccount() { return account; }
            @Override public String getContent() { return content; }
            @Override public MsgTypeEnum getMsgType() { return MsgTypeEnum.text; }
            @Override public MsgStatusEnum getMsgStatus() { return MsgStatusEnum.success; }
            @Override public long getTime() { return System.currentTimeMillis(); }
            @Override public int getUnreadCount() { return 2; }
            @Override public long getTag() { return 0; }
        };
    }
}
