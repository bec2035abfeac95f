/*
 * Base for card dialogs that the user cannot dismiss. A subclass supplies the content through
 * getCustomView, and the window is 290dp wide. Callers close it with dismissDialog, which also
 * tells the OnDismissListener.
 */
package com.jalrarix.propertyconsultant.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SizeUtils
import com.jalrarix.propertyconsultant.R

/**
 * Centred card dialog whose content a subclass makes in getCustomView. It closes only through
 * dismissDialog, which then tells the OnDismissListener.
 */
abstract class CommonDialogFragment : DialogFragment() {

    interface OnDismissListener {
        fun dismissFragment()
    }

    private var onDismissListener: OnDismissListener? = null

    abstract fun getCustomView(inflater: LayoutInflater?, container: ViewGroup?): View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTransparentDialog)
        // The back key and taps outside the card do not close it.
        isCancelable = false
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window exists by then.
        dialog?.window?.setLayout(SizeUtils.dp2px(290f), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        getCustomView(inflater, container)

    fun setOnDismissListener(listener: OnDismissListener) {
        onDismissListener = listener
    }

    fun dismissDialog() {
        // Allowing state loss avoids an exception after the host saved its state. The listener is
        // told only after the dismiss.
        dismissAllowingStateLoss()
        onDismissListener?.dismissFragment()
    }

    fun show(activity: FragmentActivity, tag: String) {
        show(activity.supportFragmentManager, tag)
    }
}
