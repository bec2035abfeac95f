/*
 * Brings up the incoming VR call screen from the background and hosts the TelFragment that runs
 * it. The companion functions wake the screen with a one-minute wake lock. They then either send a
 * PendingIntent straight at this activity or, on Android Q and above, post a high-priority
 * full-screen notification with id 999 that launches it. onCreate shows the window over the lock
 * screen, cancels that same notification, reads the house and chat ids from the "extendMessage"
 * JSON and the "chatId" extra, and turns message notifications off until onDestroy turns them back
 * on.
 */
package com.jalrarix.propertyconsultant.ui.activity.im

import android.Manifest
import android.content.Context
import android.content.Intent
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.text.TextUtils
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonObject
import com.jalrarix.propertyconsultant.R
import com.lanberen.commonlibrary.permission.annotation.NeedPermission
import com.lanberen.commonlibrary.permission.annotation.PermissionDenied
import com.lanberen.nimavchatlibrary.ui.fragment.TelFragment
import com.lanberen.nimlibrary.manager.MessageManager
import com.lanberen.nimlibrary.manager.UserManager

import org.json.JSONObject

class TelAVChatActivity : AppCompatActivity(), TelFragment.TelVRListener {
    companion object {
        @JvmStatic
        fun gotoTelAVChatActivity(extraMessage: String, chatId: String) {
            // 唤醒手机
            val powerManager = Utils.getApp().getSystemService(Context.POWER_SERVICE) as PowerManager
            // ACQUIRE_CAUSES_WAKEUP with FULL_WAKE_LOCK turns the screen on as the lock is
            // acquired. It is held for up to a minute while the call rings, then ends by itself.
            val wl = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.FULL_WAKE_LOCK, "VideoChat")
            wl.acquire(60 * 1000L)
            // 跳转界面操作
            val intent = Intent(Utils.getApp(), TelAVChatActivity::class.java)
            intent.putExtra("extendMessage", extraMessage)
            intent.putExtra("chatId", chatId)
            // NEW_TASK is required because the activity is started from the application context
            // rather than from an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // FLAG_UPDATE_CURRENT, so a call after an earlier one carries its own message and chat id.
            val pendingIntent = PendingIntent.getActivity(Utils.getApp(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            try {
                // The pending intent is sent at once; if it was cancelled, the exception is only
                // logged.
                pendingIntent.send()
            } catch (e: PendingIntent.CanceledException) {
                e.printStackTrace()
            }
        }

        // Android Q及以上通过全屏通知发起带看
        @JvmStatic
        fun gotoTelAVChatActivityByQ(extraMessage: String, chatId: String) {
            // 唤醒手机
            val powerManager = Utils.getApp().getSystemService(Context.POWER_SERVICE) as PowerManager
            val wl = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.FULL_WAKE_LOCK, "VideoChat")
            // This is the same one-minute wake lock as above; it is taken before the JSON is
            // parsed, so it is held even if parsing throws.
            wl.acquire(60 * 1000L)

            // Unlike initData, this parsing is not wrapped in try: a payload lacking
            // customer.customerNickname or cardInfo.houseTitle throws a JSONException out of this
            // function before any notification is posted.
            val jsonObject = JSONObject(extraMessage)
            val userInfo = jsonObject.getJSONObject("customer")
            val nickName = userInfo.getString("customerNickname")
            val jsonInfo = jsonObject.getJSONObject("cardInfo")
            val houseTitle = jsonInfo.getString("houseTitle")

            // Below Q only the wake lock is taken here. The Q check also covers the API 26
            // requirement of NotificationChannel.
            if (Build.VERSION_CODES.Q<=Build.VERSION.SDK_INT) {
                val intent = Intent(Utils.getApp(), TelAVChatActivity::class.java)
                intent.putExtra("extendMessage", extraMessage)
                intent.putExtra("chatId", chatId)
                // Request code 100 differs from the 0 used above, so the two launch paths keep
                // separate pending intents.
                val pendingIntent = PendingIntent.getActivity(Utils.getApp(), 100, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                val manager = Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Registering the "VR" channel again with the same id does not create a duplicate
                // channel.
                val mChannel = NotificationChannel("VR", "service", NotificationManager.IMPORTANCE_HIGH)
                mChannel.enableLights(true)
                mChannel.lightColor = ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary)
                mChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                mChannel.setBypassDnd(true)
                manager.createNotificationChannel(mChannel)
                // A full-screen intent with high priority and the alarm category lets the system
                // launch the activity directly on a locked device, or show a heads-up notification
                // otherwise.
                val notification = NotificationCompat.Builder(Utils.getApp(), "VR")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("淘房用户${nickName}发起VR带看")
                        .setContentText(houseTitle)
                        .setWhen(System.currentTimeMillis())
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setCategory(NotificationCompat.CATEGORY_ALARM)
                        .setFullScreenIntent(pendingIntent, true)
                        .build()
                // Id 999 is the one onCreate cancels, so this notification goes away once the call
                // screen opens.
                manager.notify(999, notification)
            }
        }
    }

