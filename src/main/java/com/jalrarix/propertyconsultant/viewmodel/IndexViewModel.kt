/*
 * Turns UI calls into repository requests and saves sign-in data locally. Each request method sets
 * a bean on a private MutableLiveData, and the matching switchMap property calls the repository
 * and exposes its LiveData, so callers observe that property to get results. getAllAccids builds
 * the id list for getAccidPhone. afterSignInSucess stores profile fields from a sign-in result
 * and, when needed, saves and logs in a chat account.
 */
package com.jalrarix.propertyconsultant.viewmodel

import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.propertyconsultant.bean.AccidPhoneRequest
import com.jalrarix.propertyconsultant.bean.AccidPhoneResponse
import com.jalrarix.propertyconsultant.bean.EmptyRequest
import com.jalrarix.propertyconsultant.bean.SignInResponse
import com.jalrarix.propertyconsultant.bean.UpdateCallBackRequest
import com.jalrarix.propertyconsultant.bean.UserConfig
import com.jalrarix.propertyconsultant.repository.Repos
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MsgService
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.nimlibrary.manager.AuthManager
import com.lanberen.nimlibrary.manager.UserManager

class IndexViewModel : ViewModel() {
    /**
     * Setting any of these triggers (main thread only, as LiveData.setValue requires) re-runs its
     * switchMap, which drops the previous repository LiveData and observes the new one.
     */
    private val accidPhoneRequest = MutableLiveData<AccidPhoneRequest>()
    private val signInRequest = MutableLiveData<EmptyRequest>()
    private val updateCallBackRequest = MutableLiveData<UpdateCallBackRequest>()

    // 获取经纪人电话对应的关系
    var accidPhoneResonse = Transformations.switchMap(accidPhoneRequest) {
        // A null request maps to a new empty MutableLiveData that never emits.
        it?.run {
            Repos.reposInstance.getUserInfoByAccid(it)
        } ?: MutableLiveData<Resource<AccidPhoneResponse>>()
    }

    // 登录
    var signInResonse = Transformations.switchMap(signInRequest) {
        it?.run {
            Repos.reposInstance.getPersion(it)
        } ?: MutableLiveData<Resource<SignInResponse>>()
    }

    // 更新话单
    var updateCallBackResponse = Transformations.switchMap(updateCallBackRequest) {
        it?.run {
            Repos.reposInstance.updateCallBack(it)
        } ?: MutableLiveData<Resource<EmptyResponse>>()
    }

    // 获取所有的关系方
    fun getAccidPhone(accids: String) {
        // Null or empty input sends no request, so accidPhoneResonse keeps its last value.
        if (TextUtils.isEmpty(accids))
            return
        val request = AccidPhoneRequest()
        request.accids = accids
        accidPhoneRequest.value = request
    }

    /**
     * Joins contact ids with a trailing comma: contacts "a" and "b" give "a,b,". A null or empty
     * contact list returns "", which getAccidPhone ignores.
     */
    fun getAllAccids(): String {
        var accids = ""
        val value = NIMClient.getService(MsgService::class.java).queryRecentContactsBlock() ?: return accids
        for (item in value) {
            accids += item.contactId + ","
        }
        return accids
    }

    fun getPersion() {
        val request = EmptyRequest()
        // A fresh request is set on every call, so each call re-runs the sign-in request even
        // though EmptyRequest carries no fields.
        signInRequest.value = request
    }

    // 更新话单
    fun updateCallBack(call_id: String) {
        val request = UpdateCallBackRequest()
        request.call_id = call_id
        updateCallBackRequest.value = request
    }

    // 登录回调信息
    fun afterSignInSucess(tResource: Resource<SignInResponse>?) {
        // A null resource or null data skips everything, leaving stored fields untouched.
        tResource?.data?.run {
            // The stored status is read here before writeStatus below overwrites it. Only a change
            // from another status to "2" triggers the chat login.
            if (UserConfig.readStatus() != "2" && status == "2") {
                // 云信账号未保存时，保存账号并登录云信
                if (UserManager.getUserAccount().first.isEmpty() || UserManager.getUserAccount().second.isEmpty()) {
                    if (!TextUtils.isEmpty(tResource.data?.accid) && !TextUtils.isEmpty(tResource.data?.accToken)) {
                        // 保存用户信息
                        UserManager.setUserAccount(tResource.data?.accid, tResource.data?.accToken, UserManager.UserRole.AGENT)
                        AuthManager.firstLogin(tResource.data?.accid!!, tResource.data?.accToken!!, object : RequestCallback<LoginInfo> {
                            // Success needs no handling; failure codes are only logged and
                            // exceptions printed, and the saved account stays in place either way.
                            override fun onSuccess(param: LoginInfo?) {

                            }

                            override fun onFailed(code: Int) {
                                Log.d("NIM_APP", "登录异常：$code")
                            }

                            override fun onException(exception: Throwable?) {
                                exception?.printStackTrace()
                            }
                        })
                    }
                }
            }
            // 只保存需要的信息
            UserConfig.writeCardUrl(cardUrl ?: "")
            // Null fields are stored as "", so every key is written on each sign-in rather than
            // skipped.
            UserConfig.writeCity(city ?: "")
            UserConfig.writeCityName(cityName ?: "")
            UserConfig.writeHeadImageUrl(headImageUrl ?: "")
            UserConfig.writeId(id ?: "")
            UserConfig.writeIdentityUrl(identityUrl ?: "")
            UserConfig.writeMobilePhone(mobilePhone ?: "")
            UserConfig.writeNewHouseId(newHouseId ?: "")
            UserConfig.writeNewHouseName(newHouseName ?: "")
            UserConfig.writeNewHouseChannel(newHouseChannel ?: "")
            UserConfig.writeShortNumber(shortNumber ?: "")
            // Written after the check above, so the next call compares against this value and a
            // repeated "2" starts no second login.
            UserConfig.writeStatus(status ?: "")
            UserConfig.writeUserName(userName ?: "")
            UserConfig.writeStep(step ?: "")
            UserConfig.writeCompany(companyName ?: "")
            UserConfig.writeWxNumber(wxnumber ?: "")
            UserConfig.writeIdentityNumber(identityNumber ?: "")
            UserConfig.writeWorkage(workage ?: "")
            UserConfig.writeNewHouseAddress(newHouseAddress ?: "")
            UserConfig.writeTcLongTel(tResource.data?.tc_long_tel ?: "")// 保存电话虚拟号
        }
    }
}
