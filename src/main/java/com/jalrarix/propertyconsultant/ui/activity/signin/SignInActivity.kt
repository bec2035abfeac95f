/*
 * Runs the sign-in screen, which takes a username and password, requests an SMS verification code
 * and submits the credentials through SignInViewModel. Text-change streams on both fields keep the
 * commit button's background in step with whether sign-in is possible. The code button keeps a
 * per-username, per-day request count in MMKV and asks for confirmation in VCodeFragment after
 * three requests. A successful code request starts a 60-second countdown on the button. A
 * successful sign-in or a back press both hand off to SplashActivity, with "type" 2 or 3, and
 * onDestroy releases the subscriptions and the timer.
 */
package com.jalrarix.propertyconsultant.ui.activity.signin

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.jalrarix.propertyconsultant.PropertyConsultantApp
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.SignInResponse
import com.jalrarix.propertyconsultant.params.Params
import com.jalrarix.propertyconsultant.ui.activity.SplashActivity
import com.jalrarix.propertyconsultant.ui.activity.other.MyX5WebActivity
import com.jalrarix.propertyconsultant.ui.fragment.VCodeFragment
import com.jalrarix.propertyconsultant.utils.BaseObserver2
import com.jalrarix.propertyconsultant.viewmodel.SignInViewModel
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.lanberen.commonlibrary.baseact.BaseActivity
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.views.ClearEditText
import com.tencent.mmkv.MMKV
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_sign_in.*
import org.jetbrains.anko.backgroundResource
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * 登录页
 */
