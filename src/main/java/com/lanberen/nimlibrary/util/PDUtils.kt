package com.lanberen.nimlibrary.util

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/** The IM library's one "please wait" dialog. */
class PDUtils private constructor() {
    private var dialog: Dialog? = null

    fun show(activity: Activity) {
        dismiss()
        dialog = Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            setCancelable(false)
            show()
        }
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    companion object {
        private val single by lazy { PDUtils() }

        @JvmStatic
        fun getInstance(): PDUtils = single
    }
}
