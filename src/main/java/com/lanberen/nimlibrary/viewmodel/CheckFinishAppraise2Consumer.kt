/*
 * Handles the result of the appraisal check: an AppraiseResponse with rate 0 calls showPop, and
 * any other AppraiseResponse goes to changeUI.
 */
package com.lanberen.nimlibrary.viewmodel

import com.lanberen.nimlibrary.bean.AppraiseResponse
import com.lanberen.nimlibrary.util.PDUtils
import io.reactivex.functions.Consumer

internal class CheckFinishAppraise2Consumer(private val showPop: () -> Unit,
                                            private val changeUI: (Any) -> Unit) : Consumer<Any> {

    override fun accept(t: Any?) {
        if (t is AppraiseResponse) {
            if (t.data.rate == 0) {
                showPop()
            } else {
                changeUI(t)
            }
        }
        // The dialog is dismissed for any input, even a string, which is otherwise dropped.
        PDUtils.getInstance().dismiss()
    }
}
