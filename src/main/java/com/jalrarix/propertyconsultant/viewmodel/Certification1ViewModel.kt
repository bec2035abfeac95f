/*
 * Drives an identity-certification screen: four private request LiveData each feed a switchMap
 * that starts a repository call, and the screen observes the matching public response LiveData for
 * a Resource result. The setter methods build a request bean and assign it on the main thread,
 * which is what triggers each call. Alongside these, the class opens an Alipay face-verification
 * page, shows a photo-source action sheet, shrinks an image into a Base64 JPEG for Baidu ID-card
 * OCR, and uploads a file off the main thread, with results returned through callbacks. The OCR
 * call needs an access token, which the caller passes in.
 */
package com.jalrarix.propertyconsultant.viewmodel

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.AuthenticationRequest
import com.jalrarix.propertyconsultant.bean.BaiduTokenResponse
import com.jalrarix.propertyconsultant.bean.CertifyIdResponse
import com.jalrarix.propertyconsultant.bean.CertifyIdResquest
import com.jalrarix.propertyconsultant.bean.EmptyRequest
import com.jalrarix.propertyconsultant.bean.IDResponse
import com.jalrarix.propertyconsultant.bean.QueryCertifyRequest
import com.jalrarix.propertyconsultant.bean.QueryCertifyResponse
import com.jalrarix.propertyconsultant.repository.Repos
import com.jalrarix.propertyconsultant.ui.activity.certify.CertificationActivtiy
import com.lanberen.commonlibrary.network.OKHttpHelper
import com.lanberen.commonlibrary.network.OKHttpUtils
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.imagelibrary.commonutils.Utils
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.HashMap
import kotlin.math.roundToInt
import org.json.JSONObject

class Certification1ViewModel:ViewModel() {
    private val baiduTokenRequest=MutableLiveData<EmptyRequest>()
    /**
     * switchMap only runs while something observes the response, and each new request value
     * replaces the previous source, so observers see only the latest call's result; a null request
     * maps to an empty LiveData that never emits.
     */
    var baiduTokenResonse= Transformations.switchMap(baiduTokenRequest) {
        if (it==null)
            MutableLiveData<Resource<BaiduTokenResponse>>()
        else
            Repos.getReposInstance().getBaiduToken(it)
    }

    private val certifyIdResquest=MutableLiveData<CertifyIdResquest>()
    var certifyIdResponse= Transformations.switchMap(certifyIdResquest) {
        if (it==null)
            MutableLiveData<Resource<CertifyIdResponse>>()
        else
            Repos.getReposInstance().getCertifyId(it)
    }

    private val queryCertifyRequest=MutableLiveData<QueryCertifyRequest>()
    var queryCertifyResponse= Transformations.switchMap(queryCertifyRequest) {
        if (it==null)
            MutableLiveData<Resource<QueryCertifyResponse>>()
        else
            Repos.getReposInstance().queryCertify(it)
    }

    private val authenticationRequest=MutableLiveData<AuthenticationRequest>()
    var authenticationResponse=Transformations.switchMap(authenticationRequest) {
        if (it==null)
            MutableLiveData<Resource<EmptyResponse>>()
        else
            Repos.getReposInstance().authentication1(it)
    }

    fun getBaiduToken() {
        // A fresh EmptyRequest on each call still reassigns the value and starts a new token
        // request, even when one was already made.
        baiduTokenRequest.value= EmptyRequest()
    }
    fun certifyId(cartname:String, cartno:String) {
        val resquest= CertifyIdResquest()
        resquest.cartname=cartname
        resquest.cartno=cartno
        certifyIdResquest.value=resquest
    }

    fun aliCertify(activity:CertificationActivtiy,certify_id:String) {
        // 唤起支付宝认证
        val action = Intent(Intent.ACTION_VIEW)
        // The whole inner https URL, with the certify id, is Uri.encode'd so that its own query
        // string travels as the single url parameter of the alipays link.
        val url =
            "alipays://platformapi/startapp?appId=20000067&url=" + Uri.encode("https://api.consultant-app.example/consultant/face?certify_id=$certify_id")
        action.data = Uri.parse(url)
        // If no installed app handles the alipays scheme, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(action)
    }

    fun queryCertify(certify_id:String) {
        val request= QueryCertifyRequest()
        request.certify_id=certify_id
        queryCertifyRequest.value=request
    }

    fun authentication1(identityUrl:String,userName:String,identityNumber:String) {
        val request= AuthenticationRequest()
        request.identityUrl=identityUrl
        request.userName=userName
        request.identityNumber=identityNumber
        authenticationRequest.value=request
    }

    fun choicePic(activity:CertificationActivtiy) {
        val actionMenuView=LayoutInflater.from(activity).inflate(R.layout.view_actionsheet_button_3,null,false)
        // The sheet is created around the inflated view first, so the click handlers below can
        // dismiss it after starting the chosen picker.
        val customActionSheetFragment= ActionSheetFactory.createCustomActionSheetFragment(activity, "","设置图片",-1,"",-1,"",-1,true,actionMenuView,null,null)
        val tv1=actionMenuView.findViewById<TextView>(R.id.pop_three_choice1)
        tv1.text="拍照"
        tv1.setOnClickListener {
            //拍照
            Utils.takePicture(activity, 102, false)
            customActionSheetFragment.dismiss()
        }
        val tv2=actionMenuView.findViewById<TextView>(R.id.pop_three_choice2)
        tv2.text="从相册获取"
        tv2.setOnClickListener {
            //从相册获取
            Utils.choicePic(activity, 1, 105)
            customActionSheetFragment.dismiss()
        }
        val tv4=actionMenuView.findViewById<TextView>(R.id.pop_three_cancel)
        tv4.text="取消"
        tv4.setOnClickListener {
            customActionSheetFragment.dismiss()
        }
    }

