/*
 * Controls what happens when the app starts. A fresh splash marks itself live, shows a transparent
 * dialog on the very first launch, then asks for storage, phone and audio permissions before
 * creating working directories and requesting config. Whether the config request succeeds or
 * fails, the config observer triggers a sign-in check. The sign-in observer then opens home, or
 * clears local account data and opens sign-in. Params.isFirst is shared across the process:
 * initParams sets it, onDestroy clears it and onCreate reads it, so a second splash instance
 * closes at once.
 */
package com.jalrarix.propertyconsultant.ui.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.jalrarix.propertyconsultant.PropertyConsultantApp
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.ConfigResponse
import com.jalrarix.propertyconsultant.bean.SignInResponse
import com.jalrarix.propertyconsultant.bean.UserConfig
import com.jalrarix.propertyconsultant.impl.TranparentImpl
import com.jalrarix.propertyconsultant.params.Params
import com.jalrarix.propertyconsultant.ui.activity.signin.SignInActivity
import com.jalrarix.propertyconsultant.ui.fragment.TransparentDialogFragment
import com.jalrarix.propertyconsultant.utils.BaseObserver
import com.jalrarix.propertyconsultant.viewmodel.SplashViewModel
import com.lanberen.commonlibrary.baseact.BaseActivity
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.params.InitParams
import com.lanberen.commonlibrary.permission.annotation.NeedPermission
import com.lanberen.commonlibrary.permission.annotation.PermissionDenied
import com.lanberen.nimlibrary.manager.AuthManager
import com.lanberen.nimlibrary.manager.UserManager
import com.tencent.mmkv.MMKV
import javax.inject.Inject

class SplashActivity : BaseActivity(), TranparentImpl {

    /**
     * Filled by the injection in initParams. It holds the one-time isShowDialog flag, so it can
     * only be read after that injection.
     */
    @Inject
    @JvmField
    var kv: MMKV? = null

    /**
     * Scoped to this activity and created on first use. The observers below and the later
     * getConfig and checkSignIn calls all share this one instance.
     */
    private val vm by lazy {
        ViewModelProviders.of(this).get(SplashViewModel::class.java)
    }

    override fun initParams() {
        // While this stays true, any other SplashActivity finishes in onCreate. It stays true
        // until onDestroy in this instance resets it.
        Params.isFirst = true

        (Utils.getApp() as PropertyConsultantApp).appComponent.plusAct().inject(this)

        // Fires only after vm.checkSignIn runs, and the config observer calls that on both
        // outcomes. The order is therefore config, then sign-in, then navigation.
        vm.signInResonse?.observe(this, object :
                BaseObserver<SignInResponse>() {
            // A failed sign-in wipes stored user info, logs out of the messaging account and sets
            // an empty account pair before sending the user to sign-in.
            override fun onError(tResource: Resource<SignInResponse>?) {
                // 清除信息
                UserConfig.removeAllInfo()
                // 登出网易
                AuthManager.logout()
                com.lanberen.nimlibrary.manager.UserManager.setUserAccount("", "")
                // 跳登录
                vm.jumpSignIn(this@SplashActivity)
            }

            override fun onSucess(tResource: Resource<SignInResponse>?) {
                // The response is handed to the view model before the home screen opens.
                vm.afterSignInSucess(tResource)
                // 跳首页
                vm.jumpHome(this@SplashActivity)
            }
        })

        // A config failure does not stop startup. Both branches go on to checkSignIn, and only
        // success refreshes the cached config.
        vm.configResonse?.observe(this, object : BaseObserver<ConfigResponse>() {
            override fun onError(tResource: Resource<ConfigResponse>?) {
                vm.checkSignIn(this@SplashActivity)
            }

            override fun onSucess(tResource: Resource<ConfigResponse>?) {
                tResource?.data?.apply {
                    // 更新全局
                    Params.configResponse = this
                    // 更新存储
                    val json = GsonUtils.toJson(this)
                    // Saved as JSON under the config key in the default MMKV instance, alongside
                    // the in-memory copy in Params.
                    MMKV.defaultMMKV().encode("config", json)
                }
                vm.checkSignIn(this@SplashActivity)
            }
        })


        // 显示透明弹框
        if (kv!!.getBoolean("isShowDialog", true)) {
            // Runs when the flag is missing, since it defaults to true. The flag is then cleared,
            // and this path skips showNext, leaving it to showRule. Later launches go straight to
            // showNext.
            TransparentDialogFragment().show(this, "transpartent")
            kv!!.putBoolean("isShowDialog", false)
        } else {
            showNext()
        }
    }

