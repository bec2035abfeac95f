package com.jalrarix.propertyconsultant.ui.activity.im

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalrarix.propertyconsultant.R
import com.lanberen.nimavchatlibrary.ui.fragment.TelFragment
import com.lanberen.nimlibrary.bean.VRUserInfo

/**
 * An incoming video VR viewing call: shows the caller over the current screen with accept and reject
 * (TelFragment).
 */
class InComingAVChatActivity : AppCompatActivity(), TelFragment.TelVRListener {
    companion object {
        @JvmStatic
        fun incomingCall(activity: Activity, account: String, customData: String, sessionId: String, userInfo: VRUserInfo) {
            val intent = Intent(activity, InComingAVChatActivity::class.java)
            intent.putExtra("account", account)
            intent.putExtra("extendMessage", customData)
            intent.putExtra("chatId", sessionId)
            intent.putExtra("userInfo", userInfo)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_layout)
        supportFragmentManager.beginTransaction()
                .replace(R.id.frame_layout_chat, TelFragment.getInstance(intent.getStringExtra("account") ?: ""))
                .commitAllowingStateLoss()
    }

    override fun audioPermission() {
    }

    override fun accept() {
    }

    override fun reject() {
    }

    /** The call is answered or rejected from the screen, not by back. */
    override fun onBackPressed() {
    }
}
