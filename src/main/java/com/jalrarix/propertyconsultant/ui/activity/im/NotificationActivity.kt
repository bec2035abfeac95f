/*
 * Routes a tapped IM notification to the right screen and then finishes itself at the end of
 * onCreate. When the intent carries the notify-content extra, the first IMMessage in the list
 * picks the target, depending on Params.isFirst. Without that extra, a session saved earlier in
 * SPUtils under "sessionID" and "sessionType" is opened and then cleared. These saved keys link
 * the two branches: one branch writes them before handing off to SplashActivity, and a later
 * launch without the extra uses them up.
 */
package com.jalrarix.propertyconsultant.ui.activity.im

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.SPUtils
import com.jalrarix.propertyconsultant.params.Params
import com.jalrarix.propertyconsultant.ui.activity.IndexActivity
import com.jalrarix.propertyconsultant.ui.activity.SplashActivity
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.lanberen.nimavchatlibrary.manager.BaseAVManager

class NotificationActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            // If the extra key is present but holds null, the splash screen is started and null
            // falls through, skipping all message checks below.
            val serializable = intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT") ?: run {
                val intent = Intent(this, SplashActivity::class.java)
                startActivity(intent)
                null
            }
            // Only a non-empty list whose first element is an IMMessage is handled; any other
            // payload starts nothing before finish.
            if (serializable!=null && serializable is ArrayList<*>) {
                val messages = serializable as ArrayList<*>?
                if (messages!!.size > 0 && messages[0] is IMMessage) {
                    val imMessage = messages[0] as IMMessage
                    // 在当前activity判断是否启动splash页面
                    if (Params.isFirst) {
                        // 单条消息直接启动会话页面
                        if (messages.size == 1) {
                            // With exactly one message, the conversation for its sessionId opens
                            // directly.
                            NimConversationActivity.gotoConversationActivity(this, imMessage.sessionId)
                        } else {
                            // 多条消息且没有音视频通话时回到首页
                            if (BaseAVManager.avChatData==null) {
                                // With two or more messages and avChatData null, CLEAR_TOP with
                                // SINGLE_TOP brings an existing IndexActivity forward instead of
                                // stacking a new one; when avChatData is set, nothing is started
                                // at all.
                                val intent = Intent(this, IndexActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                startActivity(intent)
                            }
                        }
                    } else {
                        // Splash页未开启，保存会话信息后启动Splash页
                        val intent = Intent(this, SplashActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        // The type is stored as the string form of its numeric value; the branch
                        // below only checks that it is non-empty and opens the session by id
                        // alone.
                        SPUtils.getInstance().put("sessionID", imMessage.sessionId)
                        SPUtils.getInstance().put("sessionType", imMessage.sessionType.value.toString())
                        startActivity(intent)
                    }
                }
            }
        } else {
            if (Params.isFirst) {
                // 存在已保存的会话信息时直接启动会话页
                val id = SPUtils.getInstance().getString("sessionID", "")
                val type = SPUtils.getInstance().getString("sessionType", "")
                // Both keys must be non-empty to open the conversation, but both are removed
                // either way, so a saved session is used at most once.
                if (id.isNotEmpty() && type.isNotEmpty()) {
                    NimConversationActivity.gotoConversationActivity(this, id)
                }

                SPUtils.getInstance().remove("sessionID")
                SPUtils.getInstance().remove("sessionType")
            } else {
                // Without the extra and before Params.isFirst is set, the splash screen is started
                // and any saved keys are left for a later launch.
                val intent = Intent(this, SplashActivity::class.java)
                startActivity(intent)
            }
        }
        finish()
    }
}
