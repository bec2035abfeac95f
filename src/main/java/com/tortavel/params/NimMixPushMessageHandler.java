package com.tortavel.params;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.NimIntent;
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Map;

/**
 * Taps on vendor-push notifications: the payload names the session ("sessionID", "sessionType"); it is opened
 * through the IM notification entrance (NotificationActivityName), like a tap on an IM notification.
 */
public class NimMixPushMessageHandler implements MixPushMessageHandler {

    @Override
    public boolean onNotificationClicked(Context context, Map<String, String> payload) {
        String sessionId = payload.get("sessionID");
        String sessionType = payload.get("sessionType");
        if (sessionId == null || sessionType == null) {
            // Not an IM message push: the SDK's default handling.
            return false;
        }
        ArrayList<IMMessage> messages = new ArrayList<>();
        messages.add(MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.typeOfValue(Integer.parseInt(sessionType)), 0));
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, NimInitParams.NotificationActivityName));
        intent.putExtra(NimIntent.EXTRA_NOTIFY_CONTENT, messages);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean cleanMixPushNotifications(int pushType) {
        // The SDK clears the vendor notifications itself.
        return false;
    }
}
