package com.jalrarix.propertyconsultant.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SizeUtils
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.impl.TranparentImpl

/**
 * First-run notice shown over the splash on a see-through window. It can only be closed with its
 * button, which hands control back to the host (a TranparentImpl) through showRule().
 */
class TransparentDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTransparentDialog)
        isCancelable = false
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(SizeUtils.dp2px(290f), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_transparent, container, false)
        view.findViewById<TextView>(R.id.tv_transparent_agree)!!.setOnClickListener {
            dismissAllowingStateLoss()
            (activity as TranparentImpl).showRule()
        }
        return view
    }

    fun show(activity: FragmentActivity, tag: String) {
        show(activity.supportFragmentManager, tag)
    }
}