class SignInActivity : BaseActivity() {
    /**
     * Set by the dagger injection at the start of initParams, so it stays null until initParams
     * runs.
     */
    @Inject
    @JvmField
    var mmkv: MMKV? = null
    private val vm by lazy { SignInViewModel() }
    private val compositeDisposable by lazy { CompositeDisposable() }
    /**
     * Non-null only while a countdown runs; onFinish and onDestroy set it back to null, and the
     * null check in the code-success observer stops a second success from starting a parallel
     * timer.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun initViews(): Int {
        return R.layout.activity_sign_in
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun initParams() {
        (Utils.getApp() as PropertyConsultantApp).appComponent.plusAct().inject(this)
        findViewById<TextView>(R.id.tv_nav_title).text = "登录"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)

        compositeDisposable.add(ed_ss_username.afterTextChangeEvents().subscribe {
            checkCanSignIn()
        })

        compositeDisposable.add(ed_ss_pwd.afterTextChangeEvents().subscribe {
            checkCanSignIn()
        })

        // Observable.create runs its lambda when subscribed, on the io scheduler, and stores the
        // emitter in observableEmitter; sample(600 ms) forwards only the latest value in each
        // window, where true hides the nav bar and its divider and false shows them.
        compositeDisposable.add(Observable.create<Boolean> { observableEmitter = it }.subscribeOn(Schedulers.io()).sample(600, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it) {
                findViewById<RelativeLayout>(R.id.nav_layout).visibility = View.GONE
                findViewById<View>(R.id.view_nav_line).visibility = View.GONE
            } else {
                findViewById<RelativeLayout>(R.id.nav_layout).visibility = View.VISIBLE
                findViewById<View>(R.id.view_nav_line).visibility = View.VISIBLE
            }
        })

        vm.authCodeResonse?.observe(this, object : BaseObserver2<EmptyResponse>(this) {
            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                if (countDownTimer == null) {
                    // Counts down 60000 ms with a tick every 1000 ms; a tick at 59980 ms left
                    // rounds to 60 and shows "60s后重新获取" with the button disabled until onFinish
                    // restores the label and enables it.
                    countDownTimer = object : CountDownTimer(60000, 1000) {
                        override fun onFinish() {
                            countDownTimer = null
                            btn_ss_code.text = "获取验证码"
                            btn_ss_code.isEnabled = true
                        }

                        override fun onTick(millisUntilFinished: Long) {
                            // Leaves the button alone once the activity is finishing.
                            if (!isFinishing) {
                                btn_ss_code.text = "${Math.round(millisUntilFinished * 1.0 / 1000)}s后重新获取"
                                btn_ss_code.isEnabled = false
                            }
                        }
                    }
                    countDownTimer?.start()
                }
            }

            override fun onError(tResource: Resource<EmptyResponse>?) {
            }
        })

        // After afterSignInSucess processes the response, SplashActivity is started with CLEAR_TOP
        // and SINGLE_TOP, so an existing instance in the task is brought back with the activities
        // above it cleared and receives the intent instead of being re-created; "type" 2 marks the
        // sign-in route.
        vm.signInResonse?.observe(this, object : BaseObserver2<SignInResponse>(this) {
            override fun onSucess(tResource: Resource<SignInResponse>?) {
                vm.afterSignInSucess(tResource)
                val intent = Intent(this@SignInActivity, SplashActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtra("type", 2)
                }
                startActivity(intent)
            }

            override fun onError(tResource: Resource<SignInResponse>?) {
            }
        })

        // Focusing the password field wipes it, and through the text-change stream this also
        // resets the commit button to its inactive background.
        ed_ss_pwd.setFocusChangeListener(object : ClearEditText.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    ed_ss_pwd.setText("")
                }
            }
        })

        btn_ss_code.setOnClickListener {
            if (!TextUtils.isEmpty(ed_ss_username.text.toString())) {
                //如果当前时间和上次获取短信时间不是当天，则清空计数
                if (mmkv?.decodeString("code_time_${ed_ss_username.text}", "") != TimeUtils.millis2String(Date().time, "yyyy-MM-dd")) {
                    mmkv?.encode("code_${ed_ss_username.text}", 1)
                    mmkv?.encode("code_time_${ed_ss_username.text}", TimeUtils.millis2String(Date().time, "yyyy-MM-dd"))
                    vm.getYzm(ed_ss_username.text.toString())
                } else {
                    // Same day, so the stored count decides: a count of 1 sends and stores 2, and
                    // 2 sends and stores 3. At 3, every further request that day goes through the
                    // dialog, and each confirmed one raises the stored count again, to 4, 5 and so
                    // on.
                    var count = mmkv?.decodeInt("code_${ed_ss_username.text}", 0)!!
                    if (count < 3) {
                        vm.getYzm(ed_ss_username.text.toString())
                        mmkv?.encode("code_${ed_ss_username.text}", ++count)
                    } else {
                        // The dialog sends the code only when dismiss reports confirmed as true; a
                        // cancel leaves the count unchanged.
                        val phoneDialog = VCodeFragment()
                        phoneDialog.setOkListener(object : VCodeFragment.onOKListener {
                            override fun dismiss(confirmed: Boolean) {
                                if (confirmed) {
                                    vm.getYzm(ed_ss_username.text.toString())
                                    mmkv?.encode("code_${ed_ss_username.text}", ++count)
                                }
                            }
                        })
                        phoneDialog.show(supportFragmentManager, "vcode")
                    }
                }
            }
        }
        // Checks again on click because the button's background is its only disabled state; it
        // stays clickable even when a field is empty.
        bt_ss_commit.setOnClickListener {
            if (checkCanSignIn()) {
                vm.autoLogin(ed_ss_username.text.toString(), ed_ss_pwd.text.toString())
            }
        }

        // Builds the consent line from grey plain text and two darker clickable spans that open
        // MyX5WebActivity with the agreement or privacy URL from Params.configResponse.
        tv_ss_desp.text = SpanUtils()
                .append("登录即代表您同意 ")
                .setForegroundColor(Color.parseColor("#999999"))
                .append("示例应用用户服务协议 ")
                .setForegroundColor(Color.parseColor("#656565"))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startActivity(Intent(this@SignInActivity, MyX5WebActivity::class.java).apply {
                            putExtra("url", Params.configResponse.page_url.agreement)
                        })
                    }
                })
                .append("及 ")
                .setForegroundColor(Color.parseColor("#999999"))
                .append("隐私权政策 ")
                .setForegroundColor(Color.parseColor("#656565"))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startActivity(Intent(this@SignInActivity, MyX5WebActivity::class.java).apply {
                            putExtra("url", Params.configResponse.page_url.privacy)
                        })
                    }
                }).create()

        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod, and the
        // highlight color 0 is fully transparent, so a tapped span is not tinted.
        tv_ss_desp.movementMethod = LinkMovementMethod.getInstance()
        tv_ss_desp.highlightColor = 0
    }

    override fun loadData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    /**
     * Cancelling the timer here stops onTick and onFinish from writing to the button after the
     * views are gone; disposing the composite ends the text and nav-bar streams.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
        KeyboardUtils.hideSoftInput(window.decorView)
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * super.onBackPressed finishes this screen first, and SplashActivity is then reached with
     * "type" 3, which tells this route apart from the sign-in route's type 2.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(this@SignInActivity, SplashActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("type", 3)
        }
        startActivity(intent)
    }

    /**
     * Returns true only when both fields are non-empty, and sets the commit button to bg_commit or
     * bg_commit_not to match; both text streams and the commit click call it.
     */
    private fun checkCanSignIn() : Boolean {
        if (TextUtils.isEmpty(ed_ss_username.text.toString()) ||
                TextUtils.isEmpty(ed_ss_pwd.text.toString())) {
            bt_ss_commit.backgroundResource = R.mipmap.bg_commit_not
            return false
        } else {
            bt_ss_commit.backgroundResource = R.mipmap.bg_commit
            return true
        }
    }

    /**
     * Assigned when the nav-bar stream at initParams subscribes, so it is null until then.
     */
    private var observableEmitter: ObservableEmitter<Boolean>? = null
}
