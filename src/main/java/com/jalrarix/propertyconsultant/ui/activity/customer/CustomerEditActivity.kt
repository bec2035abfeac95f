/*
 * Edits an existing customer record passed in the intent, and saves it back through
 * CustomerEditViewModel. The saved purpose and house-layout codes are turned into option labels in
 * the view model's choice collections. Those collections must be filled before the two tag grids
 * are built in posted callbacks. Two range seekbars turn thumb percentages into price and area
 * bounds, where -1 means no upper limit, and are restored from the saved strings after a 400 ms
 * delay. On commit, the labels are turned back into 1-based code strings, written into oldBean and
 * sent to updateCustomer; on success the edited bean is posted on RxBus before the screen closes.
 */
package com.jalrarix.propertyconsultant.ui.activity.customer

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.AccidPhoneResponse
import com.jalrarix.propertyconsultant.bean.CustomerDetailResponse
import com.jalrarix.propertyconsultant.ui.view.RangeSeekbar
import com.jalrarix.propertyconsultant.utils.BaseObserver2
import com.jalrarix.propertyconsultant.viewmodel.CustomerEditViewModel
import com.lanberen.commonlibrary.baseact.BaseActivity
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import kotlinx.android.synthetic.main.layout_editcustomer.*
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor

class CustomerEditActivity:BaseActivity() {
    /**
     * The cast throws if the "value" extra is absent or of another type, so this screen can only
     * be opened with a DetailBean.
     */
    private val oldBean by lazy { intent.getSerializableExtra("value") as CustomerDetailResponse.DetailBean }
    private val vm by lazy { ViewModelProviders.of(this).get(CustomerEditViewModel::class.java) }

    /**
     * Array position plus one is the numeric code kept in purpose and sent on commit, so
     * reordering these labels changes the meaning of saved data.
     */
    private var dest = arrayOf("首次置业", "改善", "投资", "养老", "度假", "其他")
    /**
     * Same position-plus-one coding as dest; entry 0 is the exclusive "no preference" option
     * handled in the grid click listener.
     */
    private var houseType = arrayOf("不限", "单身公寓", "两房", "三房", "四房", "四房以上")

    override fun initParams() {
        findViewById<TextView>(R.id.tv_nav_title).text = "编辑客户"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener {
            finish()
        }

        // onError is empty, so a failed update leaves the screen open with no message.
        vm.updateCustomerResonse?.observe(this, object : BaseObserver2<EmptyResponse>(this) {
            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                ToastUtils.showShort("修改成功")

                // 发送刷新指令
                RxBus.getDefault().post(oldBean)
                RxBus.getDefault().post(AccidPhoneResponse())

                finish()
            }

            override fun onError(tResource: Resource<EmptyResponse>?) {
            }
        })

