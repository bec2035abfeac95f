/*
 * Runs after an appraisal is submitted: it records the returned rate and content under the message
 * uuid and relabels the listener's root view with an underlined 已评价 link that reopens the
 * appraised popup. It then builds a finish-appraisal message from deepClone() of the fragment's
 * "messageExtra" argument and sends it.
 */
package com.lanberen.nimlibrary.ui.fragment

import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.lanberen.nimlibrary.bean.AppraiseResponse
import com.lanberen.nimlibrary.bean.ExtraMessageItem
import com.lanberen.nimlibrary.manager.UserManager

internal class AppraiseSubmittedCallback(private val outer: AppraiseSubmitListener) : (AppraiseResponse) -> Unit {
    override fun invoke(response: AppraiseResponse) {
        UserManager.setAppariseClick(outer.imMessage.uuid, response.data.rate.toString(), response.data.content)
        SpanUtils.with(outer.rootView as TextView).append("请您对我的服务做出评价 ").append("已评价").setUnderline().setClickSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                outer.fragment.showHasAppraisePopup(response)
            }
        }).create()

        // 发送一条评价完成消息
        val messageExtraItem = (outer.fragment.arguments!!.getSerializable("messageExtra") as ExtraMessageItem).deepClone() as ExtraMessageItem
        // The listener's extras replace the clone's only when they are non-null and non-empty;
        // otherwise the clone keeps its own.
        if (outer.extras != null && outer.extras.size > 0) {
            messageExtraItem.extras = outer.extras
        }
        if (outer.fragment.isSendUserInfoAfterSend) {
            messageExtraItem.showtext = outer.fragment.arguments!!.getString("userInfo")
        }
        val imMessageFinishAppraise = outer.fragment.vm!!.prepareFinishAppraise(messageExtraItem)
        // prepareFinishAppraise may return null, and in that case no message is sent.
        if(imMessageFinishAppraise!=null) {
            outer.fragment.vm!!.refreshSendIMMessage(imMessageFinishAppraise)
        }
    }
}
