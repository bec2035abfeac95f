/*
 * Handles an appraisal result for one message: it stores the rate and content in UserManager under
 * the message uuid, relabels the view, then opens the already-appraised popup.
 */
package com.lanberen.nimlibrary.ui.fragment

import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.lanberen.nimlibrary.bean.AppraiseResponse
import com.lanberen.nimlibrary.manager.UserManager

/**
 * 已评价显示
 */
internal class AlreadyAppraisedCallback(val fragment: NimConversationFragment, private val imMessage: IMMessage, private val view: View) : (AppraiseResponse) -> Unit {
    override fun invoke(response: AppraiseResponse) {
        UserManager.setAppariseClick(imMessage.uuid, response.data.rate.toString(), response.data.content)
        // The cast requires the passed view to be a TextView; create() puts the built text on that
        // view.
        SpanUtils.with(view as TextView).append("请您对我的服务做出评价 ").append("已评价").setUnderline().setClickSpan(AppraisedLinkSpan(this, response)).create()
        fragment.showHasAppraisePopup(response)
    }
}
