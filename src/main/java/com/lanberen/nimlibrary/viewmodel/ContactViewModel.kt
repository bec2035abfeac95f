package com.lanberen.nimlibrary.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

import com.lanberen.nimlibrary.binding.EventImpl
import com.lanberen.nimlibrary.manager.UserManager
import com.lanberen.nimlibrary.ui.fragment.NimContactFragment
import com.lanberen.nimlibrary.util.OtherUtils
import com.lanberen.nimuilibrary.R
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

/** The IM contacts (friends) by name, each group under the first character of its names; a tap goes to the host. */
class ContactViewModel : ViewModel(), EventImpl {
    private val friends = ArrayList<NimUserInfo>()

    val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = friends.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.adapter_nimcontact, parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)!!
            binding.setVariable(BR.nimUserInfo, friends[position])
            binding.setVariable(BR.eventImpl, this@ContactViewModel)
            binding.executePendingBindings()
            holder.itemView.findViewById<TextView>(R.id.tvIndex).apply {
                text = index(friends[position])
                visibility = if (position == 0 || index(friends[position - 1]) != text) View.VISIBLE else View.GONE
            }
        }
    }

    private fun index(info: NimUserInfo) = info.name?.take(1)?.uppercase() ?: "#"

    /** The friends whose user info is not known here yet (accounts), and those whose is. */
    fun getUserInfoOfMyFriends(): Pair<List<String>, List<NimUserInfo>> {
        val accounts = NIMClient.getService(FriendService::class.java).friendAccounts
        return Pair(accounts.filter { UserManager.getUserInfo(it) == null }, accounts.mapNotNull { UserManager.getUserInfo(it) })
    }

    /** Loads the unknown user infos, then shows every friend. */
    fun getUnExistsUserInfo(unknown: List<String>, known: List<NimUserInfo>) {
        if (unknown.isEmpty()) {
            show(known)
            return
        }
        UserManager.fetchUserInfo(ArrayList(unknown), object : RequestCallbackWrapper<MutableList<NimUserInfo>>() {
            override fun onResult(code: Int, result: MutableList<NimUserInfo>?, exception: Throwable?) = show(known + result.orEmpty())
        })
    }

    private fun show(infos: List<NimUserInfo>) {
        friends.clear()
        friends.addAll(infos.sortedBy { it.name })
        adapter.notifyDataSetChanged()
    }

    override fun onContactClick(view: View, nimUserInfo: NimUserInfo) =
            (OtherUtils.getActivityFromView(view) as NimContactFragment.ContactListener).clickContact(nimUserInfo)
}
