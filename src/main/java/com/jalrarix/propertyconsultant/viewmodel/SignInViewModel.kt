/*
 * Handles phone sign-in. getYzm sends a phone number to get a verification code, and autoLogin
 * sends the phone and the code. Each goes through a private trigger LiveData that switchMap maps
 * to a Repos.reposInstance call. afterSignInSucess copies a sign-in result into UserConfig. When
 * both IM credentials are present, it also registers the account with UserManager as AGENT and
 * logs in through AuthManager.
 */
package com.jalrarix.propertyconsultant.viewmodel

import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.propertyconsultant.bean.AuthCodeRequest
import com.jalrarix.propertyconsultant.bean.SignInRequest
import com.jalrarix.propertyconsultant.bean.SignInResponse
import com.jalrarix.propertyconsultant.bean.UserConfig
import com.jalrarix.propertyconsultant.repository.Repos
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.nimlibrary.manager.AuthManager
import com.lanberen.nimlibrary.manager.UserManager

/*****登录模块ViewModel*****/
class SignInViewModel:ViewModel() {
    private lateinit var authCodeRequest: MutableLiveData<AuthCodeRequest>
    private lateinit var signInRequest: MutableLiveData<SignInRequest>

    /**
     * This block must stay above the switchMap properties. Kotlin runs property initializers and
     * init blocks in declaration order, so moving it below them would make switchMap read the
     * lateinit fields before they are assigned and throw.
     */
    init {
        authCodeRequest=MutableLiveData()
        signInRequest=MutableLiveData()
    }

    var authCodeResonse: LiveData<Resource<EmptyResponse>> =Transformations.switchMap(authCodeRequest) {
        if (it!=null) {
            Repos.reposInstance.getYzm(it)
        } else {
            MutableLiveData()
        }
    }
    /**
     * Each autoLogin call switches this onto the new repository LiveData and drops the previous
     * attempt's source.
     */
    var signInResonse: LiveData<Resource<SignInResponse>> =Transformations.switchMap(signInRequest) {
        if (it!=null) {
            Repos.reposInstance.autoLogin(it)
        } else {
            MutableLiveData()
        }
    }

    /*****获取验证码*****/
    fun getYzm(phone: String) {
        // A fresh request object is built on every call, and setting value must happen on the main
        // thread.
        val authCodeRequest=AuthCodeRequest()
        authCodeRequest.phone=phone
        this.authCodeRequest.value=authCodeRequest
    }

    /*****登录*****/
    fun autoLogin(phone: String, code: String) {
        val signInRequest=SignInRequest(phone, code)
        this.signInRequest.value=signInRequest
    }

    /*****登录成功*****/
    fun afterSignInSucess(tResource: Resource<SignInResponse>?) {
        // A null resource or a null fgj_token throws NullPointerException; any other null field,
        // such as one the consultant has not filled in, is stored as "". The first line also lets
        // later lines use tResource without a safe call.
        UserConfig.writeCardUrl(tResource!!.data?.cardUrl ?: "")
        // Each field maps to one UserConfig writer with the same pattern. The exceptions in naming
        // are companyName, stored by writeCompany, and wxnumber, stored by writeWxNumber.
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
        UserConfig.writeFgjToken(tResource.data?.fgj_token ?: throw NullPointerException())
        UserConfig.writeTcLongTel(tResource.data?.tc_long_tel ?: "")
        UserConfig.writeCompanyLogo(tResource.data?.companyLogo ?: "")
        // TextUtils.isEmpty is true for null or "", so the IM login runs only when both accid and
        // accToken are non-empty. Otherwise the method ends after storing the profile.
        if (!TextUtils.isEmpty(tResource.data?.accid) && !TextUtils.isEmpty(tResource.data?.accToken)) {
            // 网易云信账号以经纪人角色登录
            UserManager.setUserAccount(tResource.data?.accid,
                    tResource.data?.accToken,
                    UserManager.UserRole.AGENT)
            // The outcome reaches only the callback below and does not change signInResonse or
            // UserConfig.
            AuthManager.firstLogin(tResource.data?.accid ?: throw NullPointerException(), tResource.data?.accToken
                    ?: throw NullPointerException(), object:RequestCallback<LoginInfo> {
                override fun onSuccess(param: LoginInfo?) {

                }

                // A failed login is only logged, with its numeric code under the tag NIM_APP, and
                // nothing retries it.
                override fun onFailed(code: Int) {
                    Log.d("NIM_APP", "登录异常：" + code)
                }

                // The exception is printed and otherwise swallowed.
                override fun onException(exception: Throwable?) {
                    exception?.printStackTrace()
                }
            })
        }
    }
}
