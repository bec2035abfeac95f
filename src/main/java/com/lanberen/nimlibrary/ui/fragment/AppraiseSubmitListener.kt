/*
 * Submit-button handler for the appraisal popup: it hides the keyboard, dismisses the popup and
 * sends ratingNum with the typed text for the message uuid, handing over an
 * AppraiseSubmittedCallback that reads its fields from this listener.
 */
package com.lanberen.nimlibrary.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.PopupWindow

import cn.dreamtobe.kpswitch.util.KeyboardUtil

import com.blankj.utilcode.util.ToastUtils
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * 评价popup提交按钮点击
 */
internal class AppraiseSubmitListener(val fragment: NimConversationFragment, val ed_appraise: EditText, val popupWindow: PopupWindow, val rootView: View, val imMessage: IMMessage, val extras: HashMap<String, String>?) : View.OnClickListener {
    override fun onClick(v: View) {
        // A ratingNum of "0" means no star was chosen, so nothing is sent.
        if (fragment.ratingNum == "0") {
            ToastUtils.showShort("请您选择星级后再提交")
            return
        }
        KeyboardUtil.hideKeyboard(ed_appraise)
        popupWindow.dismiss()
        fragment.vm?.sendFinishAppraise2(rootView.context, imMessage.uuid, fragment.ratingNum, ed_appraise.text.toString(), AppraiseSubmittedCallback(this))
    }
}
