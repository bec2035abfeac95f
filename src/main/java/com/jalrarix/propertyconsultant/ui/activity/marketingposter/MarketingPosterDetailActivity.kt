/*
 * Shows a poster image whose URL arrives in the launching intent, and lets the user share it to
 * WeChat Moments, send it to a WeChat friend, or save it to the device. Each of the three buttons
 * stores a choice in choiceNum and calls showNext, which downloads the file into
 * InitParams.CACHE_PATH while a loading dialog is shown. The download callbacks switch to the main
 * thread, close the dialog and act on the stored choice. showNext requires the storage read and
 * write permissions through its annotation, and permissionDenied is the matching handler.
 */
package com.jalrarix.propertyconsultant.ui.activity.marketingposter

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.wxapi.SendWeixinUtils
import com.lanberen.commonlibrary.baseact.BaseActivity
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.mainThread
import com.lanberen.commonlibrary.dialog.NetworkLoadingDialog
import com.lanberen.commonlibrary.network.OKHttpHelper
import com.lanberen.commonlibrary.network.OKHttpUtils
import com.lanberen.commonlibrary.params.InitParams
import com.lanberen.commonlibrary.permission.annotation.NeedPermission
import com.lanberen.commonlibrary.permission.annotation.PermissionDenied
import com.lanberen.imagelibrary.commonutils.Utils

class MarketingPosterDetailActivity : BaseActivity() {

    /**
     * Read once from the "value" extra on first access and null if that extra is absent; the same
     * value feeds both the preview and the download.
     */
    private val filePath: String? by lazy {
        intent.getStringExtra("value")
    }

    /*
        0--->发送到朋友圈
        1--->发送给好友
        2--->保存到本机
     */
    private var choiceNum = -1

    /**
     * Replaced on every showNext call; the callbacks read this field when they fire, not the
     * instance created for their own request.
     */
    private var loadingDialog: NetworkLoadingDialog? = null

    override fun setStatusBarColor(): Int = Color.WHITE

    override fun setStatusBarTranslucent(): Int = 0

    override fun initViews(): Int  = R.layout.activity_marketingposterdetail

    /**
     * Runs before super.onCreate, so it takes effect ahead of whatever setup BaseActivity does
     * there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun initParams() {
        findViewById<TextView>(R.id.tv_nav_title).setText("发海报")
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)

        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener {
            finish()
        }

        // The preview is decoded at 200 by 300 dp converted to pixels, for example 600 by 900 px
        // on a screen with density 3.
        Utils.loadFresco(filePath, SizeUtils.dp2px(200f), SizeUtils.dp2px(300f), findViewById<SimpleDraweeView>(R.id.iv_poster_detail))

        // The choice is stored before the download starts. Tapping another button while a download
        // runs changes which action the earlier download's success callback takes.
        findViewById<LinearLayout>(R.id.layout_marketingposterdetail_friend).setOnClickListener {
            choiceNum = 0
            showNext()
        }

        findViewById<LinearLayout>(R.id.layout_marketingposterdetail_wechat).setOnClickListener {
            choiceNum = 1
            showNext()
        }

        findViewById<LinearLayout>(R.id.layout_marketingposterdetail_save).setOnClickListener {
            choiceNum = 2
            showNext()
        }
    }

    override fun loadData() {
    }

    @NeedPermission(permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    ),deniedDesp = "请授予存储卡读取")
    fun showNext() {
        loadingDialog = NetworkLoadingDialog.getInstance()
        loadingDialog!!.show(this@MarketingPosterDetailActivity)
        // The download and the UI are tied together only through the callbacks, which wrap their
        // work in mainThread so that the dialog and toast calls run on the UI thread.
        OKHttpHelper.getInstance().okHttpUtils.asyncDownload(filePath, InitParams.CACHE_PATH, object :OKHttpUtils.RequestListener
        {
            override fun onStart() {
            }

            // On failure only the dialog is closed, and no message is shown.
            override fun onError() {
                mainThread {
                    loadingDialog!!.close()
                }
            }

            // The string is used as the path of the downloaded file, handed either to WeChat
            // sharing or to the album refresh.
            override fun onSuccess(string: String?) {
                mainThread {
                    loadingDialog!!.close()

                    // Any other value, such as the initial -1, leaves the dialog closed and does
                    // nothing more.
                    when (choiceNum) {
                        0 -> {
                            // true sends to Moments (choice 0), false to a friend (choice 1).
                            SendWeixinUtils.sendWeixinImage(this@MarketingPosterDetailActivity, string, true)
                        }
                        1 -> {
                            SendWeixinUtils.sendWeixinImage(this@MarketingPosterDetailActivity, string, false)
                        }
                        2 -> {
                            Utils.refreshAlbum(this@MarketingPosterDetailActivity, string)
                            ToastUtils.showLong("已保存至手机相册")
                        }
                    }
                }
            }
        },object : OKHttpUtils.ProgressListener
        {
            // Progress is ignored, so the dialog stays up until success or error.
            override fun updateprogress(total: Int, current: Long, progress: Long) {

            }
        })
    }

    @PermissionDenied(permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    ))
    /**
     * This is the handler for denied storage permissions; its body is empty, so nothing more
     * happens here.
     */
    fun permissionDenied() {

    }
}