        // For example "1,3" adds 首次置业 and 投资; an empty purpose splits to a single "" that is
        // skipped. Each code must be from 1 to 6 or the array lookup throws.
        for (str in oldBean.purpose.split(",")) {
            if (str.isNotEmpty()) {
                vm.choiceDest.add(dest[str.toInt() - 1])
            }
        }
        for (str in oldBean.house_layout.split(",")) {
            if (str.isNotEmpty()) {
                vm.choiceHouseType.add(houseType[str.toInt() - 1])
            }
        }
        ed_customeredit_name.setText(oldBean.remarks_name)
        // Thumbs may cross, so the smaller percentage always becomes minPrice. The value is
        // percent × 10.1, because "/ 10 * 10" cancels out in Double. For example, start 20 and end
        // 99.5 give 202 and 1004, and 1004 passes the 1000 cap so maxPrice becomes -1 (no upper
        // limit).
        customeredit_money_range.setOnChangeListener { startPercent, endPercent ->
            if(startPercent>endPercent){
                minPrice = (endPercent * 10.1 / 10 * 10).toInt()
                maxPrice = (startPercent * 10.1 / 10 * 10).toInt()
                if(minPrice>1000){
                    minPrice = -1
                }
                if(maxPrice>1000){
                    maxPrice = -1
                }
            }else{
                minPrice = (startPercent * 10.1 / 10 * 10).toInt()
                maxPrice = (endPercent * 10.1 / 10 * 10).toInt()
                if(minPrice>1000){
                    minPrice = -1
                }
                if(maxPrice>1000){
                    maxPrice = -1
                }
            }
        }
        // Inverse of the listener: percent = value / 10.1, so "100,500" places the thumbs at about
        // 9.9% and 49.5%. The saved budget must contain a comma, or index [1] throws.
        customeredit_money_range.postDelayed({
            val budget = oldBean.budget
            val first = budget.split(",")[0]
            val sec = budget.split(",")[1]
            // "-1,-1" puts both thumbs at the far end; "0,0" and "0,-1" both show the full range.
            if(first=="-1"&&sec=="-1"){
                customeredit_money_range.setPercent(100f, 100f)
            }else if(first=="0"&&sec=="0"){
                customeredit_money_range.setPercent(0f, 100f)
            }else if(first=="0"&&sec=="-1"){
                customeredit_money_range.setPercent(0f, 100f)
            }else if(first=="0"){
                customeredit_money_range.setPercent(0f, sec.toFloat()/10.1f)
            }else if(sec=="-1"){
                customeredit_money_range.setPercent(first.toFloat()/10.1f, 100f)
            }else{
                customeredit_money_range.setPercent(first.toFloat()/10.1f, sec.toFloat()/10.1f)
            }
            // Assigned after setPercent, so the saved values replace anything the change listener
            // may have computed from the rounded percentages.
            minPrice = first.toInt()
            maxPrice = sec.toInt()
        }, 400L)
        // Same mapping as the price bar with factor 2.1 and cap 200: 100% gives 210, which becomes
        // -1.
        addcustomer_area.setOnChangeListener { startPercent, endPercent ->
            if(startPercent>endPercent){
                minMeasure = (endPercent * 2.1 / 10 * 10).toInt()
                maxMeasure = (startPercent * 2.1 / 10 * 10).toInt()
                if(minMeasure>200){
                    minMeasure = -1
                }
                if(maxMeasure>200){
                    maxMeasure = -1
                }
            }else{
                minMeasure = (startPercent * 2.1 / 10 * 10).toInt()
                maxMeasure = (endPercent * 2.1 / 10 * 10).toInt()
                if(minMeasure>200){
                    minMeasure = -1
                }
                if(maxMeasure>200){
                    maxMeasure = -1
                }
            }
        }
        // Restores the area thumbs with value / 2.1, for example "60,120" gives about 28.6% and
        // 57.1%, then keeps the saved numbers as the bounds.
        addcustomer_area.postDelayed({
            val intentional_area = oldBean.intentional_area
            val first = intentional_area.split(",")[0]
            val sec = intentional_area.split(",")[1]
            if(first=="-1"&&sec=="-1"){
                addcustomer_area.setPercent(100f, 100f)
            }else if(first=="0"&&sec=="0"){
                addcustomer_area.setPercent(0f, 100f)
            }else if(first=="0"&&sec=="-1"){
                addcustomer_area.setPercent(0f, 100f)
            }else if(first=="0"){
                addcustomer_area.setPercent(0f, sec.toFloat()/2.1f)
            }else if(sec=="-1"){
                addcustomer_area.setPercent(first.toFloat()/2.1f, 100f)
            }else{
                addcustomer_area.setPercent(first.toFloat()/2.1f, sec.toFloat()/2.1f)
            }
            minMeasure = first.toInt()
            maxMeasure = sec.toInt()
        }, 400L)

        // 初始化置业目的
        grid_customeredit_dest.post {
            // Runs in post so measuredWidth is set; four columns share the width minus three 11 dp
            // gaps. For example, 1080 px at 3x density gives (1080 - 99) / 4 = 245 px. Every
            // fourth cell (index % 4 == 3) has no end margin.
            dest.forEachIndexed { index, s ->
                val layoutParam = GridLayout.LayoutParams()
                if (index % 4 != 3) {
                    layoutParam.marginEnd = SizeUtils.dp2px(11f)
                }
                layoutParam.bottomMargin = SizeUtils.dp2px(10f)
                layoutParam.width = (grid_customeredit_dest.measuredWidth - SizeUtils.dp2px(11f) * 3) / 4
                layoutParam.height = SizeUtils.dp2px(32f)
                val view = LayoutInflater.from(this@CustomerEditActivity)
                    .inflate(R.layout.adapter_customeredit, null, false) as TextView
                view.text = s
                if (vm.choiceDest.contains(s)) {
                    view.backgroundResource = R.drawable.shape_customeredit_sel
                    view.textColor = ContextCompat.getColor(this, R.color.colorPrimary)
                } else {
                    view.backgroundResource = R.drawable.shape_customeredit_nor
                    view.textColor = Color.parseColor("#ff656565")
                }
                // Purposes are multi-select with no exclusive option; each click toggles
                // membership and the cell style together.
                view.setOnClickListener {
                    if (vm.choiceDest.contains(s)) {
                        vm.choiceDest.remove(s)
                        view.backgroundResource = R.drawable.shape_customeredit_nor
                        view.textColor = Color.parseColor("#ff656565")
                    } else {
                        vm.choiceDest.add(s)
                        view.backgroundResource = R.drawable.shape_customeredit_sel
                        view.textColor = ContextCompat.getColor(this, R.color.colorPrimary)
                    }
                }
                grid_customeredit_dest.addView(view, layoutParam)
            }
        }

