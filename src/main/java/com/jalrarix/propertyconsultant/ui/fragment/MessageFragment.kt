/*
 * Hosts a chat list and a TelFragment as child fragments in two containers, and two tab headers
 * that switch between them. The IM tab only hides the tel container, while the tel tab shows it
 * and refreshes TelFragment. Both tabs restyle their title colour and underline. The public
 * methods are for outside callers: they open a conversation, delete a chat entry, or map the
 * client's login status onto a tip text and progress bar.
 */
package com.jalrarix.propertyconsultant.ui.fragment

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.impl.CustomerUIImpl
import com.jalrarix.propertyconsultant.ui.activity.IndexActivity
import com.jalrarix.propertyconsultant.ui.activity.im.NimConversationActivity
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.nimlibrary.ui.fragment.NimChatListFragment

import kotlinx.android.synthetic.main.fragment_message.*
import org.jetbrains.anko.textColor

class MessageFragment : BaseFragment() {

    /**
     * Both children stay null until initParams creates them, so every later use goes through a
     * safe call.
     */
    private var conversationFragment:NimChatListFragment?=null
    private var telFragment:TelFragment?=null

    override fun initParams() {
        BarUtils.adjustStatusBar(context as IndexActivity,view.findViewById<ViewGroup>(R.id.layout_message_root),0)
        view.findViewById<TextView>(R.id.tv_nav_title).text="消息"
        view.findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)

        telFragment=TelFragment()
        conversationFragment= NimChatListFragment.getInstanceWithCustomerUI(CustomerUIImpl())
        // Each child gets its own transaction, and commitAllowingStateLoss does not throw if the
        // fragment's state is already saved, but the change can be lost on restore.
        childFragmentManager.beginTransaction()
                .replace(R.id.layout_messagefragment, conversationFragment!!, "messagefragment")
                .commitAllowingStateLoss()
        childFragmentManager.beginTransaction()
                .replace(R.id.layout_telfragment, telFragment!!, "telfragment")
                .commitAllowingStateLoss()

        // Only the tel container is hidden here, and the chat-list container is never touched, so
        // the chat list shows whenever the tel container is gone.
        layout_message_im.setOnClickListener {
            layout_telfragment.visibility= View.GONE
            //切换样式
            tv_message_im.textColor = Color.parseColor("#1266FF")
            view_message_im.visibility= View.VISIBLE
            tv_message_tel.textColor = Color.parseColor("#ff999999")
            view_message_tel.visibility= View.GONE
        }

        // TelFragment is refreshed every time this tab is picked, not only the first time.
        layout_message_tel.setOnClickListener {
            layout_telfragment.visibility= View.VISIBLE
            telFragment?.update()
            //切换样式
            tv_message_im.textColor = Color.parseColor("#ff999999")
            view_message_im.visibility= View.GONE
            tv_message_tel.textColor = Color.parseColor("#1266FF")
            view_message_tel.visibility= View.VISIBLE
        }
    }

    /**
     * Refreshes TelFragment whenever this fragment is shown again, even when the IM tab is the one
     * selected.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!isHidden) {
            telFragment?.update()
        }
    }

    /**
     * context!! throws if the fragment is no longer attached when this is called.
     */
    fun clickRecentContact(recentContact: RecentContact) {
        NimConversationActivity.gotoConversationActivity(context!!, recentContact.contactId)
    }

    fun deleteRecentContact(recentContact: RecentContact) {
        conversationFragment?.deleteRecentContact(recentContact.contactId)
    }

    /**
     * LOGINED hides both views, LOGINING or CONNECTING shows only the progress bar, and every
     * other status shows only the tip text.
     */
    fun refreshClientStatus(statusCode: StatusCode) {
        when (statusCode) {
            StatusCode.LOGINED -> {
                tv_chatlist_tip.visibility = View.GONE
                pb_chatlist_tip.visibility = View.GONE
            }
            StatusCode.LOGINING, StatusCode.CONNECTING -> {
                tv_chatlist_tip.visibility = View.GONE
                pb_chatlist_tip.visibility = View.VISIBLE
            }
            else -> {
                tv_chatlist_tip.visibility = View.VISIBLE
                pb_chatlist_tip.visibility = View.GONE
            }
        }
    }

    override fun loadData() {

    }

    override fun initViews(): Int {
        return R.layout.fragment_message
    }
}
