package com.jalrarix.propertyconsultant.ui.activity.house

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import com.jalrarix.propertyconsultant.BR
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.ProjectDetailResponse
import com.jalrarix.propertyconsultant.databinding.ActivityProjectdetailBinding
import com.lanberen.commonlibrary.baseact.BaseDataBindingActivity
import com.lanberen.commonlibrary.commonutils.BarUtils
import kotlinx.android.synthetic.main.activity_projectdetail.*

/**
 * 项目信息
 */
class ProjectDetailActivity: BaseDataBindingActivity<ActivityProjectdetailBinding>() {
    override fun initViews(): Int {
        return R.layout.activity_projectdetail
    }

    // Requires a "ProjectDetail" extra; a missing one makes the cast throw. setVariable takes the
    // id of the layout's variable, BR.response. With any other value, setVariable returns false
    // and nothing is shown.
    override fun loadData() {
        // BR.response is the data binding variable id of the project detail
        viewDataBinding.setVariable(BR.response, intent.getSerializableExtra("ProjectDetail") as ProjectDetailResponse)
    }

    override fun initParams() {
        findViewById<TextView>(R.id.tv_nav_title).text="项目信息"
        nav_layout.setBackgroundColor(Color.WHITE)
        ib_nav_left.setImageResource(R.mipmap.ic_arrow_black_left)
        ib_nav_left.setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }
}
