/*
 * Drives the answer and hang-up buttons for the call held in the shared BaseAVManager.avChatData,
 * with the labels filled from that call's extra JSON. Answering asks the host for the microphone,
 * then calls accept2. On success the screen switches to the talking state and the reject button
 * becomes hang-up. Failure or an exception ends the call. hangUp ends the call with NIM, clears
 * the shared call, tells the host, and finishes the host activity.
 */
package com.lanberen.nimavchatlibrary.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.lanberen.nimavchatlibrary.R
import com.lanberen.nimavchatlibrary.manager.BaseAVManager
import com.netease.nimlib.sdk.avchat.AVChatCallback
import com.netease.nimlib.sdk.avchat.AVChatManager

import org.json.JSONObject

/**
 * The VR viewing call screen for the call in BaseAVManager.avChatData: who calls, answer, and reject (hang up
 * once answered). The host activity implements TelVRListener.
 */
class TelFragment : Fragment() {

    interface TelVRListener {
        /** Asks for the microphone before answering. */
        fun audioPermission()

        fun accept()

        fun reject()
    }

    companion object {
        @JvmStatic
        fun getInstance(account: String): Fragment {
            val fragment = TelFragment()
            val bundle = Bundle()
            bundle.putString("account", account)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set in onAttach by a cast, so a host that does not implement TelVRListener throws
     * ClassCastException on attach.
     */
    private var listener: TelVRListener? = null
    private lateinit var tvState: TextView
    private lateinit var btnAccept: Button
    private lateinit var btnReject: Button

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as TelVRListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.nimav_fragment_tel, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // (android-all marks findViewById @Nullable, hence the !!.)
        view.findViewById<TextView>(R.id.nimav_tv_caller)!!.text = callerName()
        // A missing cardInfo leaves the text null, and a missing houseTitle gives an empty string.
        view.findViewById<TextView>(R.id.nimav_tv_house)!!.text = callData("cardInfo")?.optString("houseTitle")
        tvState = view.findViewById(R.id.nimav_tv_state)!!
        btnAccept = view.findViewById(R.id.nimav_btn_accept)!!
        btnReject = view.findViewById(R.id.nimav_btn_reject)!!
        btnAccept.setOnClickListener { accept() }
        btnReject.setOnClickListener { hangUp() }
    }

    /** A part ("customer", "cardInfo") of the call's JSON, if there is one. */
    private fun callData(name: String): JSONObject? = try {
        // No call, no extra, or an extra that is not a JSON object makes the constructor throw,
        // and the catch turns that into null.
        JSONObject(BaseAVManager.avChatData?.extra ?: "").optJSONObject(name)
    } catch (e: Exception) {
        null
    }

    /** The customer's nickname from the call data, else the caller's account. */
    private fun callerName(): String {
        val data = BaseAVManager.avChatData ?: return ""
        // Falls back to the account when customer is missing, when the nickname is missing, or
        // when the nickname is empty.
        return callData("customer")?.optString("customerNickname")?.takeIf { it.isNotEmpty() } ?: data.account
    }

    private fun accept() {
        // With no call in progress, the button does nothing.
        val data = BaseAVManager.avChatData ?: return
        // The permission request is only started here. accept2 runs at once without waiting for
        // its outcome.
        listener?.audioPermission()
        AVChatManager.getInstance().accept2(data.chatId, object : AVChatCallback<Void> {
            override fun onSuccess(t: Void?) {
                // The callback can arrive after the fragment has left its activity, so the views
                // and the host are not touched then.
                if (!isAdded) {
                    return
                }
                tvState.setText(R.string.nimav_talking)
                btnAccept.visibility = View.GONE
                btnReject.setText(R.string.nimav_hangup)
                listener?.accept()
            }

            override fun onFailed(code: Int) {
                // The call is gone (the caller hung up).
                hangUp()
            }

            override fun onException(exception: Throwable?) {
                hangUp()
            }
        })
    }

    private fun hangUp() {
        // hangUp2 runs only while a call is held. Since the call is cleared right after, a second
        // hangUp skips it but still notifies the host and finishes the activity.
        BaseAVManager.avChatData?.let {
            AVChatManager.getInstance().hangUp2(it.chatId, null)
        }
        BaseAVManager.avChatData = null
        listener?.reject()
        activity?.finish()
    }
}
