/*
 * Shows the recent-contact chat list and keeps it in sync with the chat SDK. The static factories
 * store the header and custom-UI implementations as Parcelable arguments; onActivityCreated passes
 * them to the ViewModel factory, observes the ViewModel's contact LiveData and subscribes to RxBus
 * ObserveResponse events on the main thread. The empty-list layout is shown or hidden from several
 * places under one rule: with a header argument, an item count of 1 counts as empty; without one,
 * 0 does. The host context must implement ChatListListener, and the RxBus subscription lives from
 * onActivityCreated until onDestroyView.
 */
package com.lanberen.nimlibrary.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.msg.model.MessageReceipt
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.lanberen.nimlibrary.bean.ObserveResponse
import com.lanberen.nimlibrary.bean.ObserveResponseType
import com.lanberen.nimlibrary.bean.Status
import com.lanberen.nimlibrary.manager.AuthManager
import com.lanberen.nimlibrary.manager.UserManager
import com.lanberen.nimlibrary.ui.adapter.ChatListAdapter
import com.lanberen.nimlibrary.util.RxBus
import com.lanberen.nimlibrary.viewmodel.ChatListViewModel
import com.lanberen.nimlibrary.viewmodel.ChatListViewModelFactory
import com.lanberen.nimuilibrary.R
import com.lanberen.nimuilibrary.databinding.FragmentNimchatlistBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import kotlin.jvm.JvmStatic

class NimChatListFragment: Fragment() {

    /**
     * Class.forName runs when the fragment is constructed, so a missing class throws
     * ClassNotFoundException at that point; the flag is read by reflection, and toBoolean() gives
     * true only for the text "true" in any letter case.
     */
    private val clazz = Class.forName("com.tortavel.params.NimInitParams")
    private var isShowRemoteReply = clazz.getField("isShowRemoteReply")[clazz].toString().toBoolean()

    var vm: ChatListViewModel? = null

    var viewDataBinding: FragmentNimchatlistBinding? = null

    /**
     * Set after the first LiveData emission whether or not a height was applied, so the height
     * adjustment is attempted at most once per fragment instance.
     */
    private var isAdjustHeight = false
    /**
     * False until the first onResume, so the initial resume skips a redundant full rebind and
     * later resumes refresh the rows.
     */
    private var isRefresh = false

    private var disposable: Disposable? = null

