/*
 * Shows the detail screen for one property listing, identified by the lp_id and channel extras
 * that jumpToHouseDetail puts on the intent. loadData asks the view model for the listing, and the
 * observer registered in initParams fills the tab pager, the picture carousel, the tags, the
 * price, the address and other fields from that one response. A carousel tap or a tap on the image
 * count stores a pending openType (plus choicePic for a tap) and requests the picture list. The
 * second observer then reads that pending state to open either a single-image preview or the full
 * album, and resets it. The share button only acts once houseDetailResponse is set, and sends both
 * share kinds from background threads.
 */
package com.jalrarix.propertyconsultant.ui.activity.house

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.tabs.TabLayout
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.HouseDetailResponse
import com.jalrarix.propertyconsultant.bean.NewhousePicResponse
import com.jalrarix.propertyconsultant.bean.Tab2TopResponse
import com.jalrarix.propertyconsultant.bean.UserConfig
import com.jalrarix.propertyconsultant.ui.activity.other.MyX5WebActivity
import com.jalrarix.propertyconsultant.ui.adapter.HouseDetailPickerAdapter
import com.jalrarix.propertyconsultant.ui.fragment.HouseDetailFragment
import com.jalrarix.propertyconsultant.ui.view.GalleryTransformer
import com.jalrarix.propertyconsultant.utils.BaseObserver2
import com.jalrarix.propertyconsultant.utils.OtherUtils
import com.jalrarix.propertyconsultant.viewmodel.HouseDetailViewModel
import com.jalrarix.propertyconsultant.wxapi.SendWeixinUtils
import com.lanberen.commonlibrary.baseact.BaseActivity
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.commonlibrary.views.actionsheet.fragment.ActionSheetFragment
import com.lanberen.commonlibrary.views.actionsheet.fragment.CustomActionSheetFragment
import com.yarolegovich.discretescrollview.DSVOrientation
import kotlinx.android.synthetic.main.activity_housedetail.*
import kotlinx.android.synthetic.main.share_layout.view.*

class HouseDetailActivity : BaseActivity() {
    override fun setStatusBarTranslucent() = 0

    override fun setStatusBarColor() = Color.WHITE

    companion object {
        /**
         * The extra keys here must match the ones the lazy lp_id and channel properties read back,
         * or the screen loads with -1 and null.
         */
        fun jumpToHouseDetail(context: Context, lpId: Int, channel: String) {
            val intent = Intent(context, HouseDetailActivity::class.java)
            intent.putExtra("lp_id", lpId)
            intent.putExtra("channel", channel)
            context.startActivity(intent)
        }
    }

    var fragment: CustomActionSheetFragment? = null

    // Set before every getNewhousePic call (picker tap or "view all" tap) and read when the
    // picture list arrives. NULL until a tap, so a list redelivered to a recreated screen opens nothing.
    var openType = OpenType.NULL

    // Read lazily on first use, which is after the intent exists. Falls back to -1 when the extra
    // is absent.
    private val lp_id by lazy {
        intent.getIntExtra("lp_id", -1)
    }

    private val channel by lazy {
        // Null when the extra is absent. It is passed unchanged to both view-model requests.
        intent.getStringExtra("channel")
    }

    // Parallel to titles, so titles[i] labels fragments[i]. Both lists are filled only by the
    // detail observer, and HouseDetailFragmentAdapter reads them by position.
    private val fragments: ArrayList<Fragment> by lazy {
        ArrayList<Fragment>()
    }
    private val titles: ArrayList<String> by lazy {
        ArrayList<String>()
    }

    // Carousel items. Any VR entry is added first and the listing's regular pictures follow, so a
    // panorama always sits at position 0.
    private val pickers: ArrayList<HouseDetailResponse.PicBean> by lazy {
        ArrayList<HouseDetailResponse.PicBean>()
    }

