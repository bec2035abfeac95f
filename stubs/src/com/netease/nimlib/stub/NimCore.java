// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the in-process engine behind the services.
package com.netease.nimlib.stub;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimIntent;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Two halves in one JVM: the "server" (accounts, each account's messages, recent contacts and friends, calls) and
 * this process's client (the account whose local data is open, the online status, the user-info cache, the
 * observers, the chatting account). Observers and callbacks run on the main thread, as with the SDK.
 */
public final class NimCore {
    public static final String EV_ONLINE_STATUS = "onlineStatus";
    public static final String EV_LOGIN_SYNC = "loginSync";
    public static final String EV_RECEIVE_MESSAGE = "receiveMessage";
    public static final String EV_MSG_STATUS = "msgStatus";
    public static final String EV_RECENT_CONTACT = "recentContact";
    public static final String EV_RECENT_CONTACT_DELETED = "recentContactDeleted";
    public static final String EV_MESSAGE_RECEIPT = "messageReceipt";
    public static final String EV_USER_INFO_UPDATE = "userInfoUpdate";
    public static final String EV_FRIEND_CHANGED = "friendChanged";
    public static final String EV_INCOMING_CALL = "incomingCall";

    private static final String CHANNEL_ID = "nim_message";
    private static final int NOTIFY_ID = 10000;

    private NimCore() {
    }

    // ---------------------------------------------------------------- server side

    private static final class Account {
        String token;
        NimUserInfoImpl info;
        final Set<String> friends = new LinkedHashSet<>();
        /** Session key -> messages in time order, as this account sees them. */
        final Map<String, List<IMMessageImpl>> messages = new HashMap<>();
        final Map<String, RecentContactImpl> recents = new LinkedHashMap<>();
    }

    private static final class Call {
        final AVChatData data;
        boolean accepted;

        Call(AVChatData data) {
            this.data = data;
        }
    }

    private static final Map<String, Account> accounts = new HashMap<>();
    private static final Map<Long, Call> calls = new HashMap<>();
    private static long lastTime;
    private static long lastChatId;

    // ---------------------------------------------------------------- this process's client

    private static Context context;
    private static SDKOptions options;
    private static MixPushMessageHandler mixPushHandler;
    /** Account whose local data is open (signed in, signing in, or opened by openLocalCache); null = none. */
    private static String localAccount;
    private static StatusCode status = StatusCode.UNLOGIN;
    private static String chattingAccount = MsgService.MSG_CHATTING_ACCOUNT_NONE;
    private static SessionTypeEnum chattingType = SessionTypeEnum.None;
    private static final Map<String, NimUserInfo> userCache = new HashMap<>();
    private static final Map<String, List<Observer<?>>> observers = new HashMap<>();
    /** Messages shown in the current status-bar notification. */
    private static final ArrayList<IMMessage> notified = new ArrayList<>();
    private static volatile Handler handler;

    private static final Services.Auth AUTH = new Services.Auth();
    private static final Services.Msg MSG = new Services.Msg();
    private static final Services.User USER = new Services.User();
    private static final Services.Friend FRIEND = new Services.Friend();
    private static final Services.Observe OBSERVE = new Services.Observe();

