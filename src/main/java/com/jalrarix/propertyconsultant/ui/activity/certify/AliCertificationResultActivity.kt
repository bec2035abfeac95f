/*
 * Hands control straight back to the certification screen once this result screen's data loads, so
 * it shows only briefly. The intent flags reuse an existing CertificationActivtiy rather than
 * stacking a new one.
 */
package com.jalrarix.propertyconsultant.ui.activity.certify

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.databinding.ActivityAlicertificationresultBinding
import com.lanberen.commonlibrary.baseact.BaseDataBindingActivity
import com.lanberen.commonlibrary.commonutils.BarUtils

class AliCertificationResultActivity:BaseDataBindingActivity<ActivityAlicertificationresultBinding>() {
    override fun initViews(): Int = R.layout.activity_alicertificationresult

    override fun loadData() {
        // loadData is the only hook here with work in it, so the jump back happens as soon as the
        // base class runs its data stage.
        backToStart()
    }

    override fun initParams() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setDark(this)
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    private fun backToStart() {
        val intent= Intent(this,CertificationActivtiy::class.java)
        // With CLEAR_TOP plus SINGLE_TOP, a CertificationActivtiy already in the task has
        // everything above it cleared, this screen included, and receives onNewIntent instead of
        // being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }
}
