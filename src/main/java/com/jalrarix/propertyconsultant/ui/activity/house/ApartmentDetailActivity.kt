/*
 * Loads one house type by project id, picture id and channel and lays it out. loadData asks
 * ApartmentDetailViewModel for the detail, and the observer passes a non-null result to show. show
 * rebuilds the picture list, with an optional VR entry followed by the type's picture, then
 * refreshes the adapter. It also fills the text fields, putting the daiding string in place of
 * missing or zero values. The result is kept in detail so that openPreview can name the album it
 * builds.
 */
package com.jalrarix.propertyconsultant.ui.activity.house

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.SizeUtils
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.HouseDetailResponse
import com.jalrarix.propertyconsultant.bean.HousePicDetailResponse
import com.jalrarix.propertyconsultant.bean.NewhousePicResponse
import com.jalrarix.propertyconsultant.ui.activity.other.MyX5WebActivity
import com.jalrarix.propertyconsultant.ui.adapter.ApartmentDetailAdapter
import com.jalrarix.propertyconsultant.ui.view.GalleryTransformer
import com.jalrarix.propertyconsultant.utils.BaseObserver2
import com.jalrarix.propertyconsultant.viewmodel.ApartmentDetailViewModel
import com.lanberen.commonlibrary.baseact.BaseActivity
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.Resource
import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.DiscreteScrollView

/**
 * 户型详情: one house type (extras "lp_id", "pic_id", "channel"): its VR entry and picture, the
 * description, area, total price, buildings and analysis. VR opens the web page, the picture the
 * full-screen preview.
 */
class ApartmentDetailActivity : BaseActivity() {
    private val lp_id by lazy {
        // When the extra is missing this is -1, and the request then carries -1.
        intent.getIntExtra("lp_id", -1)
    }

    private val pic_id by lazy {
        intent.getIntExtra("pic_id", -1)
    }

    private val channel by lazy {
        // An absent extra gives an empty channel rather than null.
        intent.getStringExtra("channel") ?: ""
    }

    /**
     * The adapter holds this list by reference, so show changes it in place and then notifies.
     */
    private val pickers = ArrayList<HouseDetailResponse.PicBean>()

    private var detail: HousePicDetailResponse? = null

    /**
     * Lazy, so the adapter is built when initParams assigns it to the picker.
     */
    private val pickerAdapter by lazy {
        ApartmentDetailAdapter(pickers, object : ApartmentDetailAdapter.OnItemClickListener {
            override fun onItemClick(item: HouseDetailResponse.PicBean) {
                // Only the string "1" counts as VR; any other value, null included, opens the
                // preview.
                if (item.isVR == "1") {
                    startActivity(Intent(this@ApartmentDetailActivity, MyX5WebActivity::class.java).putExtra("url", item.vrUrl))
                } else {
                    openPreview(item)
                }
            }
        })
    }

    private val vm by lazy {
        ViewModelProviders.of(this).get(ApartmentDetailViewModel::class.java)
    }

    override fun initViews() = R.layout.activity_apartmentdetail

    override fun initParams() {
        findViewById<TextView>(R.id.tv_nav_title).text = getString(R.string.house_apartment_detail)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener {
            finish()
        }
        val picker = findViewById<DiscreteScrollView>(R.id.picker_apartmentdetail)
        picker.setOrientation(DSVOrientation.HORIZONTAL)
        // Sizes are converted from dp, so they scale with screen density.
        picker.setItemTransformer(GalleryTransformer.Builder()
                .setMinScale(1f)
                .setElevation(SizeUtils.dp2px(10f), SizeUtils.dp2px(4f))
                .setOverlapDistance(SizeUtils.dp2px(-2f))
                .build())
        picker.adapter = pickerAdapter
        // This observer adds nothing on error, so a failed load leaves the fields unfilled.
        vm.housePicDetailResonse.observe(this, object : BaseObserver2<HousePicDetailResponse>(this) {
            override fun onSucess(tResource: Resource<HousePicDetailResponse>?) {
                tResource?.data?.let { show(it) }
            }

            override fun onError(tResource: Resource<HousePicDetailResponse>?) {
            }
        })
    }

    override fun loadData() {
        vm.getHousePicDetail(lp_id, pic_id, channel)
    }

    private fun show(it: HousePicDetailResponse) {
        // Kept so that openPreview can read its name.
        detail = it
        // Clearing first makes a second result replace the list instead of adding to it.
        pickers.clear()
        // the VR tour comes first, as on the house detail
        if (it.isVR == "1" && !TextUtils.isEmpty(it.vr_link)) {
            pickers.add(HouseDetailResponse.PicBean().apply {
                isVR = "1"
                vrUrl = it.vr_link
                // When there is no VR cover image, the type's own picture serves as the cover.
                imageUrl = if (TextUtils.isEmpty(it.vr_img)) it.img_src else it.vr_img
            })
        }
        // The plain picture is added on every call, so the list holds one or two items.
        pickers.add(HouseDetailResponse.PicBean().apply {
            isVR = "0"
            pic_id = it.pic_id
            imageUrl = it.img_src
        })
        pickerAdapter.notifyDataSetChanged()

        findViewById<TextView>(R.id.tv_apartmentdetail_title).text = it.lp_desc
        findViewById<TextView>(R.id.tv_apartmentdetail_area).text =
                if (TextUtils.isEmpty(it.pic_area) || it.pic_area.toFloatOrNull() == 0f) getString(R.string.daiding) else it.pic_area + "㎡"
        findViewById<TextView>(R.id.tv_apartmentdetail_price).text =
                if (TextUtils.isEmpty(it.totalprice) || it.totalprice.toFloatOrNull() == 0f) getString(R.string.daiding) else it.totalprice + "万元/套"
        findViewById<TextView>(R.id.tv_apartmentdetail_building).text =
                if (TextUtils.isEmpty(it.pic_hx_building)) getString(R.string.daiding) else it.pic_hx_building
        val content = findViewById<TextView>(R.id.tv_apartmentdetail_content)
        content.text = it.pic_content
        // With no description, the whole block is hidden, not just its text.
        findViewById<View>(R.id.layout_apartmentdetail_content).visibility =
                if (TextUtils.isEmpty(it.pic_content)) View.GONE else View.VISIBLE
    }

    /** The type's picture in the full-screen preview, as an album of its own. */
    private fun openPreview(item: HouseDetailResponse.PicBean) {
        val album = NewhousePicResponse()
        // The album takes its name from the loaded detail, or stays empty if none has loaded.
        album.a_name = detail?.name ?: ""
        // A single-photo, non-VR album, so the preview opens on this one picture at position 0.
        album.a_count = "1"
        album.a_is_vr = "0"
        album.a_photos = arrayListOf(NewhousePicResponse.APhotosBean().apply {
            p_id = item.pic_id
            p_thumb = item.imageUrl
        })
        startActivity(Intent(this, HouseDetailImagePreviewActivity::class.java)
                .putExtra("NewhousePicList", arrayListOf(album))
                .putExtra("position", 0)
                .putExtra("finalImageUrl", item.pic_id))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dark status-bar content is set before the base class's onCreate runs.
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun setStatusBarColor() = Color.WHITE

    override fun setStatusBarTranslucent() = 0
}