    override fun initViews(): Int = R.layout.activity_splash

    override fun loadData() {
    }

    /**
     * Runs before initParams and decides whether this instance sets up or closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        BarUtils.setDark(this)

        // 被带到前台或已经启动过时直接关闭
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0 || Params.isFirst) {
            // A splash brought to the front, or started while another is live, skips setup and
            // finishes.
            isNeedOnCreate = false
            super.onCreate(savedInstanceState)
            finish()
        } else {
            // app被回收后恢复，但账号信息为空时直接关闭
            if (savedInstanceState != null && savedInstanceState.getBoolean("isRecycle")) {
                // When restoring with isRecycle set, a saved sessionID, a saved sessionType and a
                // user record for that session are all required. If any is missing, the splash
                // closes.
                val sessionID = SPUtils.getInstance().getString("sessionID")
                val sessionType = SPUtils.getInstance()
                    .getString("sessionType")
                if (TextUtils.isEmpty(sessionID) || TextUtils.isEmpty(sessionType)) {
                    isNeedOnCreate = false
                    super.onCreate(savedInstanceState)
                    finish()
                    return
                }
                // If the lookup returns null, the run block finishes and returns, skipping the
                // super.onCreate call below.
                UserManager.getUserInfo(sessionID) ?: run {
                    isNeedOnCreate = false
                    super.onCreate(savedInstanceState)
                    finish()
                    return
                }
            }
            super.onCreate(savedInstanceState)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the splash that set the flag in initParams clears it; one closed at once leaves it.
        if (isNeedOnCreate) {
            Params.isFirst = false
        }
    }

    override fun onBackPressed() {
        // 防止按返回主动关闭
    }

    /**
     * The int type extra picks the action: 2 opens IndexActivity, 3 finishes and 5 opens
     * SignInActivity. A missing extra reads as -1, and any other value does nothing. The local
     * intent in the first branch shadows the parameter.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            if (it.getIntExtra("type", -1) == 2) {
                // 跳首页
                val intent = Intent(this, IndexActivity::class.java)
                startActivity(intent)
            } else if (it.getIntExtra("type", -1) == 3) {
                // 关闭
                finish()
            } else if (it.getIntExtra("type", -1) == 5) {
                // 跳登录
                startActivity(Intent(this, SignInActivity::class.java))
            }
        }
    }

    @NeedPermission(
        deniedDesp = "请授予存储卡读取、麦克风权限",
        permissions = [
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO
        ]
    )
    /**
     * Carries NeedPermission for four permissions, with permissionDenied as the denied handler. It
     * creates the image, hotfix, log, cache and update file directories, then getConfig starts the
     * request chain.
     */
    fun showNext() {
        FileUtils.createOrExistsDir(InitParams.IMAGE_PATH)
        FileUtils.createOrExistsDir(InitParams.HOTFIX_PATH)
        FileUtils.createOrExistsDir(InitParams.LOG_PATH)
        FileUtils.createOrExistsDir(InitParams.CACHE_PATH)
        FileUtils.createOrExistsDir(com.lanberen.commonlibrary.update.params.InitParams.FILE_PATH)

        vm.getConfig()
    }

    @PermissionDenied(
        permissions = [
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO
            ]
    )
    fun permissionDenied() {
        // 拒绝权限后关闭
        finish()
    }

    /**
     * Continues to showNext, which the first-launch branch of initParams does not call itself.
     */
    override fun showRule() {
        showNext()
    }

    /**
     * Gives a white status bar, with 0 returned as the translucency setting.
     */
    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }
}
