/*
 * Holds the data behind a chat list screen. A lazily built adapter shares the `beans` list and the
 * avatar description map, so the methods here change those objects and then tell the adapter to
 * refresh. `queryRecentContacts` fires a switchMap that fetches recent contacts into a `Resource`
 * LiveData, and callers pass the result to `notifyDataSetChanged`, which sorts sticky entries
 * first and then newest first. The observer methods apply user info, read receipt, contact change
 * and deletion events to `beans` or to adapter state. Clicks and long clicks are passed to the
 * host activity, which is cast to `ChatListListener`.
 */
package com.lanberen.nimlibrary.viewmodel

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.SPUtils
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.ResponseCode
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.MessageReceipt
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.lanberen.nimlibrary.bean.ObserveResponse
import com.lanberen.nimlibrary.bean.Resource
import com.lanberen.nimlibrary.binding.EventImpl
import com.lanberen.nimlibrary.manager.MessageManager
import com.lanberen.nimlibrary.manager.UserManager
import com.lanberen.nimlibrary.ui.adapter.ChatListAdapter
import com.lanberen.nimlibrary.ui.fragment.NimChatListFragment
import com.lanberen.nimlibrary.util.OtherUtils

import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

import org.json.JSONArray

class ChatListViewModel(private val impl: ChatListAdapter.HeaderViewInterface?, private val implUI: ChatListAdapter.CustomerUIInterface?):ViewModel(), EventImpl {
    /**
     * Mask for the lowest bit of `RecentContact.tag`; a contact with this bit set counts as
     * sticky.
     */
    private val RECENT_TAG_STICKY: Long = 1

    private val beans by lazy {
        ArrayList<RecentContact>()
    }

