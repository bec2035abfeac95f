/*
 * Supplies the content view for a dialog fragment by inflating the finish-certify layout and
 * making its commit text close the dialog.
 */
package com.jalrarix.propertyconsultant.ui.fragment.certify

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.ui.fragment.CommonDialogFragment

/**
 * 完成认证fragment
 */
class CertifyFragment : CommonDialogFragment() {

    override fun getCustomView(inflater: LayoutInflater?, container: ViewGroup?): View {
        // The inflater must not be null, or this throws a NullPointerException. Passing false for
        // attachToRoot returns the inflated view itself rather than the container.
        val view = inflater!!.inflate(R.layout.fragment_finishcertify, container, false)
        view.findViewById<TextView>(R.id.tv_finishcertify_commit).setOnClickListener {
            dismissDialog()
        }
        return view
    }

}
