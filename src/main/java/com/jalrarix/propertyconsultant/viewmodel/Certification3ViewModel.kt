/*
 * Builds request objects for a house authentication and a house update, and turns each into a
 * repository call through switchMap so the UI can observe the result as LiveData. Callers post a
 * request with authentication3 or updateHouse and observe the matching response; every new request
 * value starts a fresh repository call, and the earlier one stops being forwarded. It also keeps
 * the chosen house, shows an action sheet with three picture choices, and uploads one picture in
 * the background, reporting the result to a callback on the main thread.
 */
package com.jalrarix.propertyconsultant.viewmodel

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.AuthenticationRequest
import com.jalrarix.propertyconsultant.bean.HouseListResponse
import com.jalrarix.propertyconsultant.bean.UpdateHouseRequest
import com.jalrarix.propertyconsultant.repository.Repos
import com.lanberen.commonlibrary.baseact.BaseActivity
import com.lanberen.commonlibrary.network.OKHttpHelper
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.imagelibrary.commonutils.Utils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.HashMap
import org.json.JSONObject

class Certification3ViewModel : ViewModel() {
    // 所选新房楼盘
    var choiceHouse:HouseListResponse? = null

    var path:String = ""

    /**
     * Must stay declared above authenticationResponse, because Kotlin runs property initializers
     * in order and switchMap reads this field when the response LiveData is built.
     */
    private val authenticationRequest = MutableLiveData<AuthenticationRequest?>()
    private val updateHouseRequest = MutableLiveData<UpdateHouseRequest?>()

    /**
     * 认证楼盘数据请求参数
     */
    fun authentication3(cardUrl:String, newHouseId:String, newHouseName:String, newHouseChannel:String, newHouseAddress:String) {
        // The local shadows the field of the same name, so the LiveData is reached through this.
        // below.
        val authenticationRequest = AuthenticationRequest()
        authenticationRequest.cardUrl = cardUrl
        authenticationRequest.newHouseId = newHouseId
        authenticationRequest.newHouseName = newHouseName
        authenticationRequest.newHouseChannel = newHouseChannel
        authenticationRequest.newHouseAddress = newHouseAddress
        // Setting value must happen on the main thread, and each set makes authenticationResponse
        // switch to a new repository call.
        this.authenticationRequest.value = authenticationRequest
    }

    /**
     * 认证楼盘数据请求网络
     */
    var authenticationResponse = Transformations.switchMap(authenticationRequest) { authenticationRequest ->
        if (authenticationRequest == null) {
            // A null request maps to a LiveData that never emits, which also detaches observers
            // from any earlier repository result.
            return@switchMap MutableLiveData<Resource<EmptyResponse>>()
        } else {
            return@switchMap Repos.getReposInstance().authentication3(authenticationRequest)
        }
    }

    /**
     * 绑定楼盘数据请求参数
     */
    fun updateHouse(cardUrl:String, newHouseId:String, newHouseName:String, newHouseChannel:String, newHouseAddress:String) {
        var updateHouseRequest = UpdateHouseRequest(cardUrl, newHouseId, newHouseChannel, newHouseName, newHouseAddress)
        // Works like authentication3: the new value replaces whatever updateHouseResponse was
        // forwarding with a new repository call.
        this.updateHouseRequest.value = updateHouseRequest
    }

    /**
     * 绑定楼盘数据请求网络
     */
    var updateHouseResponse = Transformations.switchMap(updateHouseRequest) { updateHouseRequest ->
        if (updateHouseRequest == null) {
            return@switchMap MutableLiveData<Resource<EmptyResponse>>()
        } else {
            return@switchMap Repos.getReposInstance().updateHouse(updateHouseRequest)
        }
    }

    fun <T: BaseActivity> choicePic(activity:T) {
        val view_actionsheet = LayoutInflater.from(activity).inflate(R.layout.view_actionsheet_button_3, null, false)
        // The sheet is created before the listeners are attached because every listener captures
        // it in order to dismiss it after acting.
        var customActionSheetFragment = ActionSheetFactory.createCustomActionSheetFragment(activity, "", "设置图片",
            -1, "", -1, "", -1, true, view_actionsheet, null, null)
        // All three buttons get their labels in code rather than from the layout, and each one
        // dismisses the sheet.
        view_actionsheet.findViewById<TextView>(R.id.pop_three_choice1).let {
            it.text = "拍照"
            it.setOnClickListener { v: View? ->
                Utils.takePicture(activity, 102, false)
                customActionSheetFragment.dismiss()
            }
        }
        view_actionsheet.findViewById<TextView>(R.id.pop_three_choice2).let {
            it.text = "从相册获取"
            it.setOnClickListener { v: View? ->
                Utils.choicePic(activity, 1, 105)
                customActionSheetFragment.dismiss()
            }
        }
        view_actionsheet.findViewById<TextView>(R.id.pop_three_cancel).let {
            it.text = "取消"
            it.setOnClickListener { v: View? ->
                customActionSheetFragment.dismiss()
            }
        }
    }

    fun uploadPic(s:String, updateResult:(path:String?)->Unit) {
        // The upload is synchronous inside create, so it must stay behind
        // subscribeOn(Schedulers.io()) to keep the network call off the main thread.
        Observable.create<String> {
            // Starts empty, so a null response or an IOException still emits an empty string
            // rather than null.
            var img= ""
            try {
                val params: MutableMap<String?, File?> =
                    HashMap<String?, File?>()
                params.put("FileData", File(s))
                val syncUpload = OKHttpHelper.getInstance().okHttpUtils.syncUpload(
                    "https://api.example/index.php?ver=v1&method=uploadPic", null, params, null, null
                )
                // A null result counts as failure. Otherwise the body is parsed as JSON and
                // data.path is read, and a parse error escapes this try because only IOException
                // is caught.
                if (syncUpload == null) {
                    //发布失败
                    img = ""
                    Log.d(
                        "ReleaseHouse2Activity",
                        s + "发布失败"
                    )
                } else {
                    //发布成功
                    img =
                        JSONObject(syncUpload).getJSONObject("data")
                            .getString("path")
                    Log.d(
                        "ReleaseHouse2Activity",
                        s + "发布成功" + img
                    )
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Emits one value per upload; it is empty whenever the upload failed in a way caught
            // above.
            it.onNext(img)
        }
            // 将上传图片放到子线程
            .subscribeOn(Schedulers.io())
            // 使回调在主线程中进行
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                updateResult(it)
            }, {
                // Reached when something other than IOException is thrown inside create, such as a
                // JSON error. The callback therefore gets null only in that case and an empty
                // string for the other failures.
                updateResult(null)
            }, {

            }, {

            })
    }
}
