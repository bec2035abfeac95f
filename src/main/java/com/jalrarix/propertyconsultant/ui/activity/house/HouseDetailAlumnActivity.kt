/*
 * Shows a property's photo album, grouped by category, from the list passed in the
 * "NewhousePicList" extra. For each category it adds a title giving the name and count, then a
 * three-column grid of thumbnails. The views are built inside a post callback, so the root's
 * measured width is known when the cells are sized. Tapping a thumbnail works out its position
 * across all categories and opens HouseDetailImagePreviewActivity with the full list, that
 * position and the photo's p_id.
 */
package com.jalrarix.propertyconsultant.ui.activity.house

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import com.blankj.utilcode.util.SizeUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.NewhousePicResponse
import com.lanberen.commonlibrary.baseact.BaseActivity
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.imagelibrary.commonutils.Utils
import kotlinx.android.synthetic.main.activity_housedetailalumn.*

/**
 * 楼盘相册
 */
class HouseDetailAlumnActivity: BaseActivity() {
    // Read on first access, inside the post callback. A missing extra makes the cast to a non-null
    // list throw.
    val beans: ArrayList<NewhousePicResponse> by lazy {
        intent.getSerializableExtra("NewhousePicList") as ArrayList<NewhousePicResponse>
    }

    override fun initViews(): Int {
        return R.layout.activity_housedetailalumn
    }

    override fun initParams() {
        findViewById<TextView>(R.id.tv_nav_title).text="楼盘相册"
        nav_layout.setBackgroundColor(Color.WHITE)
        ib_nav_left.setImageResource(R.mipmap.ic_arrow_black_left)
        ib_nav_left.setOnClickListener {
            finish()
        }
    }

    override fun loadData() {
        // Before the first layout pass, measuredWidth is 0, so cells sized outside this post
        // callback would have no usable width.
        layout_housedetail_alumn_root.post {
            for (bean in beans) {
                // 楼盘相册-》分类名称
                val layoutParams=LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(0, SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(14f))

                val tvName=TextView(this)
                tvName.text="${bean.a_name}（${bean.a_count}）"
                tvName.setTextColor(Color.parseColor("#212121"))
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                layout_housedetail_alumn_root.addView(tvName, layoutParams)

                // 楼盘相册-》相片列表
                val layout=GridLayout(this)
                layout.columnCount=3
                layout_housedetail_alumn_root.addView(layout)

                for ((j, innerBean) in bean.a_photos.withIndex()) {
                    val cellParams= GridLayout.LayoutParams()
                    cellParams.height=SizeUtils.dp2px(78f)
                    // Three cells share the width left after two 8dp gaps, for example a 360px
                    // root at 8dp = 16px gives (360 - 32) / 3 = 109px. Integer division drops any
                    // remainder.
                    cellParams.width=(layout_housedetail_alumn_root.measuredWidth-SizeUtils.dp2px(8f)*2)/3
                    // Index 2, 5, 8 and so on is the last column, which gets no right margin so
                    // that three cells and two gaps fit the row. Every cell gets the 8dp bottom
                    // margin.
                    if (j%3==2) {
                        cellParams.setMargins(0, 0, 0, SizeUtils.dp2px(8f))
                    }
                    else {
                        cellParams.setMargins(0, 0, SizeUtils.dp2px(8f), SizeUtils.dp2px(8f))
                    }
                    // 楼盘相册
                    val simpleDraweeView=LayoutInflater.from(this).inflate(R.layout.adapter_convenientbanner, null, false)
                    simpleDraweeView.setOnClickListener {
                        var lastImageUrl=""
                        var position=0
                        // index of the photo across all categories
                        var index=0
                        for (inner in beans) {
                            for (photo in inner.a_photos) {
                                // Matches on p_thumb rather than on the clicked object. If thumbs
                                // are duplicated, the last match wins both position and p_id.
                                if (photo.p_thumb==innerBean.p_thumb) {
                                    lastImageUrl=innerBean.p_id
                                    position=index
                                }
                                index++
                            }
                        }
                        startActivity(Intent(this, HouseDetailImagePreviewActivity::class.java).also {
                            it.putExtra("NewhousePicList", beans)
                            it.putExtra("position", position)
                            it.putExtra("finalImageUrl", lastImageUrl)
                        })
                    }
                    // The cast requires the root of adapter_convenientbanner to be a
                    // SimpleDraweeView, otherwise it throws ClassCastException.
                    Utils.loadFresco(innerBean.p_thumb, 108f, 78f, simpleDraweeView as SimpleDraweeView)
                    layout.addView(simpleDraweeView, cellParams)
                }
            }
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