    /**
     * These three fields are filled by initData from the intent; each stays null if its step is
     * not reached.
     */
    private var houseId: String? = null
    private var houseType: String? = null
    private var chatId: String? = null

    /**
     * Builds the request parameters: an empty houseType defaults to "secondhouse", and an empty
     * houseId or chatId becomes "". For example, houseType null, houseId "12" and chatId null give
     * lplx "secondhouse", lpid "12", hhid "".
     */
    private fun getParamJson(): JsonObject {
        val paramObject = JsonObject()
        val houseTypeParam = if (TextUtils.isEmpty(houseType)) "secondhouse" else houseType
        val houseIdParam = if (TextUtils.isEmpty(houseId)) "" else houseId
        val chatIdParam = if (TextUtils.isEmpty(chatId)) "" else chatId
        paramObject.addProperty("lplx", houseTypeParam)
        paramObject.addProperty("lpid", houseIdParam)
        paramObject.addProperty("hhid", chatIdParam)
        return paramObject
    }

    /**
     * Annotated with RECORD_AUDIO and a denial message; permissionDenied below carries the
     * matching denial annotation.
     */
    @NeedPermission(permissions = [Manifest.permission.RECORD_AUDIO], deniedDesp = "请授予麦克风权限")
    fun showNext() {
    }

    @PermissionDenied(permissions = [Manifest.permission.RECORD_AUDIO])
    fun permissionDenied() {

    }

    /**
     * This TelVRListener callback routes into the annotated showNext.
     */
    override fun audioPermission() {
        showNext()
    }

    override fun accept() {
    }

    override fun reject() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lock-screen flags are added before setContentView, so the window shows over the
        // keyguard, turns the screen on and keeps it on while the call screen is visible.
        super.onCreate(savedInstanceState)
        // 唤醒手机
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_fragment_layout)

        // 沉浸式状态栏
        BarUtils.setStatusBarColor(this, Color.argb(0, 0, 0, 0))

        // 清除带看通知
        val manager = Utils.getApp().getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Cancels id 999, the full-screen notification posted by gotoTelAVChatActivityByQ, so it
        // does not linger once this screen is up.
        manager.cancel(999)

        // 解析数据
        initData()
        // initData runs first, so the ids are set before the fragment is created; TelFragment gets
        // the first element of the account pair from UserManager.
        supportFragmentManager.beginTransaction()
                .replace(R.id.frame_layout_chat, TelFragment.getInstance(UserManager.getUserAccount().first))
                .commitAllowingStateLoss()
        // 关闭消息提醒
        MessageManager.enableMsgNotification(false)
    }

    /**
     * Any failure is caught and logged, such as a missing extendMessage or a cardInfo without
     * houseId or type. Fields set before the failing step keep their values, so chatId is read
     * first and survives a bad JSON body.
     */
    private fun initData() {
        try {
            chatId = intent?.getStringExtra("chatId")
            val body = intent?.getStringExtra("extendMessage")
            val jsonObject = JSONObject(body)
            val jsonInfo = jsonObject.getJSONObject("cardInfo")
            houseId = jsonInfo.getString("houseId")
            houseType = jsonInfo.getString("type")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Back presses are ignored, so the back key cannot close the call screen.
     */
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // 恢复消息提醒
        MessageManager.enableMsgNotification(true)
    }
}