    // A VR item opens its vrUrl directly in the web activity. Any other item records its pic_id
    // and requests the picture list; the preview is only opened later, when the newhousePicResonse
    // observer receives that list.
    private val pickerAdapter: HouseDetailPickerAdapter by lazy {
        HouseDetailPickerAdapter(pickers, object :HouseDetailPickerAdapter.OnItemClickListener{
            override fun onItemClick(item: HouseDetailResponse.PicBean) {
                if (item.isVR=="1") {
                    val intent = Intent(this@HouseDetailActivity, MyX5WebActivity::class.java)
                    intent.putExtra("url", item.vrUrl)
                    startActivity(intent)
                } else {
                    openType = OpenType.PIC
                    choicePic = item.pic_id
                    vm?.getNewhousePic(lp_id, channel)
                }
            }
        })
    }

    // pic_id of the last tapped carousel picture. It is compared against each photo's p_id to find
    // where the preview should start.
    var choicePic: String? = null

    // Set on every successful detail delivery, even when its data is null. The share button does
    // nothing while this is null.
    var houseDetailResponse: HouseDetailResponse?=null

    // The result is not returned here. It arrives through houseDetailResonse, whose observer is
    // registered in initParams.
    override fun loadData() {
        vm?.getHouseDetail(lp_id, channel)
    }

    // viewModel
    private var vm: HouseDetailViewModel? = null

