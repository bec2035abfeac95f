/*
 * Backs the certification screen: it loads the city list, submits the certification form, locates
 * the device and matches it to a loaded city, offers a photo picker, and uploads an image.
 * Requests are written into private LiveData triggers, and switchMap turns each one into a
 * repository call whose LiveData the screen observes. The city response is then passed into
 * startLocated, which fills cityList, posts it over RxBus and, on a location fix, sets
 * currentChoiceCity and currentLocationCity. The upload runs on an IO thread and returns its
 * result through a callback on the main thread.
 */
package com.jalrarix.propertyconsultant.viewmodel

import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.AuthenticationRequest
import com.jalrarix.propertyconsultant.bean.CityInfoSucessBean
import com.jalrarix.propertyconsultant.bean.CityResponse
import com.jalrarix.propertyconsultant.bean.EmptyRequest
import com.jalrarix.propertyconsultant.repository.Repos
import com.jalrarix.propertyconsultant.ui.activity.certify.CertificationActivtiy
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.OKHttpHelper
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.imagelibrary.commonutils.Utils
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import org.json.JSONObject

class Certification2ViewModel : ViewModel(){

    //定位城市
    var currentLocationCity : String? = null
    //选择城市
    var currentChoiceCity : CityResponse? = null
    //图片路径
    var path = ""
    //选择的年份
    var choiceYear = -1


    //城市列表请求参数
    private val cityRequest = MutableLiveData<EmptyRequest>()
    //认证信息请求参数
    private val authenticationRequest = MutableLiveData<AuthenticationRequest>()

    /**
     * startLocated only appends to this list and it is never cleared, so calling startLocated
     * twice holds every city twice.
     */
    val cityList by lazy { arrayListOf<CityResponse>() }

    //城市列表响应
    var cityResonse = Transformations.switchMap(cityRequest) {
        // A null request maps to a LiveData that never emits, so observers get nothing instead of
        // a null response.
        if (it == null) {
            MutableLiveData()
        }
        else {
            // switchMap drops the previous repository LiveData whenever a new request arrives, so
            // only the latest request's result reaches observers.
            Repos.getReposInstance().getCityList(it)
        }
    }
    //认证信息响应
    var authenticationResponse = Transformations.switchMap(authenticationRequest) {
        if (it == null) {
            MutableLiveData()
        }
        else {
            Repos.getReposInstance().authentication2(it)
        }
    }

    var endCityRequest = false

    fun getCityList() {
        endCityRequest = false
        // A fresh EmptyRequest is set on every call, so each call starts a new fetch even when the
        // previous one is still running.
        cityRequest.value = EmptyRequest()
    }

    /**
     * Feeds the loaded cities into cityList, posts the list, then starts a single Baidu location
     * lookup whose callback picks the matching city; the listener is registered on every call.
     */
    fun startLocated(mLocClient:LocationClient, t: Resource<List<CityResponse>?>?, update: (String) -> Unit) {
        t?.data?.forEach { cityList.add(it) }
        RxBus.getDefault().post(cityList)
        mLocClient.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                val cityInfoSucessBean = CityInfoSucessBean()
                if (location != null && location.city != null) {
                    val city = location.city
                    cityList.forEach {
                        // Case-insensitive substring match: a located city "Guangzhou City"
                        // matches a city_name of "Guangzhou". update runs for each match, but
                        // currentChoiceCity takes only the first one, and only if no city was
                        // chosen before.
                        if (city.indexOf(it.city_name, 0, false) != -1) {
                            update.invoke(it.city_name)
                            if (currentChoiceCity == null) {
                                currentChoiceCity = it
                            }
                        }
                    }
                    cityInfoSucessBean.city = location.city
                    RxBus.getDefault().post(cityInfoSucessBean)
                    currentLocationCity = location.city
                }
                else {
                    // A null city is still posted, so RxBus subscribers learn that the lookup
                    // failed.
                    cityInfoSucessBean.city = null
                    RxBus.getDefault().post(cityInfoSucessBean)
                }
                // Stopping after the first callback means only one fix is delivered, even though
                // scanSpan asks for repeats every 60 seconds.
                mLocClient.stop()
            }
        })
        val option = LocationClientOption()
        // bd09ll is Baidu's latitude/longitude coordinate system.
        option.coorType = "bd09ll"
        //可选，设置发起定位请求的间隔，int类型，单位ms
        option.scanSpan = 60000
        //可选，设置是否需要地址信息
        option.isNeedAddress = true
        mLocClient.locOption = option
        mLocClient.start()
    }

    fun authentication2(city : String,
                        wxnumber : String,
                        workage : String,
                        companyName : String,
                        headImageUrl : String) {
        val authenticationRequest = AuthenticationRequest()
        authenticationRequest.city = city
        authenticationRequest.wxnumber = wxnumber
        authenticationRequest.workage = workage
        authenticationRequest.companyName = companyName
        authenticationRequest.headImageUrl = headImageUrl
        // Setting this trigger fires authenticationResponse through its switchMap.
        this.authenticationRequest.value = authenticationRequest
    }

    fun choicePic(activity : CertificationActivtiy) {
        // The sheet's three buttons come from this layout. Each choice dismisses the fragment
        // after starting its action.
        val view = LayoutInflater.from(activity).inflate(R.layout.view_actionsheet_button_3, null, false)

        val fragment = ActionSheetFactory.createCustomActionSheetFragment(
                activity, "", "设置图片",
                -1, ""
                , -1, ""
                , -1, true, view, null, null)

        val pop_three_choice1 = view.findViewById<TextView>(R.id.pop_three_choice1)
        pop_three_choice1.text = "拍照"
        pop_three_choice1.setOnClickListener {
            // Request codes 102 (camera) and 105 (album) tell the activity which source a returned
            // image came from.
            Utils.takePicture(activity, 102, false)
            fragment.dismiss()
        }
        val pop_three_choice2 = view.findViewById<TextView>(R.id.pop_three_choice2)
        pop_three_choice2.text = "从相册获取"
        pop_three_choice2.setOnClickListener {
            Utils.choicePic(activity, 1, 105)
            fragment.dismiss()
        }
        val pop_three_cancel = view.findViewById<TextView>(R.id.pop_three_cancel)
        pop_three_cancel.text = "取消"
        pop_three_cancel.setOnClickListener { fragment.dismiss() }
    }

    /**
     * Uploads the file at s as the "FileData" part and reports data.path from the JSON reply. A
     * null reply or an IOException reports an empty string. A JSON error is not caught here, so it
     * reaches onError and reports null.
     */
    fun uploadPic(s: String, updateResult: (String?) -> Unit) {
        Observable.create(ObservableOnSubscribe<String?> {
            var result = ""
            try {
                val files = hashMapOf<String?, File?>()
                files["FileData"] = File(s)
                val serverResp = OKHttpHelper.getInstance().okHttpUtils.syncUpload("https://api.example/index.php?ver=v1&method=uploadPic", null, files, null, null)
                if (serverResp != null) {
                    val dataJson = JSONObject(serverResp)
                    val path = dataJson.getJSONObject("data").getString("path")
                    Log.d("ReleaseHouse2Activity", "${s}发布成功$path")
                    result = path
                }
                else {
                    Log.d("ReleaseHouse2Activity", "${s}发布失败")
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Only one value is emitted and onComplete is never called.
            it.onNext(result)
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // onNext
                            updateResult.invoke(it)
                        },
                        {
                            // onError
                            updateResult.invoke(null)
                        },
                        {
                            // onComplete
                        },
                        {
                            // onSubscribe
                        }
                )
    }

}
