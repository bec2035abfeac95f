/*
 * Contact list screen that binds FragmentNimcontactBinding to the adapter of a ContactViewModel.
 * It loads friends once in onActivityCreated and again whenever RxBus delivers a friend or
 * blacklist change. Each load passes the pair from getUserInfoOfMyFriends on to
 * getUnExistsUserInfo. A scroll listener shifts the first visible row so the next header row
 * pushes it up. The host context must implement ContactListener, and the bus subscription lasts
 * from onActivityCreated to onDestroyView.
 */
package com.lanberen.nimlibrary.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.lanberen.nimlibrary.bean.ObserveResponse
import com.lanberen.nimlibrary.bean.ObserveResponseType
import com.lanberen.nimlibrary.manager.FriendManager
import com.lanberen.nimlibrary.manager.MessageManager
import com.lanberen.nimlibrary.util.RxBus
import com.lanberen.nimlibrary.viewmodel.ContactViewModel
import com.lanberen.nimuilibrary.R
import com.lanberen.nimuilibrary.databinding.FragmentNimcontactBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * 通讯录列表
 */
class NimContactFragment : Fragment() {
    /**
     * Set in onActivityCreated only when the binding exists; the later calls use !! and assume it
     * was set.
     */
    var vm: ContactViewModel?=null
    var viewDataBinding: FragmentNimcontactBinding?=null
    private var disposable: Disposable?=null
    /**
     * Taken from the host context in onAttach; a host that does not implement ContactListener
     * makes that cast throw ClassCastException.
     */
    private var contactListener: ContactListener?=null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        contactListener = context as ContactListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_nimcontact, container, false)
        return viewDataBinding?.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The first visible row's translationY follows the next header row's top minus this row's
        // natural height, so its bottom is held at that header's top.
        view.findViewById<RecyclerView>(R.id.rv_nimcontact).addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                if (firstVisibleItemPosition == RecyclerView.NO_POSITION) {
                    return
                }
                val view = layoutManager.findViewByPosition(firstVisibleItemPosition)
                view?.let {
                    val tvIndex = it.findViewById<TextView>(R.id.tvIndex)
                    // Only position 0 with a visible index header counts as first, and it gets a
                    // looser limit below.
                    val isFirst = (tvIndex.visibility==View.VISIBLE&&firstVisibleItemPosition==0)
                    val nextPos = firstVisibleItemPosition + 1
                    var nextView = layoutManager.findViewByPosition(nextPos)
                    // When the next row shows no index header, the row after it is used instead;
                    // that view is null if it is not laid out.
                    if(nextView!=null &&  nextView.findViewById<TextView>(R.id.tvIndex).visibility==View.GONE){
                        nextView = layoutManager.findViewByPosition(nextPos + 1)
                    }
                    view?.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                    val measuredHeight = view?.measuredHeight
                    if (isFirst) {
                        // A null next view counts as top 0, giving delta -height. Example: height
                        // 60 and next top 90 give delta 30, which is <= 60, so this row moves down
                        // 30.
                        val delta = (nextView?.top?:0) - measuredHeight!!
                        it.translationY = if (delta <= measuredHeight) {
                            delta.toFloat()
                        } else {
                            0f
                        }
                    } else {
                        // Example: height 60 and next header top 40 give delta -20, so the row
                        // moves up 20; a top of 100 gives 40, so the row stays at 0.
                        val delta = (nextView?.top?:0) - measuredHeight!!
                        it.translationY = if (0 >= delta) {
                            delta.toFloat()
                        } else {
                            0f
                        }
                    }
                }
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 注册ViewModel
        if(viewDataBinding!=null) {
            // ViewModelProviders.of(this) scopes the ViewModel to this fragment, and its adapter
            // feeds the bound list.
            vm = ViewModelProviders.of(this).get(ContactViewModel::class.java)
            viewDataBinding?.adapter = vm!!.adapter
        }

        // Bus events arrive on the main thread; only the friend-change and blacklist-change types
        // trigger a reload.
        disposable = RxBus.getDefault()
            .toObservable(ObserveResponse::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(object: Consumer<ObserveResponse> {
                override fun accept(response: ObserveResponse) {
                    // 好友关系变更
                    if (response.type==ObserveResponseType.FriendChangedNotify) {
                        // 开始获取好友列表
                        val userInfoOfMyFriends = vm!!.getUserInfoOfMyFriends()
                        vm!!.getUnExistsUserInfo(userInfoOfMyFriends.first, userInfoOfMyFriends.second)
                    }
                    // 黑名单变更
                    if (response.type==ObserveResponseType.BlackListChangedNotify) {
                        // 开始获取好友列表
                        val userInfoOfMyFriends = vm!!.getUserInfoOfMyFriends()
                        vm!!.getUnExistsUserInfo(userInfoOfMyFriends.first, userInfoOfMyFriends.second)
                    }
                }

            })
            .subscribe()

        // 开始获取好友列表
        val userInfoOfMyFriends = vm!!.getUserInfoOfMyFriends()
        vm!!.getUnExistsUserInfo(userInfoOfMyFriends.first, userInfoOfMyFriends.second)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops bus events from reaching the ViewModel once the view is gone; onActivityCreated
        // subscribes again when the view is rebuilt.
        disposable?.dispose()
    }

    /**
     * 删除好友
     */
    fun deleteContact(account: String) {
        // 删除好友
        FriendManager.deleteFriend(account)

        // Refreshes the friend data after the deletion call, before the P2P recent session for
        // that account is removed.
        vm!!.getUserInfoOfMyFriends()

        // 删除会话
        MessageManager.deleteRecentContact2(account, SessionTypeEnum.P2P)
    }

    interface ContactListener {
        fun clickContact(nimUserInfo: NimUserInfo)

        fun deleteContact(account: String)
    }
}
