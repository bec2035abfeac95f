/*
 * Click span for the 已评价 text set by AlreadyAppraisedCallback; each click reopens the fragment's
 * already-appraised popup with the stored response.
 */
package com.lanberen.nimlibrary.ui.fragment

import android.text.style.ClickableSpan
import android.view.View

import com.lanberen.nimlibrary.bean.AppraiseResponse

internal class AppraisedLinkSpan(private val outer: AlreadyAppraisedCallback, private val response: AppraiseResponse) : ClickableSpan() {
    override fun onClick(widget: View) {
        outer.fragment.showHasAppraisePopup(response)
    }
}