    private var chatListListener: ChatListListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement ChatListListener makes this cast throw
        // ClassCastException.
        chatListListener = context as ChatListListener
    }

    companion object {

        @JvmStatic
        fun getInstanceWithHeaderViewAndCustomerUI(impl: ChatListAdapter.HeaderViewInterface, implUI: ChatListAdapter.CustomerUIInterface): NimChatListFragment {
            val fragment = NimChatListFragment()
            val bundle = Bundle()
            bundle.putParcelable("headerview", impl as Parcelable)
            bundle.putParcelable("customerUI", implUI as Parcelable)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun getInstanceWithHeaderView(impl: ChatListAdapter.HeaderViewInterface): NimChatListFragment {
            val fragment = NimChatListFragment()
            val bundle = Bundle()
            bundle.putParcelable("headerview", impl as Parcelable)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun getInstanceWithCustomerUI(implUI: ChatListAdapter.CustomerUIInterface) : NimChatListFragment {
            val fragment = NimChatListFragment()
            val bundle = Bundle()
            bundle.putParcelable("customerUI", implUI as Parcelable)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_nimchatlist, container, false)
        return viewDataBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Missing keys yield null, so the ViewModel factory receives null for any interface the
        // chosen factory did not store.
        val hvi = arguments?.get("headerview") as ChatListAdapter.HeaderViewInterface?
        val cuii = arguments?.get("customerUI") as ChatListAdapter.CustomerUIInterface?
        vm = ViewModelProviders.of(this, ChatListViewModelFactory(hvi, cuii)).get(ChatListViewModel::class.java)
        vm?.recentContactListResponse?.observe(viewLifecycleOwner, Observer {
            // adjust height
            updateVisibleTipHeight()
            when (it?.status) {
                Status.SUCESS -> {
                    // For null or empty data only the empty layout is shown; the adapter is not
                    // given the data in that case.
                    if (it.data.isNullOrEmpty()) {
                        requireView().findViewById<LinearLayout>(R.id.layout_chatlist_empty).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.layout_chatlist_empty).visibility = View.GONE
                        vm?.notifyDataSetChanged(it.data!!)
                    }
                }
                Status.FAIL -> {
                    requireView().findViewById<LinearLayout>(R.id.layout_chatlist_empty).visibility = View.VISIBLE
                }
                Status.Exception -> {
                    requireView().findViewById<LinearLayout>(R.id.layout_chatlist_empty).visibility = View.VISIBLE
                }
                else -> {
                }
            }
        })
        viewDataBinding?.adapter = vm?.adapter
        // Each event is tested against every type check below in turn, not as else-if, so only the
        // branches whose type matches do any work.
        disposable = RxBus.getDefault().toObservable(ObserveResponse::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    if (it.type == ObserveResponseType.OnlineStatus && it.data is StatusCode) {
                        refreshClientStatus(it.data)
                    }
                    // login sync done
                    if (it.type == ObserveResponseType.ObserveLoginSyncDataStatus) {
                        // Once the login sync finishes, the contacts are queried again so the list
                        // reflects the synced data.
                        vm?.queryRecentContacts()
                    }
                    if (it.type == ObserveResponseType.ObserveRecentContact) {
                        vm!!.updateRecentContact(it)
                        // Header mode is decided by whether a header argument was stored, not by
                        // the adapter's contents.
                        if (arguments?.get("headerview") == null) {
                            if (vm!!.adapter.itemCount != 0) {
                                requireView().findViewById<LinearLayout>(R.id.layout_chatlist_empty).visibility = View.GONE
                            } else {
                                requireView().findViewById<LinearLayout>(R.id.layout_chatlist_empty).visibility = View.VISIBLE
                            }
                        } else {
                            // With a header view, a count of 1 is treated as empty, with the
                            // single row taken to be the header. Without one, 0 means empty.
                            if (vm!!.adapter.itemCount != 1) {
                                requireView().findViewById<LinearLayout>(R.id.layout_chatlist_empty).visibility = View.GONE
                            } else {
                                requireView().findViewById<LinearLayout>(R.id.layout_chatlist_empty).visibility = View.VISIBLE
                            }
                        }
                    }
                    if (it.type == ObserveResponseType.ObserveRecentContactDeleted) {
                        // The event data is cast to RecentContact; deleteRecentContact then also
                        // updates the empty layout.
                        deleteRecentContact((it.data as RecentContact).contactId)
                    }
                    if (it.type == ObserveResponseType.UserInfoUpdate) {
                        vm!!.userInfoUpdate(it)
                    }
                    if (it.type == ObserveResponseType.UserInfoAllUpdate) {
                        vm!!.userInfoAllUpdate()
                    }
                    if (it.type == ObserveResponseType.AvatarChange) {
                        // The avatar change data is read from the preference key
                        // "ChatListAvatarChange", with an empty string when it is absent.
                        vm!!.addAvatarChangeMaps(SPUtils.getInstance().getString("ChatListAvatarChange", ""))
                    }
                    // 收到消息已读回执
                    if (it.type == ObserveResponseType.MessageReceipt && isShowRemoteReply) {
                        (it.data as List<MessageReceipt>).forEach {t->
                            vm!!.updateRemoteState(t)
                        }
                    }
                }.subscribe()
        // Returning false removes the idle handler after one run, so the query and the login check
        // happen once, the first time the main queue goes idle.
        Looper.myQueue().addIdleHandler {
            vm!!.queryRecentContacts()
            // 如果网络已链接，并且没有登陆，主动登陆一次
            if (!AuthManager.isAutoSignIn(UserManager.getUserAccount().third == UserManager.UserRole.AGENT) && AuthManager.getStatus() == StatusCode.UNLOGIN && NetworkUtils.isConnected()) {
                AuthManager.login(UserManager.getUserAccount().first, UserManager.getUserAccount().second)
            }
            false
        }
    }

    override fun onResume() {
        super.onResume()
        // On the second and later resumes every row is rebound, so data changed while the fragment
        // was paused is shown.
        if (isRefresh) {
            vm!!.adapter.notifyDataSetChanged()
        }
        isRefresh = true
        // Every resume pushes the SDK's current status to the host, not only status changes
        // delivered through RxBus.
        refreshClientStatus(NIMClient.getStatus())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops RxBus events from reaching requireView() once the view is gone,
        // where requireView() would throw IllegalStateException.
        disposable?.dispose()
    }

    /**
     * Removes the contact through the ViewModel, then applies the same empty rule as the
     * ObserveRecentContact branch to the new item count.
     */
    fun deleteRecentContact(contactId: String) {
        vm!!.deleteRecentContact(contactId)
        if (arguments?.get("headerview") == null) {
            if (vm!!.adapter.itemCount == 0) {
                requireView().findViewById<LinearLayout>(R.id.layout_chatlist_empty).visibility = View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.layout_chatlist_empty).visibility = View.GONE
            }
        } else {
            // This uses the same header rule as the ObserveRecentContact branch: with a header,
            // one remaining item means there are no contacts.
            if (vm!!.adapter.itemCount == 1) {
                requireView().findViewById<LinearLayout>(R.id.layout_chatlist_empty).visibility = View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.layout_chatlist_empty).visibility = View.GONE
            }
        }
    }

    /**
     * 有头部时，按列表首项高度调整空列表提示的高度
     */
    private fun updateVisibleTipHeight() {
        // Runs only in header mode and only before the first attempt, and only when the list
        // already has children to measure.
        if (!isAdjustHeight && arguments?.get("headerview") != null) {
            if (viewDataBinding!!.root.findViewById<View>(R.id.rv_nimchatlist) != null) {
                val list = viewDataBinding!!.root.findViewById<RecyclerView>(R.id.rv_nimchatlist)
                if (list.childCount != 0) {
                    val layoutParams = requireView().findViewById<LinearLayout>(R.id.layout_chatlist_empty).layoutParams
                    if (layoutParams != null) {
                        // Example: a root measured at 1200 px and a first child 300 px tall give
                        // the empty layout a height of 900 px, so it fills the space below that
                        // first row.
                        layoutParams.height = viewDataBinding!!.root.measuredHeight - list.getChildAt(0).height
                        requireView().findViewById<LinearLayout>(R.id.layout_chatlist_empty).layoutParams = layoutParams
                    }
                }
            }
        }
        // Set even when nothing was measured, for example with no children yet, so later emissions
        // never retry.
        isAdjustHeight = true
    }

    fun updateHeader() {
        // Rebinds all rows, including the header, by using the whole adapter.
        vm!!.adapter.notifyDataSetChanged()
    }

    private fun refreshClientStatus(status: StatusCode) {
        // Safe-call so nothing happens before onAttach has stored the listener.
        chatListListener?.refreshClientStatus(status)
    }

    fun resetLogoutData() {
        // The empty layout is shown and the adapter is given an empty list, clearing the contacts
        // after logout.
        requireView().findViewById<LinearLayout>(R.id.layout_chatlist_empty).visibility = View.VISIBLE
        vm?.notifyDataSetChanged(arrayListOf())
    }

    /**
     * Must be implemented by the host context; in this fragment only refreshClientStatus is called
     * on it.
     */
    interface ChatListListener {
        fun clickRecentContact(recentContact: RecentContact)
        fun deleteRecentContact(recentContact: RecentContact)
        fun refreshClientStatus(statusCode: StatusCode)
    }
}