    public static synchronized void init(Context ctx, LoginInfo loginInfo, SDKOptions opts) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
        options = opts;
        // A new process: nothing of an earlier client survives.
        observers.clear();
        mixPushHandler = null;
        localAccount = null;
        status = StatusCode.UNLOGIN;
        chattingAccount = MsgService.MSG_CHATTING_ACCOUNT_NONE;
        chattingType = SessionTypeEnum.None;
        userCache.clear();
        notified.clear();
        if (loginInfo != null) {
            login(loginInfo, true);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T service(Class<T> clazz) {
        Object service;
        if (clazz == AuthService.class) {
            service = AUTH;
        } else if (clazz == MsgService.class) {
            service = MSG;
        } else if (clazz == UserService.class) {
            service = USER;
        } else if (clazz == FriendService.class) {
            service = FRIEND;
        } else if (clazz == AuthServiceObserver.class || clazz == MsgServiceObserve.class
                || clazz == UserServiceObserve.class || clazz == FriendServiceObserve.class) {
            service = OBSERVE;
        } else {
            // Any other service class makes this lookup throw IllegalArgumentException, while the
            // NetEase SDK also serves classes such as TeamService.
            throw new IllegalArgumentException("no such service: " + clazz.getName());
        }
        return (T) service;
    }

    public static synchronized StatusCode getStatus() {
        return status;
    }

    public static synchronized void setMixPushHandler(MixPushMessageHandler h) {
        mixPushHandler = h;
    }

    // ---------------------------------------------------------------- threading and observers

    static void post(Runnable r) {
        Handler h = handler;
        Looper main = Looper.getMainLooper();
        if (h == null || h.getLooper() != main) {
            h = new Handler(main);
            handler = h;
        }
        h.post(r);
    }

    public static synchronized void observe(String event, Observer<?> observer, boolean register) {
        List<Observer<?>> list = observers.get(event);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(event, list);
        }
        if (register) {
            if (!list.contains(observer)) {
                list.add(observer);
            }
        } else {
            list.remove(observer);
        }
    }

    @SuppressWarnings("unchecked")
    private static void fire(final String event, final Object data) {
        List<Observer<?>> list = observers.get(event);
        if (list == null || list.isEmpty()) {
            return;
        }
        final List<Observer<?>> snapshot = new ArrayList<>(list);
        post(() -> {
            for (Observer<?> o : snapshot) {
                boolean registered;
                synchronized (NimCore.class) {
                    List<Observer<?>> now = observers.get(event);
                    registered = now != null && now.contains(o);
                }
                if (registered) {
                    ((Observer<Object>) o).onEvent(data);
                }
            }
        });
    }

    private static void setStatus(StatusCode s) {
        status = s;
        fire(EV_ONLINE_STATUS, s);
    }

    private static boolean online(String account) {
        return status == StatusCode.LOGINED && account != null && account.equals(localAccount);
    }

    private static <E> List<E> listOf(E e) {
        List<E> list = new ArrayList<>();
        list.add(e);
        return list;
    }

    // ---------------------------------------------------------------- auth

    static synchronized AbortableFuture<LoginInfo> login(final LoginInfo info, final boolean auto) {
        final SimpleFuture<LoginInfo> future = new SimpleFuture<>();
        openLocal(info.getAccount());
        setStatus(StatusCode.LOGINING);
        post(() -> finishLogin(info, auto, future));
        return future;
    }

    private static void finishLogin(LoginInfo info, boolean auto, SimpleFuture<LoginInfo> future) {
        boolean ok;
        synchronized (NimCore.class) {
            if (status != StatusCode.LOGINING || !Objects.equals(info.getAccount(), localAccount)) {
                // Logged out, or another login started, meanwhile.
                future.fail(ResponseCode.RES_EXCEPTION);
                return;
            }
            Account a = accounts.get(info.getAccount());
            ok = a != null && a.token != null && a.token.equals(info.getToken());
            if (ok) {
                cacheKnownUsers(a);
                setStatus(StatusCode.LOGINED);
                // No data is synced between these two events: the local data is read straight from
                // the in-process accounts. In the NetEase SDK, data sync runs between BEGIN_SYNC
                // and SYNC_COMPLETED.
                fire(EV_LOGIN_SYNC, LoginSyncStatus.BEGIN_SYNC);
                fire(EV_LOGIN_SYNC, LoginSyncStatus.SYNC_COMPLETED);
            } else {
                setStatus(auto ? StatusCode.PWD_ERROR : StatusCode.UNLOGIN);
            }
        }
        if (ok) {
            future.succeed(info);
        } else {
            future.fail(ResponseCode.RES_EUIDPASS);
        }
    }

    static synchronized void logout() {
        localAccount = null;
        userCache.clear();
        cancelNotification();
        setStatus(StatusCode.UNLOGIN);
    }