    /**
     * Reads the file's bounds first without decoding pixels, then picks a scale that fits the
     * image into a box, decodes with subsampling, corrects to the exact size, and turns portrait
     * or square images to landscape.
     */
    fun getImageBase64(srcFile: String): String {
        var bitmap: Bitmap?
        var bitmapStr = ""
        // 读取文件的长宽信息
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // 可以获取，但是没有加载到内存
        BitmapFactory.decodeFile(srcFile, options)
        // A square image counts as not width-bigger, so it goes down the rotate path.
        var widthBigger = true
        if (options.outHeight < options.outWidth) {
            widthBigger = true
        } else {
            widthBigger = false
        }
        val maxWidth = 2048
        val maxHeight = 1024
        val maxWidthReal = 960
        val maxHeightReal = 640
        // After the swap, oldWidth is always the long side and oldHeight the short side, so one
        // set of limits covers both orientations.
        val oldWidth = if (!widthBigger) options.outHeight * 1.toFloat() else options.outWidth * 1.toFloat()
        val oldHeight = if (!widthBigger) options.outWidth * 1.toFloat() else options.outHeight * 1.toFloat()
        var scale = 1f
        var newWidth = oldWidth
        var newHeight = oldHeight
        // 逐步缩小，直到长宽都落在范围内
        while (!(newWidth < maxWidth && newHeight < maxHeight && newWidth > maxWidthReal && newHeight > maxHeightReal)) {
            scale -= 0.1f
            newWidth = oldWidth * scale
            newHeight = oldHeight * scale
            if (scale <= 0f) {
                scale = 0.5f
                break
            }
        }
        // 解码变成内存中的Bitmap对象
        val options2 = BitmapFactory.Options()
        options2.inJustDecodeBounds = false
        options2.inPreferredConfig = Bitmap.Config.RGB_565
        // Subsampling only uses a whole-number divisor, so scale 0.3 becomes round(3.33) = 3, and
        // 0.5 becomes 2.
        options2.inSampleSize = (1f / scale).roundToInt().let { if (it <= 0) 1 else it }
        bitmap = BitmapFactory.decodeFile(srcFile, options2)
        // 缩放图片
        bitmap = ImageUtils.scale(bitmap, options.outWidth * scale / bitmap!!.width, options.outHeight * scale / bitmap.height)!!
        // 长边是高，需要旋转90度
        if (!widthBigger) {
            bitmap = ImageUtils.rotate(bitmap, 90, bitmap.width / 2f, bitmap.height / 2f)!!
            // 对图片进行整体压缩
            val bos = ByteArrayOutputStream()
            // Quality 100 keeps full JPEG quality, so the size is set only by the scaling above;
            // Base64.DEFAULT inserts line breaks into the result.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            bitmapStr = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)
        } else {
            // 对图片进行整体压缩
            val bos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            bitmapStr = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)
        }
        return bitmapStr
    }

    fun getIDInfo(accessToken:String,image:String,doNext: (Pair<String, String>) -> Unit) {
        val params= hashMapOf<String,String>()
        params["id_card_side"]="front"
        params["image"]= image
        // The Base64 image goes as a form field, and the token goes in the query string.
        OKHttpHelper.getInstance().getOkHttpUtils().asyncPost("https://aip.baidubce.com/rest/2.0/ocr/v1/idcard?access_token=$accessToken",params,object :OKHttpUtils.RequestListener {
            override fun onStart() {
            }

            // An error body (no words_result) and a failed request both give doNext a pair of
            // empty strings.
            override fun onSuccess(string: String?) {
                if (string != null) {
                    val response=GsonUtils.fromJson(string, IDResponse::class.java)
                    // The pair holds the ID number first and the name second, and any missing
                    // field becomes an empty string. A null body makes no callback at all.
                    doNext.invoke(Pair(response.words_result?.公民身份号码?.words ?: "",response.words_result?.姓名?.words ?: ""))
                }
            }

            override fun onError() {
                doNext.invoke(Pair("", ""))
            }
        })
    }

    fun uploadPic(filePath:String,updateResult: (String?) -> Unit) {
        Observable.create(ObservableOnSubscribe<String> { emitter ->
            // 返回的这个数据直接就是地址
            var jsonData: String? = ""
            try {
                val filepaths = HashMap<String, File>()
                filepaths["FileData"] = File(filePath)
                // The file is sent in the multipart field "FileData"; syncUpload blocks, which is
                // why this runs on the io scheduler.
                jsonData = OKHttpHelper.getInstance().getOkHttpUtils().syncUpload("https://upload.consultant-app.example/index.php?ver=v1&method=uploadPic", null, filepaths, null, null)
                if (jsonData == null) {
                    Log.d("ReleaseHouse2Activity", filePath+ "发布失败")
                } else {
                    // A body without data.path throws JSONException, which is not an IOException.
                    // Observable.create routes it to onError, so the caller gets null.
                    val data = JSONObject(jsonData)
                    val datas = data.getJSONObject("data")
                    val path = datas.getString("path")
                    Log.d("ReleaseHouse2Activity", filePath + "发布成功" + path)
                    jsonData= path
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Exactly one value is emitted: the path on success, and an empty string when the
            // response was null or an IOException was caught.
            emitter.onNext(jsonData ?: "")
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                updateResult.invoke(t)
            },{
                // A null result here stands for a thrown error, which the caller can tell apart
                // from the empty string emitted on a failed upload.
                updateResult.invoke(null)
            },{

            },{

            })
    }
}
