/*
 * Shows the message history of one IM account inside a plain white navigation layout. openActivity
 * passes the account as the "account" extra, and initParams reads it back and places a
 * NimConversationHistoryFragment for it into layout_conversation. The activity also acts as that
 * fragment's ConversationListener, so links and house cards tapped in the history open in
 * MyX5WebActivity.
 */
package com.jalrarix.propertyconsultant.ui.activity.im

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.ui.activity.other.MyX5WebActivity
import com.lanberen.commonlibrary.baseact.BaseActivity
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.nimlibrary.bean.HouseItem
import com.lanberen.nimlibrary.ui.fragment.NimConversationHistoryFragment

class NimHistoryActivity: BaseActivity(), NimConversationHistoryFragment.ConversationListener {
    companion object {
        @JvmStatic
        fun openActivity(context: Context, account: String) {
            val intent = Intent(context, NimHistoryActivity::class.java)
            intent.putExtra("account", account)
            context.startActivity(intent)
        }
    }

    override fun initParams() {
        // The nav views come from the layout returned by initViews and are restyled here: white
        // bar, black back arrow that finishes the activity, fixed title.
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_nav_title).text = "历史消息"

        // 获取会话account
        val account = intent.getStringExtra("account")

        // 加载历史记录
        supportFragmentManager?.beginTransaction()?.run {
            // If the "account" extra is missing, null is passed to getInstance unchanged; the
            // second argument is always false here.
            replace(R.id.layout_conversation, NimConversationHistoryFragment.getInstance(account, false))
        }?.commitAllowingStateLoss()
    }

    override fun initViews(): Int = R.layout.activity_nim_conversation

    override fun loadData() {

    }

    override fun setStatusBarColor(): Int = Color.WHITE

    override fun setStatusBarTranslucent(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // setDark is called before super.onCreate, so it takes effect ahead of anything the base
        // class does during creation.
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun jumpToWeb(url: String) {
        var surl = url
        if (!TextUtils.isEmpty(surl) && surl.startsWith("www.")) {
            surl = "http://$url"
        }
        val intent = Intent(this, MyX5WebActivity::class.java)
        intent.putExtra("url", surl)
        startActivity(intent)
    }

    override fun openHouseCard(houseItem: HouseItem?) {
        // A null card is ignored, so no page opens.
        if (houseItem == null) {
            return
        }

        // The card's houseTitle and cpUrl are sent as "title" and "url"; unlike jumpToWeb, no
        // scheme is added to cpUrl.
        val intent = Intent(this, MyX5WebActivity::class.java)
        intent.putExtra("title", houseItem.houseTitle)
        intent.putExtra("url", houseItem.cpUrl)
        startActivity(intent)
    }
}
