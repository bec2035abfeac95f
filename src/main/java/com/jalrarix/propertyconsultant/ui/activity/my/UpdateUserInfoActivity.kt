/*
 * Lets the user edit their profile: avatar, WeChat number, company and work age, with the name and
 * city shown read-only. The screen starts with values from UserConfig, and vm.path holds either
 * the stored avatar URL or a local cropped file. Each edit calls canCommit, which swaps the commit
 * button's background and returns whether all fields are filled. On commit, a local image is
 * uploaded first and the value the upload callback returns is sent to updatePersion. A successful
 * update closes the screen. Picking an avatar moves through onActivityResult: a camera or gallery
 * result is cropped, and the crop result replaces the avatar and vm.path.
 */
package com.jalrarix.propertyconsultant.ui.activity.my

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProviders

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.UserConfig
import com.jalrarix.propertyconsultant.utils.BaseObserver2
import com.jalrarix.propertyconsultant.utils.OtherUtils
import com.jalrarix.propertyconsultant.viewmodel.UpdateUserInfoViewModel
import com.jakewharton.rxbinding3.widget.textChanges
import com.lanberen.commonlibrary.baseact.BaseActivity
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.commonlibrary.views.actionsheet.fragment.ActionSheetFragment
import com.lanberen.commonlibrary.views.wheelview.LoopView
import com.lanberen.imagelibrary.camera.CameraPreviewActivity
import com.lanberen.imagelibrary.commonutils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class UpdateUserInfoActivity : BaseActivity() {

    /**
     * Resolved on first use through ViewModelProviders scoped to this activity, so every access
     * shares one instance with its path and choiceYear.
     */
    private val vm: UpdateUserInfoViewModel by lazy {
        ViewModelProviders.of(this@UpdateUserInfoActivity).get(UpdateUserInfoViewModel::class.java)
    }

    /**
     * Picker labels where index i means work age i + 1, so the eight entries cover ages 1 to 8.
     */
    val year: ArrayList<String> by lazy {
        ArrayList<String>()
    }

    override fun initViews() = R.layout.activity_updateuserinfo

    /**
     * The response observer is attached before any update can start, and each field is filled
     * before its text watcher subscribes.
     */
    override fun initParams() {
        year.add("一年")
        year.add("二年")
        year.add("三年")
        year.add("四年")
        year.add("五年")
        year.add("六年")
        year.add("七年")
        year.add("八年以上")

        findViewById<TextView>(R.id.tv_nav_title).text = "修改资料"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        // On success, a toast says so and the screen closes. Errors get no handling here.
        vm.updatePersionResponse?.observe(this, object : BaseObserver2<EmptyResponse>(this@UpdateUserInfoActivity) {
            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                ToastUtils.showShort("修改成功")
                finish()
            }

            override fun onError(tResource: Resource<EmptyResponse>?) {
            }
        })

        // 默认头像
        Utils.loadFresco(UserConfig.readHeadImageUrl(), SizeUtils.dp2px(56f), SizeUtils.dp2px(56f), findViewById<SimpleDraweeView>(R.id.iv_updateuserinfo_avatar))
        // Starting with the stored URL lets an unchanged avatar pass the commit check without a
        // new upload.
        vm.path = UserConfig.readHeadImageUrl()
        findViewById<SimpleDraweeView>(R.id.iv_updateuserinfo_avatar).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                vm.choicePic(this@UpdateUserInfoActivity)
            }
        })

        // 默认名称
        findViewById<TextView>(R.id.tv_updateuserinfo_name).text = UserConfig.readUserName()

        // 默认城市，不可修改
        findViewById<TextView>(R.id.tv_updateuserinfo_city).text = UserConfig.readCityName()

        // 默认微信
        findViewById<AppCompatEditText>(R.id.tv_updateuserinfo_wx).setText(UserConfig.readWxNumber())
        // RxBinding's textChanges emits the current text on subscribe, so canCommit also runs once
        // here to set the button's first state.
        compositeDisposable.add(
                findViewById<AppCompatEditText>(R.id.tv_updateuserinfo_wx).textChanges()
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<CharSequence> {
                    override fun accept(t: CharSequence) {
                        canCommit()
                    }
                }))

        // 默认公司
        findViewById<AppCompatEditText>(R.id.tv_updateuserinfo_company).setText(UserConfig.readCompany())
        compositeDisposable.add(
                findViewById<AppCompatEditText>(R.id.tv_updateuserinfo_company).textChanges()
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<CharSequence> {
                    override fun accept(t: CharSequence) {
                        canCommit()
                    }
                }))

        // 默认年份
        vm.choiceYear = UserConfig.readWorkage().toInt()
        // The stored work age is 1-based, so "3" sets choiceYear to 3 and shows year[2].
        findViewById<TextView>(R.id.tv_updateuserinfo_year).text = year[vm.choiceYear - 1]

        // 保存
        findViewById<TextView>(R.id.tv_updateuserinfo_commit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (canCommit()) {
                    // A path without "http" is taken as a local file. For example, a cropped image
                    // path is uploaded first, and updatePersion runs only if the callback's value
                    // is non-null.
                    if (vm.path.indexOf("http") == -1) {
                        vm.uploadPic(vm.path) {
                            if (it != null) {
                                vm.updatePersion(findViewById<AppCompatEditText>(R.id.tv_updateuserinfo_wx).text.toString(),
                                        vm.choiceYear.toString(),
                                        findViewById<AppCompatEditText>(R.id.tv_updateuserinfo_company).text.toString(),
                                        it)
                            }
                        }
                    } else {
                        // 提交
                        vm.updatePersion(findViewById<AppCompatEditText>(R.id.tv_updateuserinfo_wx).text.toString(),
                                vm.choiceYear.toString(),
                                findViewById<AppCompatEditText>(R.id.tv_updateuserinfo_company).text.toString(),
                                vm.path)
                    }
                }
            }
        })

        // 年份
        findViewById<TextView>(R.id.tv_updateuserinfo_year).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // A new picker view is inflated on each tap, so no selection carries over between
                // openings.
                val view = LayoutInflater.from(this@UpdateUserInfoActivity).inflate(R.layout.view_actionsheet_one_looper_view, null, false)
                val loopView = view.findViewById(R.id.loop_view) as LoopView
                OtherUtils.initLooper(loopView, year, 0)

                ActionSheetFactory.createCustomActionSheetFragment(this@UpdateUserInfoActivity,
                        "", "", -1,
                        "确定", ContextCompat.getColor(this@UpdateUserInfoActivity, R.color.colorPrimary),
                        "取消", Color.parseColor("#666666"),
                        true, view, object : ActionSheetFragment.OnOKListener {
                    override fun onOKClick(`object`: Any?) {
                        findViewById<TextView>(R.id.tv_updateuserinfo_year).text = year[loopView.selectedItem]
                        // This converts the picker's 0-based index back to the 1-based work age.
                        // Picking index 2 stores 3, which initParams reads back as year[2].
                        vm.choiceYear = loopView.selectedItem + 1
                        // Refreshes the commit button, since a work age was just chosen.
                        canCommit()
                    }

                }, object : ActionSheetFragment.OnCancelListener {
                    override fun onCancelClick() {
                    }
                })
            }
        })
    }

    override fun loadData() {}

    override fun setStatusBarTranslucent() = 0

    override fun setStatusBarColor() = Color.WHITE

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Lazy, so the text watchers in initParams can add to it although it is declared further down.
     */
    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes both text-change subscriptions so they stop calling canCommit after
        // the views are gone.
        compositeDisposable.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other result code, such as a cancelled picker, change nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                102 -> {
                    // 拍照
                    val path = data?.extras?.getString("path")!!
                    // The captured photo goes to CameraPreviewActivity under request 111, whose
                    // result is then sent on to cropping.
                    val intent = Intent(this, CameraPreviewActivity::class.java)
                    intent.putExtra("path", path)
                    startActivityForResult(intent, 111)
                }
                105 -> {
                    // 选图
                    val list = data?.extras?.getStringArrayList("choiceImages")!!
                    // Only the first chosen image is cropped; an empty list does nothing.
                    if (list.size > 0) {
                        // The crop result comes back as request 108. The argument 1f is passed for
                        // both the gallery and the camera path.
                        Utils.cropImage(list.get(0), this, 108, 1f)
                    }
                }
                108 -> {
                    // 自定义剪切
                    val bundle = data?.extras!!
                    // An empty or missing path leaves the current avatar and vm.path unchanged.
                    val path = bundle.getString("path")
                    if (!TextUtils.isEmpty(path)) {
                        Utils.loadFresco("file://" + path, SizeUtils.dp2px(56f), SizeUtils.dp2px(56f), findViewById<SimpleDraweeView>(R.id.iv_updateuserinfo_avatar))
                        // Storing the local path here makes the commit step upload the image
                        // before updating the profile.
                        vm.path = path!!
                        canCommit()
                    }
                }
                111 -> {
                    // 自定义拍照图片裁剪
                    val path = data?.extras?.getString("path")!!
                    // The photo path returned from the preview is cropped the same way as a
                    // gallery pick, and the result comes back as request 108.
                    Utils.cropImage(path, this, 108, 1f)
                }
            }
        }
    }

    /**
     * Returns true only when both text fields are non-empty, choiceYear is not -1 and vm.path is
     * non-empty. It also sets the commit button's background to match, so every call changes the
     * view.
     */
    fun canCommit(): Boolean {
        if (findViewById<AppCompatEditText>(R.id.tv_updateuserinfo_wx).text.toString().length > 0 &&
                findViewById<AppCompatEditText>(R.id.tv_updateuserinfo_company).text.toString().length > 0 &&
                vm.choiceYear != -1 && !vm.path.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_updateuserinfo_commit).setBackgroundResource(R.mipmap.bg_commit)
            return true
        } else {
            findViewById<TextView>(R.id.tv_updateuserinfo_commit).setBackgroundResource(R.mipmap.bg_commit_not)
        }
        return false
    }
}