    static synchronized boolean openLocalCache(String account) {
        openLocal(account);
        return true;
    }

    private static void openLocal(String account) {
        if (!Objects.equals(account, localAccount)) {
            userCache.clear();
        }
        localAccount = account;
        Account a = accounts.get(account);
        if (a != null) {
            cacheKnownUsers(a);
        }
    }

    /** The users an account's local data knows: itself, its sessions and its friends. */
    private static void cacheKnownUsers(Account a) {
        userCache.put(a.info.getAccount(), a.info);
        for (RecentContactImpl rc : a.recents.values()) {
            cacheUser(rc.contactId);
        }
        for (String friend : a.friends) {
            cacheUser(friend);
        }
    }

    private static void cacheUser(String account) {
        Account a = accounts.get(account);
        if (a != null) {
            userCache.put(account, a.info);
        }
    }

    private static Account mine() {
        return localAccount == null ? null : accounts.get(localAccount);
    }

    // ---------------------------------------------------------------- users and friends

    static synchronized NimUserInfo getUserInfo(String account) {
        return userCache.get(account);
    }

    static synchronized InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> list) {
        SimpleFuture<List<NimUserInfo>> future = new SimpleFuture<>();
        List<NimUserInfo> found = new ArrayList<>();
        for (String account : list) {
            Account a = accounts.get(account);
            if (a != null) {
                userCache.put(account, a.info);
                found.add(a.info);
            }
        }
        if (!found.isEmpty() && status == StatusCode.LOGINED) {
            fire(EV_USER_INFO_UPDATE, new ArrayList<>(found));
        }
        future.succeed(found);
        return future;
    }

    static synchronized void reset() {
        accounts.clear();
        calls.clear();
    }

    static synchronized void addAccount(String accid, String token, String name, String avatar, String extension) {
        Account a = accounts.get(accid);
        if (a == null) {
            a = new Account();
            accounts.put(accid, a);
        }
        a.token = token;
        a.info = new NimUserInfoImpl(accid, name, avatar, extension);
        if (userCache.containsKey(accid)) {
            userCache.put(accid, a.info);
            if (status == StatusCode.LOGINED) {
                fire(EV_USER_INFO_UPDATE, listOf((NimUserInfo) a.info));
            }
        }
    }

    static synchronized void addFriend(String accid1, String accid2) {
        Account a = account(accid1);
        Account b = account(accid2);
        a.friends.add(accid2);
        b.friends.add(accid1);
        String other = online(accid1) ? accid2 : online(accid2) ? accid1 : null;
        if (other != null) {
            cacheUser(other);
            fire(EV_FRIEND_CHANGED, new FriendChangedNotify(listOf(other), new ArrayList<>()));
        }
    }

    static synchronized List<String> friendAccounts() {
        Account me = mine();
        return me == null ? new ArrayList<>() : new ArrayList<>(me.friends);
    }

    static synchronized InvocationFuture<Void> deleteFriend(String account) {
        SimpleFuture<Void> future = new SimpleFuture<>();
        Account me = mine();
        if (me == null || status != StatusCode.LOGINED) {
            future.fail(ResponseCode.RES_EXCEPTION);
            return future;
        }
        me.friends.remove(account);
        Account other = accounts.get(account);
        if (other != null) {
            other.friends.remove(localAccount);
        }
        fire(EV_FRIEND_CHANGED, new FriendChangedNotify(new ArrayList<>(), listOf(account)));
        future.succeed(null);
        return future;
    }

    private static Account account(String accid) {
        Account a = accounts.get(accid);
        if (a == null) {
            throw new IllegalArgumentException("unknown account: " + accid);
        }
        return a;
    }

    // ---------------------------------------------------------------- messages

    private static String key(SessionTypeEnum type, String sessionId) {
        return type + "|" + sessionId;
    }

    private static long nextTime() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    private static void store(Account a, IMMessageImpl msg) {
        String k = key(msg.sessionType, msg.sessionId);
        List<IMMessageImpl> list = a.messages.get(k);
        if (list == null) {
            list = new ArrayList<>();
            a.messages.put(k, list);
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).uuid.equals(msg.uuid)) {
                list.remove(i);
            }
        }
        list.add(msg);
    }

    private static RecentContactImpl updateRecent(Account a, IMMessageImpl msg, boolean countUnread) {
        String k = key(msg.sessionType, msg.sessionId);
        RecentContactImpl rc = a.recents.get(k);
        if (rc == null) {
            rc = new RecentContactImpl(msg.sessionId, msg.sessionType);
            a.recents.put(k, rc);
        }
        rc.update(msg);
        if (countUnread) {
            rc.unreadCount++;
        }
        return rc;
    }

    private static boolean isChatting(String sessionId, SessionTypeEnum type) {
        return chattingAccount.equals(sessionId) && chattingType == type;
    }

    static synchronized InvocationFuture<Void> sendMessage(IMMessage message) {
        SimpleFuture<Void> future = new SimpleFuture<>();
        IMMessageImpl msg = (IMMessageImpl) message;
        Account me = mine();
        if (me == null || status != StatusCode.LOGINED) {
            msg.status = MsgStatusEnum.fail;
            fire(EV_MSG_STATUS, msg.copy());
            future.fail(ResponseCode.RES_EXCEPTION);
            return future;
        }
        msg.fromAccount = localAccount;
        msg.direct = MsgDirectionEnum.Out;
        msg.time = nextTime();
        // Only P2P sessions have a receiver here. A Team message is stored on the sender's side,
        // marked fail, and its future fails with RES_ENONEXIST, whereas the NetEase SDK delivers
        // team messages to the team's members.
        Account to = msg.sessionType == SessionTypeEnum.P2P ? accounts.get(msg.sessionId) : null;
        msg.status = to == null ? MsgStatusEnum.fail : MsgStatusEnum.success;
        msg.remoteRead = false;
        store(me, msg.copy());
        RecentContactImpl rc = updateRecent(me, msg, false);
        if (to != null) {
            IMMessageImpl in = msg.receivedCopy();
            store(to, in);
            updateRecent(to, in, true);
        }
        fire(EV_MSG_STATUS, msg.copy());
        fire(EV_RECENT_CONTACT, listOf((RecentContact) rc.copy()));
        if (to != null) {
            future.succeed(null);
        } else {
            future.fail(ResponseCode.RES_ENONEXIST);
        }
        return future;
    }

    /** A message from one account to another, sent outside this process. */
    static synchronized String deliver(String from, String to, MsgTypeEnum type, String content, MsgAttachment attachment) {
        Account f = account(from);
        Account t = account(to);
        IMMessageImpl out = new IMMessageImpl(IMMessageImpl.newUuid(), to, SessionTypeEnum.P2P, from, type, content,
                attachment, MsgDirectionEnum.Out, MsgStatusEnum.success, nextTime());
        store(f, out);
        RecentContactImpl fromRecent = updateRecent(f, out, false);
        IMMessageImpl in = out.receivedCopy();
        boolean receiverOnline = online(to);
        boolean chatting = receiverOnline && isChatting(from, SessionTypeEnum.P2P);
        store(t, in);
        RecentContactImpl toRecent = updateRecent(t, in, !chatting);
        if (receiverOnline) {
            cacheUser(from);
            fire(EV_RECEIVE_MESSAGE, listOf((IMMessage) in.copy()));
            fire(EV_RECENT_CONTACT, listOf((RecentContact) toRecent.copy()));
            if (!chatting) {
                notifyMessage(in);
            }
        } else if (online(from)) {
            // Sent by this account from another device.
            fire(EV_RECENT_CONTACT, listOf((RecentContact) fromRecent.copy()));
        }
        return out.uuid;
    }

    /** Removes the message from the account's session; true when it was there. */
    private static boolean remove(Account a, SessionTypeEnum type, String sessionId, String uuid) {
        List<IMMessageImpl> list = a == null ? null : a.messages.get(key(type, sessionId));
        return list != null && list.removeIf(m -> m.uuid.equals(uuid));
    }

    static synchronized InvocationFuture<Void> revokeMessage(IMMessage m) {
        SimpleFuture<Void> future = new SimpleFuture<>();
        if (status != StatusCode.LOGINED || m.getDirect() != MsgDirectionEnum.Out
                || !remove(mine(), m.getSessionType(), m.getSessionId(), m.getUuid())) {
            future.fail(ResponseCode.RES_EXCEPTION);
            return future;
        }
        remove(accounts.get(m.getSessionId()), m.getSessionType(), localAccount, m.getUuid());
        future.succeed(null);
        return future;
    }

    static synchronized void deleteMessage(IMMessage m) {
        remove(mine(), m.getSessionType(), m.getSessionId(), m.getUuid());
    }

    /** The P2P messages of accid with peer, oldest first. */
    static synchronized List<IMMessage> history(String accid, String peer) {
        List<IMMessage> out = new ArrayList<>();
        List<IMMessageImpl> list = account(accid).messages.get(key(SessionTypeEnum.P2P, peer));
        if (list != null) {
            for (IMMessageImpl m : list) {
                out.add(m.copy());
            }
        }
        return out;
    }

    /** reader has read every message sender sent it. */
    static synchronized void readMessages(String reader, String sender) {
        List<IMMessageImpl> list = account(sender).messages.get(key(SessionTypeEnum.P2P, reader));
        if (list == null) {
            return;
        }
        long last = 0;
        for (IMMessageImpl m : list) {
            if (m.direct == MsgDirectionEnum.Out) {
                m.remoteRead = true;
                last = Math.max(last, m.time);
            }
        }
        if (last > 0 && online(sender)) {
            fire(EV_MESSAGE_RECEIPT, listOf(new MessageReceipt(reader, last)));
        }
    }

    static synchronized List<RecentContact> recentContacts() {
        List<RecentContact> out = new ArrayList<>();
        Account me = mine();
        if (me == null) {
            return out;
        }
        for (RecentContactImpl rc : me.recents.values()) {
            out.add(rc.copy());
        }
        Collections.sort(out, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return out;
    }

    static synchronized List<IMMessage> queryMessages(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> hits = new ArrayList<>();
        Account me = mine();
        List<IMMessageImpl> all = me == null ? null : me.messages.get(key(anchor.getSessionType(), anchor.getSessionId()));
        if (all == null) {
            return hits;
        }
        if (direction == QueryDirectionEnum.QUERY_OLD) {
            long before = anchor.getTime() == 0 ? Long.MAX_VALUE : anchor.getTime();
            for (int i = all.size() - 1; i >= 0 && hits.size() < limit; i--) {
                if (all.get(i).time < before) {
                    hits.add(all.get(i).copy());
                }
            }
        } else {
            for (int i = 0; i < all.size() && hits.size() < limit; i++) {
                if (all.get(i).time > anchor.getTime()) {
                    hits.add(all.get(i).copy());
                }
            }
        }
        Collections.sort(hits, (a, b) -> asc ? Long.compare(a.getTime(), b.getTime()) : Long.compare(b.getTime(), a.getTime()));
        return hits;
    }

    static synchronized List<IMMessage> messagesByUuid(List<String> uuids) {
        List<IMMessage> out = new ArrayList<>();
        Account me = mine();
        if (me == null) {
            return out;
        }
        for (String uuid : uuids) {
            found:
            for (List<IMMessageImpl> session : me.messages.values()) {
                for (IMMessageImpl m : session) {
                    if (m.uuid.equals(uuid)) {
                        out.add(m.copy());
                        break found;
                    }
                }
            }
        }
        return out;
    }

    static synchronized void deleteRecentContact(String contactId, SessionTypeEnum type, boolean notify) {
        Account me = mine();
        if (me == null) {
            return;
        }
        RecentContactImpl rc = me.recents.remove(key(type, contactId));
        if (rc != null && notify) {
            fire(EV_RECENT_CONTACT_DELETED, rc.copy());
        }
    }

    static synchronized void setChattingAccount(String account, SessionTypeEnum type) {
        chattingAccount = account == null ? MsgService.MSG_CHATTING_ACCOUNT_NONE : account;
        chattingType = type;
        if (MsgService.MSG_CHATTING_ACCOUNT_ALL.equals(chattingAccount)
                || MsgService.MSG_CHATTING_ACCOUNT_NONE.equals(chattingAccount)) {
            return;
        }
        cancelNotification();
        Account me = mine();
        RecentContactImpl rc = me == null ? null : me.recents.get(key(type, account));
        if (rc != null && rc.unreadCount > 0) {
            rc.unreadCount = 0;
            fire(EV_RECENT_CONTACT, listOf((RecentContact) rc.copy()));
        }
    }

    // ---------------------------------------------------------------- status-bar notification

    private static void notifyMessage(IMMessageImpl msg) {
        StatusBarNotificationConfig config = options == null ? null : options.statusBarNotificationConfig;
        if (MsgService.MSG_CHATTING_ACCOUNT_ALL.equals(chattingAccount) || config == null
                || config.notificationEntrance == null || context == null) {
            return;
        }
        notified.add(msg.copy());
        String title;
        String text;
        if (notified.size() == 1) {
            NimUserInfo sender = userCache.get(msg.fromAccount);
            title = sender != null && sender.getName() != null ? sender.getName() : msg.fromAccount;
            text = describe(msg);
        } else {
            title = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            text = notified.size() + "条新消息";
        }
        Intent intent = new Intent(context, config.notificationEntrance);
        intent.putExtra(NimIntent.EXTRA_NOTIFY_CONTENT, new ArrayList<>(notified));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFY_ID, intent, flags);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息提醒", NotificationManager.IMPORTANCE_HIGH));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(config.notificationSmallIconId)
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(text)
                .setWhen(msg.time)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        if (config.notificationColor != 0) {
            builder.setColor(config.notificationColor);
        }
        manager.notify(NOTIFY_ID, builder.build());
    }

    private static String describe(IMMessage msg) {
        switch (msg.getMsgType()) {
            case text:
                return msg.getContent();
            case image:
                return "[图片]";
            case audio:
                return "[语音]";
            case location:
                return "[位置]";
            default:
                return msg.getContent() == null || msg.getContent().isEmpty() ? "[消息]" : msg.getContent();
        }
    }

    private static void cancelNotification() {
        if (notified.isEmpty() || context == null) {
            notified.clear();
            return;
        }
        notified.clear();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFY_ID);
    }

    // ---------------------------------------------------------------- calls and vendor push

    static synchronized long incomingCall(String from, String to, AVChatType type, String extra) {
        account(from);
        if (!online(to)) {
            return -1;
        }
        long chatId = ++lastChatId;
        AVChatData data = new AVChatData(from, chatId, type, extra);
        calls.put(chatId, new Call(data));
        fire(EV_INCOMING_CALL, data);
        return chatId;
    }

    public static synchronized void acceptCall(long chatId, AVChatCallback<Void> callback) {
        Call call = calls.get(chatId);
        boolean ok = call != null && !call.accepted;
        if (ok) {
            call.accepted = true;
        }
        answer(callback, ok);
    }

    public static synchronized void hangUpCall(long chatId, AVChatCallback<Void> callback) {
        answer(callback, calls.remove(chatId) != null);
    }

    private static void answer(final AVChatCallback<Void> callback, final boolean ok) {
        if (callback == null) {
            return;
        }
        post(() -> {
            if (ok) {
                callback.onSuccess(null);
            } else {
                callback.onFailed(ResponseCode.RES_ENONEXIST);
            }
        });
    }

    static boolean clickMixPushNotification(Map<String, String> payload) {
        MixPushMessageHandler h;
        Context ctx;
        synchronized (NimCore.class) {
            h = mixPushHandler;
            ctx = context;
        }
        return h != null && h.onNotificationClicked(ctx, payload);
    }
}