    // Registers both observers and wires the static views. The detail observer must be in place
    // for loadData's result to be rendered.
    override fun initParams() {
        vm = ViewModelProviders.of(this).get(HouseDetailViewModel::class.java)
        vm?.houseDetailResonse?.observe(this, object : BaseObserver2<HouseDetailResponse>() {
            override fun onSucess(tResource: Resource<HouseDetailResponse>?) {
                houseDetailResponse=tResource?.data
                // The content container is made visible even if the delivered data turns out to be
                // null.
                coor_housedetail.visibility=View.VISIBLE
                tResource?.data?.let {
                    // title
                    if (Integer.parseInt(it.newsTotal) > 0) {
                        titles.add("项目动态")
                        titles.add("项目详情")
                        fragments.add(HouseDetailFragment.initHouseDetailFragment(2, it.lp_id.toInt(), it.channel))
                        fragments.add(HouseDetailFragment.initHouseDetailFragment(3, it.lp_id.toInt(), it.channel))
                    } else {
                        titles.add("项目详情")
                        fragments.add(HouseDetailFragment.initHouseDetailFragment(3, it.lp_id.toInt(), it.channel))
                    }
                    // fragment
                    tab_housedetail.tabGravity = TabLayout.GRAVITY_FILL
                    tab_housedetail.tabMode = TabLayout.MODE_SCROLLABLE
                    vp_housedetail.adapter = HouseDetailFragmentAdapter(supportFragmentManager)
                    // A limit of 2 keeps both pages alive in the two-tab case, so neither fragment
                    // is destroyed while the user switches tabs.
                    vp_housedetail.offscreenPageLimit = 2
                    tab_housedetail.setupWithViewPager(vp_housedetail)
                    // The selected tab gets a custom TextView label. Clearing customView on
                    // unselect makes that tab fall back to its default rendering.
                    tab_housedetail.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabReselected(tab: TabLayout.Tab?) {
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                            tab!!.customView = null
                        }

                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            highLightTab(tab)
                        }
                    })
                    // The listener is attached after setupWithViewPager has already selected the
                    // first tab, so that initial selection is highlighted by hand here.
                    highLightTab(tab_housedetail.getTabAt(0))
                    // 处理全景
                    if (it.vr_pic != null && it.vr_pic.size != 0) {
                        val masterItem = HouseDetailResponse.PicBean()
                        masterItem.isVR = "1"
                        masterItem.vrUrl = it.vr_pic[0].vrUrl
                        masterItem.imageUrl = it.vr_pic[0].imageUrl
                        pickers.add(masterItem)
                        tv_housedetail_isvr.visibility = View.VISIBLE
                        tv_housedetail_isvr.setOnClickListener { _ ->
                            val intent = Intent(this@HouseDetailActivity, MyX5WebActivity::class.java)
                            intent.putExtra("url", it.vr_pic[0].vrUrl)
                            startActivity(intent)
                        }
                    } else {
                        tv_housedetail_isvr.visibility = View.GONE
                    }
                    if (it.pic != null) {
                        pickers.addAll(it.pic)
                    }
                    // picker
                    pickerAdapter.notifyDataSetChanged()
                    // The placeholder appears only when there is neither a VR entry nor any
                    // regular picture.
                    if (pickers.size == 0) {
                        iv_housedetail_nopic.visibility = View.VISIBLE
                    }
                    // An empty imageCount is displayed as "0".
                    tv_housedetail_imagecount.text = if (it.imageCount.isEmpty()) "0" else it.imageCount
                    // 详情
                    tv_housedetail_title.text = it.lp_name
                    if (it.lp_tag_name.size == 0) {
                        layout_housedetail_tag.visibility = View.GONE
                    } else {
                        // At most three tags are shown. For example, five tags produce three
                        // TextViews, each with 2dp left and top margins and a 13dp right margin.
                        for (i in 0 until ( if (it.lp_tag_name.size>3) 3 else it.lp_tag_name.size )) {
                            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            layoutParams.setMargins(SizeUtils.dp2px(2f), SizeUtils.dp2px(2f), SizeUtils.dp2px(13f), 0)
                            val textView = TextView(this@HouseDetailActivity).apply {
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                                text = it.lp_tag_name[i]
                                setPadding(SizeUtils.dp2px(3f), SizeUtils.dp2px(1f), SizeUtils.dp2px(3f), SizeUtils.dp2px(1f))
                                setTextColor(Color.parseColor("#229AFF"))
                                setBackgroundResource(R.drawable.shape_blue_tag)
                            }
                            layout_housedetail_tag.addView(textView, layoutParams)
                        }
                    }
                    tv_housedetail_price.text = it.lp_price_info
                    // TextUtils.isEmpty treats both null and "" as empty, and either one hides the
                    // selling-point line.
                    if (TextUtils.isEmpty(it.lp_selling)) {
                        layout_housedetail_subtitle.visibility = View.GONE
                    } else {
                        layout_housedetail_subtitle.text = it.lp_selling
                    }
                    // The row is hidden for an empty open time, but the text is still assigned.
                    layout_housedetail_selltime.visibility = if (it.lp_kptime.isEmpty()) View.GONE else View.VISIBLE
                    tv_housedetail_selltime.text = it.lp_kptime
                    layout_housedetail_address.visibility = if (it.lp_loc.isEmpty()) View.GONE else View.VISIBLE
                    tv_housedetail_address.text = it.lp_loc
                    // lat and lng are strings converted when the address is tapped; a non-numeric
                    // value throws NumberFormatException at that point. Both "name" and "address"
                    // carry lp_name.
                    tv_housedetail_address.setOnClickListener { _ ->
                        val intent = Intent(this@HouseDetailActivity, MapHouseActivity::class.java)
                        intent.putExtra("name", it.lp_name)
                        intent.putExtra("lati", it.lat.toDouble())
                        intent.putExtra("longti", it.lng.toDouble())
                        intent.putExtra("addressdetail", it.lp_loc)
                        intent.putExtra("address", it.lp_name)
                        startActivity(intent)
                    }
                    // The same newsTotal test as above picks the indexes. With news, fragments[0]
                    // is the kind-2 tab and fragments[1] the kind-3 tab; without news,
                    // fragments[0] is the kind-3 tab. updateTab2Top receives a freshly
                    // constructed, unfilled Tab2TopResponse.
                    if (Integer.parseInt(it.newsTotal) > 0) {
                        // 刷新tab2顶部
                        val tab2TopResponse = Tab2TopResponse()
                        (fragments[0] as HouseDetailFragment).updateTab2Top(tab2TopResponse)
                        // 刷新tab3，楼盘详情
                        (fragments[1] as HouseDetailFragment).updateTab3()
                    } else {
                        // 刷新tab3，楼盘详情
                        (fragments[0] as HouseDetailFragment).updateTab3()
                    }
                }
            }

