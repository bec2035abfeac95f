/*
 * Drives the profile-editing screen: it loads the city list, matches the device location against
 * it, submits profile updates and uploads a head image. City and profile calls share one pattern:
 * a public function writes a request into a private MutableLiveData, and a switchMap turns each
 * value into a repository LiveData that the screen observes. The caller passes the city result
 * back into startLocated, which fills cityList, posts it on RxBus and starts a Baidu
 * LocationClient whose callback posts a CityInfoSucessBean. uploadPic does a blocking upload on an
 * IO thread and reports back on the main thread.
 */
package com.jalrarix.propertyconsultant.viewmodel

import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.CityInfoSucessBean
import com.jalrarix.propertyconsultant.bean.CityResponse
import com.jalrarix.propertyconsultant.bean.EmptyRequest
import com.jalrarix.propertyconsultant.bean.UpdatePersionRequest
import com.jalrarix.propertyconsultant.repository.Repos
import com.jalrarix.propertyconsultant.ui.activity.my.UpdateUserInfoActivity
import com.lanberen.commonlibrary.commonutils.RxBus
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

class UpdateUserInfoViewModel: ViewModel() {
    // 获取城市
    private val cityRequest = MutableLiveData<EmptyRequest>()
    /**
     * Each assignment restarts the switchMap below even though EmptyRequest carries no data, and
     * assigning .value must happen on the main thread.
     */
    fun getCityList() {
        endCityRequest = false
        cityRequest.value = EmptyRequest()
    }
    // 回调数据
    var cityResonse: LiveData<Resource<List<CityResponse>>> = Transformations.switchMap(cityRequest) {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.reposInstance.getCityList(it)
        }
    }
    var endCityRequest = false
    // 城市列表
    val cityList: ArrayList<CityResponse> by lazy {
        ArrayList<CityResponse>()
    }
    var currentChoiceCity: CityResponse? = null
    var currentLocationCity: String? = null
    /**
     * tResource is copied into cityList before the listener is registered, so the callback has the
     * list to match against; update receives each matched city name.
     */
    fun startLocated(
        mLocClient: LocationClient,
        tResource: Resource<List<CityResponse>>?,
        update: (String) -> Unit
    ) {
        tResource?.data?.let {
            it.forEach {
                cityList.add(it)
            }
        }
        // 发送全局城市数据
        RxBus.getDefault().post(cityList)
        mLocClient.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                val bean = CityInfoSucessBean()
                if (location != null && location.city != null) {
                    val city = location.city
                    for (response in cityList) {
                        // Substring match: a located city of "Hangzhou City" matches an entry
                        // named "Hangzhou". Every match calls update, but currentChoiceCity takes
                        // only the first match, and only when nothing was chosen before.
                        if (city.indexOf(response.city_name) != -1) {
                            update(response.city_name)
                            if (currentChoiceCity == null) {
                                currentChoiceCity = response
                            }
                        }
                    }
                    bean.city = location.city
                    RxBus.getDefault().post(bean)
                    currentLocationCity = location.city
                } else {
                    // A failed fix still posts a bean, with a null city, so subscribers hear back
                    // on both branches.
                    bean.city = null
                    RxBus.getDefault().post(bean)
                }
                // Stopping inside the callback means one location result is handled per start().
                mLocClient.stop()
            }
        })
        val option = LocationClientOption()
        option.coorType = "bd09ll"
        option.scanSpan = 60000
        option.isNeedAddress = true
        mLocClient.locOption = option
        mLocClient.start()
    }

    // 上传个人信息
    private val updatePersionRequest = MutableLiveData<UpdatePersionRequest>()
    /**
     * Each submitted UpdatePersionRequest starts one repository call whose Resource the screen
     * observes.
     */
    var updatePersionResponse: LiveData<Resource<EmptyResponse>> = Transformations.switchMap(updatePersionRequest) {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.reposInstance.updatePersion(it)
        }
    }
    fun updatePersion(
        wxnumber: String,
        workage: String,
        companyName: String,
        headImageUrl: String
    ) {
        val request = UpdatePersionRequest(wxnumber, workage, companyName, headImageUrl)
        updatePersionRequest.value = request
    }

    var choiceYear = -1
    var path: String = ""

    fun choicePic(activity: UpdateUserInfoActivity) {
        // The layout is inflated before the fragment is created so its three buttons can be wired
        // afterwards; each button dismisses the sheet.
        val sheetView = LayoutInflater.from(activity).inflate(R.layout.view_actionsheet_button_3, null, false)
        val sheetFragment = ActionSheetFactory.createCustomActionSheetFragment(
            activity,
            "",
            "设置图片",
            -1,
            "",
            -1,
            "",
            -1,
            true,
            sheetView,
            null,
            null
        )
        val pop_three_choice1 = sheetView.findViewById<TextView>(R.id.pop_three_choice1)
        pop_three_choice1.text = "拍照"
        pop_three_choice1.setOnClickListener {
            Utils.takePicture(activity, 102, false)
            sheetFragment.dismiss()
        }
        val pop_three_choice2 = sheetView.findViewById<TextView>(R.id.pop_three_choice2)
        pop_three_choice2.text = "从相册获取"
        pop_three_choice2.setOnClickListener {
            Utils.choicePic(activity, 1, 105)
            sheetFragment.dismiss()
        }
        val pop_three_cancel = sheetView.findViewById<TextView>(R.id.pop_three_cancel)
        pop_three_cancel.text = "取消"
        pop_three_cancel.setOnClickListener {
            sheetFragment.dismiss()
        }
    }

    /**
     * updateResult gets the server path on success, and an empty string when the upload returns
     * null or throws IOException. It gets null on any other failure, such as a reply without
     * data.path, because that exception escapes the create block into onError.
     */
    fun uploadPic(s: String, updateResult: (String?) -> Unit) {
        Observable.create<String> {
            // 最终返回的path
            val getPath = try {
                val params: MutableMap<String, File> = HashMap()
                params.put("FileData", File(s))
                // 图片上传
                val resultString = OKHttpHelper.getInstance().okHttpUtils.syncUpload("http://upload.example/index.php?ver=v1&method=uploadPic", null, params, null, null)
                if (resultString == null) {
                    "".also {
                        Log.d("ReleaseHouse2Activity", "$s" + "发布失败")
                    }
                } else {
                    // Expects a body shaped like {"data":{"path":"..."}}. A missing key throws
                    // JSONException, which the IOException catch does not handle.
                    val path = JSONObject(resultString).getJSONObject("data").getString("path")
                    path.also {
                        Log.d("ReleaseHouse2Activity", "$s" + "发布成功" + path)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                ""
            }
            // Emits exactly one value and never calls onComplete, so the empty completion handler
            // below does not run.
            it.onNext(getPath)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateResult(it)
                }, {
                    updateResult(null)
                }, {

                }, {

                })
    }
}
