/*
 * Drives the splash screen: checkSignIn stamps the start time, then either asks the repository for
 * the signed-in consultant or heads to sign-in. Requests flow through two private MutableLiveData
 * triggers, which switchMap turns into the repository's LiveData, exposed as signInResonse and
 * configResonse. afterSignInSucess copies a sign-in response into UserConfig. When no NIM account
 * is stored yet, it also saves and logs into the one returned. Both jump methods read startTime,
 * so checkSignIn must run first for the splash to stay up about three seconds.
 */
package com.jalrarix.propertyconsultant.viewmodel

import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.jalrarix.propertyconsultant.bean.ConfigResponse
import com.jalrarix.propertyconsultant.bean.EmptyRequest
import com.jalrarix.propertyconsultant.bean.SignInResponse
import com.jalrarix.propertyconsultant.bean.UserConfig
import com.jalrarix.propertyconsultant.repository.Repos
import com.jalrarix.propertyconsultant.ui.activity.IndexActivity
import com.jalrarix.propertyconsultant.ui.activity.SplashActivity
import com.jalrarix.propertyconsultant.ui.activity.signin.SignInActivity
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.nimlibrary.manager.AuthManager
import com.lanberen.nimlibrary.manager.UserManager

class SplashViewModel: ViewModel() {
    /**
     * Milliseconds recorded at checkSignIn; if left at 0, any jump goes at once because the
     * elapsed time far exceeds 3000.
     */
    private var startTime: Long = 0

    private val signInRequest = MutableLiveData<EmptyRequest>()
    private val configRequest = MutableLiveData<EmptyRequest>()

    /**
     * Each value posted to the trigger makes switchMap drop the previous repository LiveData and
     * observe a new one, so observers here see only the latest request's result.
     */
    var signInResonse: LiveData<Resource<SignInResponse>> = Transformations.switchMap(
        signInRequest
    ) {
        // A null trigger yields a LiveData that never emits, instead of calling the repository.
        it ?: return@switchMap MutableLiveData<Resource<SignInResponse>>()
        Repos.getReposInstance().getPersion(it)
    }
    var configResonse: LiveData<Resource<ConfigResponse>> = Transformations.switchMap(
        configRequest
    ) {
        it ?: return@switchMap MutableLiveData<Resource<ConfigResponse>>()
        Repos.getReposInstance().getConfig(it)
    }

    /**
     * Only sets the trigger; the network result arrives later through signInResonse.
     */
    fun getPersion() {
        val request = EmptyRequest()
        signInRequest.value = request
    }

    /**
     * Same pattern as getPersion, feeding configResonse.
     */
    fun getConfig() {
        val request = EmptyRequest()
        configRequest.value = request
    }

