// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the service objects NIMClient.getService returns.
package com.netease.nimlib.stub;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

final class Services {
    private Services() {
    }

    static final class Auth implements AuthService {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            return NimCore.login(info, false);
        }

        @Override
        public void logout() {
            NimCore.logout();
        }

        @Override
        public boolean openLocalCache(String account) {
            return NimCore.openLocalCache(account);
        }
    }

    static final class Msg implements MsgService {
        @Override
        public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            // The resend flag is ignored in this stub, unlike the SDK, where passing true marks
            // the message as a retry of one that failed to send.
            return NimCore.sendMessage(message);
        }

        @Override
        public InvocationFuture<Void> revokeMessage(IMMessage message) {
            return NimCore.revokeMessage(message);
        }

        @Override
        public void deleteChattingHistory(IMMessage message) {
            NimCore.deleteMessage(message);
        }

        @Override
        public InvocationFuture<List<RecentContact>> queryRecentContacts() {
            SimpleFuture<List<RecentContact>> future = new SimpleFuture<>();
            future.succeed(NimCore.recentContacts());
            return future;
        }

        @Override
        public List<RecentContact> queryRecentContactsBlock() {
            return NimCore.recentContacts();
        }

        @Override
        public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
            SimpleFuture<List<IMMessage>> future = new SimpleFuture<>();
            future.succeed(NimCore.queryMessages(anchor, direction, limit, asc));
            return future;
        }

        @Override
        public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
            return NimCore.messagesByUuid(uuids);
        }

        @Override
        public void deleteRecentContact(RecentContact recent) {
            NimCore.deleteRecentContact(recent.getContactId(), recent.getSessionType(), false);
        }

        @Override
        public void deleteRecentContact2(String account, SessionTypeEnum sessionType) {
            NimCore.deleteRecentContact(account, sessionType, true);
        }

        @Override
        public void setChattingAccount(String account, SessionTypeEnum sessionType) {
            NimCore.setChattingAccount(account, sessionType);
        }
    }

    static final class User implements UserService {
        @Override
        public NimUserInfo getUserInfo(String account) {
            return NimCore.getUserInfo(account);
        }

        @Override
        public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
            return NimCore.fetchUserInfo(accounts);
        }
    }

    static final class Friend implements FriendService {
        @Override
        public InvocationFuture<Void> deleteFriend(String account) {
            return NimCore.deleteFriend(account);
        }

        @Override
        public List<String> getFriendAccounts() {
            return NimCore.friendAccounts();
        }
    }

    static final class Observe implements AuthServiceObserver, MsgServiceObserve, UserServiceObserve, FriendServiceObserve {
        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            NimCore.observe(NimCore.EV_ONLINE_STATUS, observer, register);
        }

        @Override
        public void observeLoginSyncDataStatus(Observer<LoginSyncStatus> observer, boolean register) {
            NimCore.observe(NimCore.EV_LOGIN_SYNC, observer, register);
        }

        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            NimCore.observe(NimCore.EV_RECEIVE_MESSAGE, observer, register);
        }

        @Override
        public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
            NimCore.observe(NimCore.EV_MSG_STATUS, observer, register);
        }

        @Override
        public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
            NimCore.observe(NimCore.EV_RECENT_CONTACT, observer, register);
        }

        @Override
        public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
            NimCore.observe(NimCore.EV_RECENT_CONTACT_DELETED, observer, register);
        }

        @Override
        public void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register) {
            NimCore.observe(NimCore.EV_MESSAGE_RECEIPT, observer, register);
        }

        @Override
        public void observeUserInfoUpdate(Observer<List<NimUserInfo>> observer, boolean register) {
            NimCore.observe(NimCore.EV_USER_INFO_UPDATE, observer, register);
        }

        @Override
        public void observeFriendChangedNotify(Observer<FriendChangedNotify> observer, boolean register) {
            NimCore.observe(NimCore.EV_FRIEND_CHANGED, observer, register);
        }
    }
}