        // 初始化户型意向
        grid_customeredit_housetype.post {
            houseType.forEachIndexed { index, s ->
                val layoutParam = GridLayout.LayoutParams()
                if (index % 4 != 3) {
                    layoutParam.marginEnd = SizeUtils.dp2px(11f)
                }
                layoutParam.bottomMargin = SizeUtils.dp2px(10f)
                layoutParam.width = (grid_customeredit_housetype.measuredWidth - SizeUtils.dp2px(11f) * 3) / 4
                layoutParam.height = SizeUtils.dp2px(32f)
                val view = LayoutInflater.from(this@CustomerEditActivity)
                    .inflate(R.layout.adapter_customeredit, null, false) as TextView
                view.text = s
                if (vm.choiceHouseType.contains(s)) {
                    view.backgroundResource = R.drawable.shape_customeredit_sel
                    view.textColor = ContextCompat.getColor(this, R.color.colorPrimary)
                } else {
                    view.backgroundResource = R.drawable.shape_customeredit_nor
                    view.textColor = Color.parseColor("#ff656565")
                }
                view.setOnClickListener {
                    if (vm.choiceHouseType.contains(s)) {
                        vm.choiceHouseType.remove(s)
                        view.backgroundResource = R.drawable.shape_customeredit_nor
                        view.textColor = Color.parseColor("#ff656565")
                    } else {
                        // Choosing 不限 clears every other choice and resets every cell's style.
                        // Choosing any other type only drops 不限 and resets cell 0, which relies on
                        // 不限 being the first child added.
                        if (index == 0) {
                            vm.choiceHouseType.clear()
                            for (i in 0 until grid_customeredit_housetype.childCount) {
                                val viewChild = grid_customeredit_housetype.getChildAt(i) as TextView
                                viewChild.backgroundResource = R.drawable.shape_customeredit_nor
                                viewChild.textColor = Color.parseColor("#ff656565")
                            }
                        } else {
                            vm.choiceHouseType.remove("不限")
                            val viewChild = grid_customeredit_housetype.getChildAt(0) as TextView
                            viewChild.backgroundResource = R.drawable.shape_customeredit_nor
                            viewChild.textColor = Color.parseColor("#ff656565")
                        }
                        vm.choiceHouseType.add(s)
                        view.backgroundResource = R.drawable.shape_customeredit_sel
                        view.textColor = ContextCompat.getColor(this, R.color.colorPrimary)
                    }
                }
                grid_customeredit_housetype.addView(view, layoutParam)
            }

            // This listener is attached only inside the house-type grid's post, so commit does
            // nothing until that grid has been built.
            tv_addcustomer_commit.setOnClickListener {
                var indexDest = ""
                // Each chosen label maps to its 1-based position, in the collection's iteration
                // order. For example, choices 投资 then 首次置业 give "3,1," and the trim below gives
                // "3,1"; no choices give "".
                vm.choiceDest.forEach { chosen ->
                    var index = 0
                    dest.forEach { option ->
                        index++
                        if (chosen == option) {
                            indexDest += "$index,"
                        }
                    }
                }
                if (indexDest.indexOf(",") != -1) {
                    indexDest = indexDest.substring(0, indexDest.length - 1)
                }

                var indexHouse = ""
                vm.choiceHouseType.forEach { chosen ->
                    var index = 0
                    houseType.forEach { option ->
                        index++
                        if (chosen == option) {
                            indexHouse += "$index,"
                        }
                    }
                }
                if (indexHouse.indexOf(",") != -1) {
                    indexHouse = indexHouse.substring(0, indexHouse.length - 1)
                }

                oldBean.house_layout = indexHouse
                oldBean.purpose = indexDest
                oldBean.remarks_name = ed_customeredit_name.text.toString()
                // Integer division rounds down to tens, so a min of 505 becomes 500, and a min of
                // -1 becomes 0 because -1 / 10 is 0 in Kotlin. A max of -1 is kept as -1.
                oldBean.budget = "${minPrice/10*10},${if (maxPrice==-1) -1 else (maxPrice/10*10)}"
                oldBean.intentional_area = "${minMeasure/10*10},${if (maxMeasure==-1) -1 else (maxMeasure/10*10)}"

                // Sends the same strings that were just written into oldBean, so the bean posted
                // on success matches what the server received.
                vm.updateCustomer(
                    oldBean.customer_id,
                    ed_customeredit_name.text.toString(),
                    indexDest,
                    indexHouse,
                    "${minPrice/10*10},${if (maxPrice==-1) -1 else (maxPrice/10*10)}",
                    "${minMeasure/10*10},${if (maxMeasure==-1) -1 else (maxMeasure/10*10)}"
                )
            }
        }
    }
    /**
     * Defaults mean no lower bound and no upper limit. The seekbar listeners and the delayed
     * restore overwrite them, and commit reads them.
     */
    private var minPrice = 0
    private var maxPrice = -1
    private var minMeasure = 0
    private var maxMeasure = -1

    override fun loadData() {

    }

    /**
     * Layout resource returned to BaseActivity; the synthetic view references above resolve
     * against it.
     */
    override fun initViews() = R.layout.layout_editcustomer

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so it takes effect ahead of the base class's own setup.
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * White status bar, matching the white navigation bar set in initParams.
     */
    override fun setStatusBarColor() = Color.WHITE

    override fun setStatusBarTranslucent() = 0
}