    /**
     * 登录成功后存储信息
     */
    fun afterSignInSucess(tResource: Resource<SignInResponse>?) {
        // 更新本地信息
        UserConfig.writeCardUrl(tResource!!.data?.cardUrl ?: "")
        // A null field, such as one the consultant has not filled in, is stored as "".
        UserConfig.writeCity(tResource.data?.city ?: "")
        UserConfig.writeCityName(tResource.data?.cityName ?: "")
        UserConfig.writeHeadImageUrl(tResource.data?.headImageUrl ?: "")
        UserConfig.writeId(tResource.data?.id ?: "")
        UserConfig.writeIdentityUrl(tResource.data?.identityUrl ?: "")
        UserConfig.writeMobilePhone(tResource.data?.mobilePhone ?: "")
        UserConfig.writeNewHouseId(tResource.data?.newHouseId ?: "")
        UserConfig.writeNewHouseName(tResource.data?.newHouseName ?: "")
        UserConfig.writeNewHouseChannel(tResource.data?.newHouseChannel ?: "")
        UserConfig.writeShortNumber(tResource.data?.shortNumber ?: "")
        UserConfig.writeStatus(tResource.data?.status ?: "")
        UserConfig.writeUserName(tResource.data?.userName ?: "")
        UserConfig.writeStep(tResource.data?.step ?: "")
        UserConfig.writeCompany(tResource.data?.companyName ?: "")
        UserConfig.writeWxNumber(tResource.data?.wxnumber ?: "")
        UserConfig.writeIdentityNumber(tResource.data?.identityNumber ?: "")
        UserConfig.writeWorkage(tResource.data?.workage ?: "")
        UserConfig.writeNewHouseAddress(tResource.data?.newHouseAddress ?: "")
        UserConfig.writeTcLongTel(tResource.data?.tc_long_tel ?: "")
        UserConfig.writeCompanyLogo(tResource.data?.companyLogo ?: "")

        // A stored NIM account with both parts non-empty is kept as is, and no login is attempted
        // here.
        if (UserManager.getUserAccount().first.isEmpty() || UserManager.getUserAccount().second.isEmpty()) {
            // 如果为该用户第一次登录本app，云信登录
            if (!TextUtils.isEmpty(tResource.data?.accid) && !TextUtils.isEmpty(tResource.data?.accToken)) {
                // The account is saved before the login result is known, so a later failure, which
                // only reaches the log, leaves it stored.
                UserManager.setUserAccount(
                    tResource.data?.accid,
                    tResource.data?.accToken,
                    UserManager.UserRole.AGENT
                )
                // Both values were checked non-empty just above, so the !! here does not throw.
                AuthManager.firstLogin(tResource.data?.accid!!, tResource.data?.accToken!!,
                    object : RequestCallback<LoginInfo> {
                        override fun onSuccess(param: LoginInfo?) {
                        }

                        override fun onFailed(code: Int) {
                            Log.d("NIM_APP", "登录异常：$code")
                        }

                        override fun onException(exception: Throwable?) {
                            exception?.printStackTrace()
                        }
                    }
                )
            }
        }
    }

    /**
     * 判断是否登录过
     */
    fun checkSignIn(activity: SplashActivity) {
        startTime = System.currentTimeMillis()

        // A stored id counts as already signed in; otherwise the user goes to sign-in, still after
        // the three-second minimum.
        if (UserConfig.readId().isNotEmpty()) {
            getPersion()
        } else {
            jumpSignIn(activity)
        }
    }

    /**
     * 跳转首页
     */
    fun jumpHome(activity: SplashActivity) {
        val timeMillis = System.currentTimeMillis()
        // Example: checkSignIn at time T and this call at T+1200 give a delay of 3000-1200=1800
        // ms, so the home screen opens about 3000 ms after T; past 3000 ms it opens at once.
        if (timeMillis - startTime > 3000) {
            activity.startActivity(Intent(activity, IndexActivity::class.java))
        } else {
            // Handler() binds to the calling thread's looper, so the posted jump runs on that
            // thread.
            val handler = Handler()
            handler.postDelayed({
                activity.startActivity(Intent(activity, IndexActivity::class.java))
            }, 3000 - (timeMillis - startTime))
            // A splash destroyed first (closed, or recreated on rotation) drops its pending jump.
            activity.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) handler.removeCallbacksAndMessages(null) })
        }
    }

    /**
     * 跳转登陆页
     */
    fun jumpSignIn(activity: SplashActivity) {
        val timeMillis = System.currentTimeMillis()
        // Same timing as jumpHome, with SignInActivity as the destination.
        if (timeMillis - startTime > 3000) {
            activity.startActivity(Intent(activity, SignInActivity::class.java))
        } else {
            val handler = Handler()
            handler.postDelayed({
                activity.startActivity(Intent(activity, SignInActivity::class.java))
            }, 3000 - (timeMillis - startTime))
            // A splash destroyed first (closed, or recreated on rotation) drops its pending jump.
            activity.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) handler.removeCallbacksAndMessages(null) })
        }
    }
}
