package com.jalrarix.propertyconsultant.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalrarix.propertyconsultant.R
import java.util.Random

/**
 * Picture-code check asked before more SMS codes are sent in one day: the user retypes the
 * characters shown beside the input. A match closes the dialog with dismiss(true), cancel with
 * dismiss(false); a wrong entry shows a new code.
 */
class VCodeFragment : DialogFragment() {

    interface onOKListener {
        fun dismiss(confirmed: Boolean)
    }

    private var okListener: onOKListener? = null
    private var code = ""

    fun setOkListener(listener: onOKListener) {
        okListener = listener
    }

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
        val view = inflater.inflate(R.layout.dialog_vcode, container, false)
        val tvCode = view.findViewById<TextView>(R.id.tv_vcode_code)!!
        val edInput = view.findViewById<EditText>(R.id.ed_vcode_input)!!
        refreshCode(tvCode)
        // Tapping the code shows another one.
        tvCode.setOnClickListener { refreshCode(tvCode) }
        view.findViewById<TextView>(R.id.tv_vcode_cancel)!!.setOnClickListener {
            dismissAllowingStateLoss()
            okListener?.dismiss(false)
        }
        view.findViewById<TextView>(R.id.tv_vcode_ok)!!.setOnClickListener {
            if (edInput.text.toString().trim().equals(code, ignoreCase = true)) {
                dismissAllowingStateLoss()
                okListener?.dismiss(true)
            } else {
                ToastUtils.showShort(R.string.vcode_wrong)
                edInput.setText("")
                refreshCode(tvCode)
            }
        }
        return view
    }

    private fun refreshCode(tvCode: TextView) {
        val random = Random()
        code = (1..CODE_LENGTH).map { CODE_CHARS[random.nextInt(CODE_CHARS.length)] }.joinToString("")
        tvCode.text = code
    }

    companion object {
        private const val CODE_LENGTH = 4
        // Letters and digits that cannot be confused with each other (no 0/O, 1/I/L).
        private const val CODE_CHARS = "23456789ABCDEFGHJKMNPQRSTUVWXYZ"
    }
}