    /**
     * Built once, on first access, from the JSON array stored under "ChatListAvatarChange"; each
     * element maps its CHATLISTAVATAR_ACCID value to its CHATLISTAVATAR_DESP value. An empty
     * stored string gives an empty map.
     */
    private val avatarChangeMap: ConcurrentHashMap<String, String> by lazy {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("ChatListAvatarChange", ""))) {
            ConcurrentHashMap<String, String>()
        } else {
            val tempMap = ConcurrentHashMap<String, String>()
            val jsonArray = JSONArray(SPUtils.getInstance().getString("ChatListAvatarChange", ""))
            (0 until jsonArray.length()).forEach {
                val json = jsonArray.getJSONObject(it)
                tempMap[json["CHATLISTAVATAR_ACCID"].toString()] = json["CHATLISTAVATAR_DESP"].toString()
            }
            tempMap
        }
    }

    /**
     * The adapter receives the same `beans` list and map instances, so changes made to them here
     * appear only after one of the adapter's notify calls.
     */
    val adapter by lazy {
        val adapter = ChatListAdapter(beans, this, avatarChangeMap)
        impl?.let {
            adapter.headerViewInterface = it
        }
        implUI?.let {
            adapter.customerUIInterface = it
        }
        adapter.setHasStableIds(true)
        adapter
    }

    /**
     * Each new value restarts the query through switchMap; the timestamp string itself is never
     * read.
     */
    private val recentContactListRequest = MutableLiveData<String>()

    /**
     * Emits loading at once, then success or error from the SDK callback through postValue. An
     * error is reported when the code is not success or the list is null; its message is
     * `exception.toString()`, which is "null" when no exception was given.
     */
    var recentContactListResponse: LiveData<Resource<MutableList<RecentContact>>> =
        Transformations.switchMap(recentContactListRequest) {
            val result = MutableLiveData<Resource<MutableList<RecentContact>>>()
            result.value = Resource.loading(null)
            // 查询最近联系人列表数据
            MessageManager.queryRecentContacts(object: RequestCallbackWrapper<MutableList<RecentContact>>() {
                override fun onResult(code: Int, recents: MutableList<RecentContact>?,
                                      exception: Throwable?) {
                    if (code != ResponseCode.RES_SUCCESS.toInt() || recents == null) {
                        result.postValue(Resource.error(exception.toString(), null))
                        return
                    }
                    result.postValue(Resource.success(recents))
                }
            })
            result
        }

    /**
     * Sticky entries come first: if o1 is sticky (1) and o2 is not (0), diff is 1 and the result
     * is -1. Ties are then ordered newest first: times 200 and 100 give diff 100 and the result
     * -1.
     */
    private val comp = Comparator<RecentContact> { o1, o2 ->
        var diff = (o1.tag and RECENT_TAG_STICKY) - (o2.tag and RECENT_TAG_STICKY)
        if (diff != 0L) {
            if (diff > 0) -1 else 1
        } else {
            diff = o1.time - o2.time
            if (diff == 0L) 0 else if (diff > 0) -1 else 1
        }
    }

    /**
     * Uses setValue, so this must be called on the main thread.
     */
    fun queryRecentContacts() {
        recentContactListRequest.value = System.currentTimeMillis().toString()
    }

    /**
     * Sorts the given list in place and returns the same instance.
     */
    private fun sortRecentContacts(list: List<RecentContact>): List<RecentContact> {
        if (list.isNotEmpty()) {
            Collections.sort(list, comp)
        }
        return list
    }

    /**
     * Replaces the whole contents of `beans`, because the adapter holds the same list.
     */
    fun notifyDataSetChanged(recentContacts: List<RecentContact>) {
        beans.clear()
        beans.addAll(sortRecentContacts(recentContacts))
        adapter.notifyDataSetChanged()
    }

    /**
     * The id comes from `account` when data is a NimUserInfo, from the data itself when it is a
     * String, and is "" otherwise. If several entries match, the last index wins. With a header,
     * position 0 is taken, so a match at index 2 refreshes item 3.
     */
    fun userInfoUpdate(observeResponse: ObserveResponse) {
        var updateIndex = -1
        for (index in 0 until beans.size) {
            if (beans[index].contactId == if (observeResponse.data is NimUserInfo) observeResponse.data.account else if (observeResponse.data is String) observeResponse.data else "") {
                updateIndex = index
            }
        }
        if (updateIndex != -1) {
            adapter.notifyItemChanged(if (impl == null) updateIndex else updateIndex + 1)
        }
    }

    fun userInfoAllUpdate() {
        adapter.notifyDataSetChanged()
    }

    // 更新消息已读/未读状态
    @SuppressLint("NotifyDataSetChanged")
    fun updateRemoteState(receipt: MessageReceipt) {
        // Asks for one message in the QUERY_OLD direction, starting from an empty P2P message with
        // time 0 for the receipt's session. The label is stored under the message's uuid: an
        // outgoing read message gets "[已读]  ", an outgoing unread one gets "[未读]  ", and an
        // incoming one gets an empty label. Failures and exceptions are ignored.
        MessageManager.queryMessageListEx(MessageBuilder.createEmptyMessage(receipt.sessionId, SessionTypeEnum.P2P, 0), QueryDirectionEnum.QUERY_OLD,
            1, object:RequestCallback<List<IMMessage>> {
                override fun onSuccess(param: List<IMMessage>?) {
                    if (!param.isNullOrEmpty()) {
                        val stateString = if (param[0].direct == MsgDirectionEnum.Out && param[0].isRemoteRead) {
                            "[已读]  "
                        } else if (param[0].direct == MsgDirectionEnum.Out && !param[0].isRemoteRead) {
                            "[未读]  "
                        } else {
                            ""
                        }
                        adapter.remoteReadState[param[0].uuid] = stateString
                        adapter.notifyDataSetChanged()
                    }
                }
                override fun onFailed(code: Int) {
                }
                override fun onException(exception: Throwable?) {
                }
            })
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateRecentContact(recentContacts: ObserveResponse) {
        // Elements that are not RecentContact are skipped. Each incoming contact replaces the
        // entry with the same contactId and session type: the old one is removed and the new one
        // appended. The sort afterwards puts it in place.
        val contacts = recentContacts.data as List<*>
        contacts.forEach {
            if (it is RecentContact) {
                var index = -1
                beans.forEachIndexed { position, item ->
                    if (item.contactId == it.contactId && item.sessionType == it.sessionType) {
                        index = position
                    }
                }
                if (index != -1) {
                    beans.removeAt(index)
                }
                beans.add(it)
            }
        }
        // Sorts `beans` in place; the returned list is not needed.
        sortRecentContacts(beans)
        adapter.notifyDataSetChanged()
    }

    /**
     * The host activity must implement `ChatListListener`, or this cast throws ClassCastException.
     */
    override fun onLongClick(view: View, recentContact: RecentContact): Boolean {
        (OtherUtils.getActivityFromView(view) as NimChatListFragment.ChatListListener).deleteRecentContact(recentContact)
        return super.onLongClick(view, recentContact)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun deleteRecentContact(contactId: String) {
        // `filter` builds a separate list, so removing from `beans` inside forEach does not
        // disturb the loop. Each match is also deleted through MessageManager.
        beans.filter {
            it.contactId == contactId
        }.forEach {
            MessageManager.deleteRecentContact(it)
            beans.remove(it)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Replaces every entry with the contents of a JSON array in the same format as the stored one.
     * An empty string leaves the map unchanged. The new entries are not written back to SPUtils.
     * On a parse error the map may already be cleared or only partly filled, and the adapter is
     * not refreshed.
     */
    fun addAvatarChangeMaps(desps: String) {
        if (desps.isEmpty()) {
            return
        }
        try {
            avatarChangeMap.clear()
            val jsonArray = JSONArray(desps)
            (0 until jsonArray.length()).forEach {
                val json = jsonArray.getJSONObject(it)
                avatarChangeMap[json["CHATLISTAVATAR_ACCID"].toString()] = json["CHATLISTAVATAR_DESP"].toString()
            }
            adapter.notifyDataSetChanged()
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The conversation opens only when local user info exists. Otherwise the info is requested
     * from the server and the result is ignored, so this click does nothing more.
     */
    override fun gotoConversationActivity(view: View, recentContact: RecentContact) {
        super.gotoConversationActivity(view, recentContact)
        val roleBase = UserManager.getUserInfo(recentContact.contactId)
        if (roleBase==null) {
            ArrayList<String>().apply {
                add(recentContact.contactId)
                UserManager.fetchUserInfo(this, object : RequestCallbackWrapper<MutableList<NimUserInfo>>() {
                    override fun onResult(code: Int, result: MutableList<NimUserInfo>?, exception: Throwable?) {
                    }
                })
            }
        } else {
            (OtherUtils.getActivityFromView(view) as NimChatListFragment.ChatListListener).clickRecentContact(recentContact)
        }
    }
}