            // Failures are ignored, so the content container is never made visible by this
            // observer on error.
            override fun onError(tResource: Resource<HouseDetailResponse>?) {
            }
        })

        vm?.newhousePicResonse?.observe(this, object : BaseObserver2<List<NewhousePicResponse>>(this) {
            override fun onSucess(tResource: Resource<List<NewhousePicResponse>>?) {
                tResource?.data?.let {
                    // 排除VR(只需要图片)
                    val newhousePicList = ArrayList<NewhousePicResponse>()
                    // Groups whose a_is_vr is "1" are dropped, because the preview and album
                    // screens only show pictures.
                    for (item in it.filter { it.a_is_vr != "1" }) {
                        newhousePicList.add(item)
                    }
                    // count reaches the 1-based position of the tapped photo across all groups in
                    // order. For example, with groups of 3 and 4 photos and a match on the second
                    // photo of the second group, count = 3 + 2 = 5 and position = 4. With no
                    // match, position is the last photo; with no photos at all, it is -1.
                    if (openType == OpenType.PIC) {
                        var count = 0
                        L@ for (item in newhousePicList) {
                            for (photo in item.a_photos) {
                                count++
                                if (photo.p_id == choicePic!!) {
                                    break@L
                                }
                            }
                        }
                        val intent = Intent(this@HouseDetailActivity, HouseDetailImagePreviewActivity::class.java)
                        intent.putExtra("NewhousePicList", newhousePicList)
                        // 查看图片，默认打开位置点中的图片
                        intent.putExtra("position", count - 1)
                        intent.putExtra("finalImageUrl", choicePic!!)
                        startActivity(intent)
                    } else if (openType == OpenType.COUNT) {
                        val intent = Intent(this@HouseDetailActivity, HouseDetailAlumnActivity::class.java)
                        intent.putExtra("NewhousePicList", newhousePicList)
                        startActivity(intent)
                    }
                    // Clearing the pending action means a later delivery of the same list does not
                    // open another screen.
                    openType = OpenType.NULL
                }
            }

            override fun onError(tResource: Resource<List<NewhousePicResponse>>?) {
            }
        })

        // Sets up the shared navigation bar: a back arrow that finishes the activity and a share
        // icon on the right.
        findViewById<TextView>(R.id.tv_nav_title).text="楼盘详情"
        nav_layout.setBackgroundColor(Color.WHITE)
        ib_nav_left.setImageResource(R.mipmap.ic_arrow_black_left)
        ib_nav_left.setOnClickListener {
            finish()
        }
        ib_nav_right.setImageResource(R.mipmap.ic_share)
        ib_nav_right.setOnClickListener {
            // Sharing is ignored until a detail response has been stored.
            houseDetailResponse?:return@setOnClickListener
            val shareLayout = LayoutInflater.from(this@HouseDetailActivity).inflate(R.layout.share_layout, null, false)
            // This local fragment shadows the class property. The OK and cancel callbacks are
            // empty, so dismissal is handled only by the share layout's own buttons.
            val fragment = ActionSheetFactory.createCustomActionSheetFragment(this@HouseDetailActivity, "", "",
                    -1, "", -1, "", -1, false, shareLayout, object : ActionSheetFragment.OnOKListener {
                override fun onOKClick(any: Any?) {
                }
            }, object : ActionSheetFragment.OnCancelListener {
                override fun onCancelClick() {
                }
            })
            shareLayout.tv_cancel.setOnClickListener {
                fragment.dismiss()
            }
            shareLayout.share_circle_layout.setOnClickListener {
                // A null lp_thumb is sent as an empty thumbnail. The title and description passed
                // below are the same string: user name, listing name, price, district and address.
                val thumb=if (houseDetailResponse!!.lp_thumb!=null) houseDetailResponse!!.lp_thumb else ""
                Thread(Runnable {
                    SendWeixinUtils.sendWeixin(this@HouseDetailActivity,
                            UserConfig.readUserName() + '-'+houseDetailResponse!!.lp_name+"  价格："+ houseDetailResponse!!.lp_price_info
                                    +"，区属："+ houseDetailResponse!!.lp_dist_name
                                    +"，地址："+ houseDetailResponse!!.lp_loc,
                            houseDetailResponse!!.link,
                            UserConfig.readUserName() + '-'+houseDetailResponse!!.lp_name+"  价格："+ houseDetailResponse!!.lp_price_info
                                    +"，区属："+ houseDetailResponse!!.lp_dist_name
                                    +"，地址："+ houseDetailResponse!!.lp_loc,
                            thumb,
                            true
                            )
                }).start()
                fragment.dismiss()
            }
            shareLayout.share_wechat_layout.setOnClickListener {
                Thread(Runnable {
                    // The shared card image is a bitmap rendered from layout_housedetail_share.
                    // The mini-program path carries the city, channel, house id and phone as query
                    // parameters.
                    val bitmap = OtherUtils.getViewBitmap(this@HouseDetailActivity, layout_housedetail_share)
                    SendWeixinUtils.sendWXMiniProgram(this@HouseDetailActivity, bitmap,
                            "pages/card/houseDetails/houseDetails?city=" + UserConfig.readCity() + "&channel=" + houseDetailResponse!!.channel + "&houseId=" + houseDetailResponse!!.lp_id + "&phone=" + UserConfig.readMobilePhone(),
                            houseDetailResponse!!.lp_name+ "  "+ houseDetailResponse!!.lp_dist_name+ "  "+ houseDetailResponse!!.lp_price_info,
                            houseDetailResponse!!.lp_name+ "  "+ houseDetailResponse!!.lp_dist_name+ "  "+ houseDetailResponse!!.lp_price_info,
                            2.5f)
                }).start()
                fragment.dismiss()
            }
        }
        // Horizontal carousel. A min scale of 1 keeps every item full size, and the negative
        // overlap distance sets the spacing between neighbouring cards.
        picker_housedetail.setOrientation(DSVOrientation.HORIZONTAL)
        picker_housedetail.setItemTransformer(
                GalleryTransformer.Builder()
                        .setMinScale(1f)
                        .setElevation(SizeUtils.dp2px(10f), SizeUtils.dp2px(4f))
                        .setOverlapDistance(SizeUtils.dp2px(-2f))
                        .build())
        picker_housedetail.adapter = pickerAdapter
        // 查看全部
        tv_housedetail_imagecount.setOnClickListener {
            openType = OpenType.COUNT
            vm?.getNewhousePic(lp_id, channel)
        }
    }

    // applyDimension with COMPLEX_UNIT_PX returns its input unchanged, so the size set is 16sp.
    // tab!! throws if the tab is null.
    private fun highLightTab(tab: TabLayout.Tab?) {
        val textView = TextView(this)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16f, resources.displayMetrics))
        textView.setTextColor(Color.parseColor("#121212"))
        textView.text = tab!!.text
        tab.customView = textView
    }

    // Reads the outer activity's lists. The count comes from fragments, so titles must hold at
    // least as many entries for getPageTitle to work.
    inner class HouseDetailFragmentAdapter(val manager: FragmentManager) : FragmentPagerAdapter(manager) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): String {
            return titles[position]
        }
    }

    /**
     * 查看楼盘详情
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, that is, before the base activity's own setup.
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    // COUNT代表点击全部，查看楼盘全部照片；PIC代表点击picker，查看单张图片；NULL代表无待处理操作
    enum class OpenType {
        COUNT,
        PIC,
        NULL
    }

    // Layout the base activity inflates. The synthetic view references used throughout come from
    // this layout and from share_layout.
    override fun initViews(): Int {
        return R.layout.activity_housedetail
    }
}
