/*
 * Settings screen that shows the cache size and offers profile editing, cache clearing and
 * sign-out. The shown size and the clear action cover the same two places: the non-picture entries
 * directly under CACHE_PATH and the app's cacheDir. Clearing also empties Fresco's image caches,
 * which the size never counts. Dependencies are injected in initParams, so okHttpUtils stays null
 * until that has run.
 */
package com.jalrarix.propertyconsultant.ui.activity.my

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.facebook.drawee.backends.pipeline.Fresco
import com.jalrarix.propertyconsultant.PropertyConsultantApp
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.utils.OtherUtils
import com.lanberen.commonlibrary.baseact.BaseActivity
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.OKHttpUtils
import com.lanberen.commonlibrary.params.InitParams
import java.io.File
import java.io.FileFilter
import javax.inject.Inject

/**
 * Settings: edit the profile, clear the cache and sign out.
 */
class SettingActivity : BaseActivity() {

    @Inject
    @JvmField
    var okHttpUtils: OKHttpUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs ahead of super.onCreate, so the dark status bar style is in place before the base
        // class does its own setup.
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews(): Int = R.layout.activity_setting

    override fun initParams() {
        (Utils.getApp() as PropertyConsultantApp).appComponent.plusAct().inject(this)
        findViewById<TextView>(R.id.tv_nav_title).text = getString(R.string.setting_title)
        findViewById<android.view.View>(R.id.ib_nav_left).setOnClickListener { finish() }
        findViewById<android.view.View>(R.id.tv_setting_userinfo).setOnClickListener {
            // the profile to edit is the certified one
            if (OtherUtils.checkAuth(this)) {
                startActivity(Intent(this, UpdateUserInfoActivity::class.java))
            }
        }
        findViewById<android.view.View>(R.id.layout_setting_cache).setOnClickListener {
            // Deletes only entries that pass notSaved, so saved posters in the same folder
            // survive.
            FileUtils.deleteFilesInDirWithFilter(InitParams.CACHE_PATH, notSaved)
            FileUtils.deleteAllInDir(cacheDir)
            Fresco.getImagePipeline().clearCaches()
            // Recomputed after the deletes, so the label shows what is left (usually zero).
            showCacheSize()
            ToastUtils.showShort(R.string.setting_cache_cleared)
        }
        findViewById<android.view.View>(R.id.tv_setting_signout).setOnClickListener {
            val dialog = ChoiceDialog.getInstanceByChoice(getString(R.string.setting_signout_ask),
                    getString(R.string.setting_signout), getString(R.string.setting_cancel))
            // Only the positive choice signs out; the cancel choice does nothing here.
            dialog.setOnDialogPosListener { OtherUtils.signOut(this) }
            dialog.show(this)
        }
    }

    override fun loadData() {
        showCacheSize()
    }

    /** What in CACHE_PATH is cache: all but the pictures, which keep the posters the user saved to the album. */
    private val notSaved = FileFilter { !ImageUtils.isImage(it) }

    private fun showCacheSize() {
        // listFiles gives null for a missing folder, which orEmpty turns into 0. coerceAtLeast
        // keeps a negative length from lowering the total. Example: three non-picture files of
        // 1024 bytes plus a 2048-byte cacheDir add up to 5120 bytes, shown as about 5 KB with one
        // decimal.
        val size = File(InitParams.CACHE_PATH).listFiles(notSaved).orEmpty().sumOf { FileUtils.getLength(it).coerceAtLeast(0) } +
                FileUtils.getLength(cacheDir).coerceAtLeast(0)
        findViewById<TextView>(R.id.tv_setting_cache).text = ConvertUtils.byte2FitMemorySize(size, 1)
    }


    override fun setStatusBarColor(): Int = Color.WHITE

    override fun setStatusBarTranslucent(): Int = 0
}
