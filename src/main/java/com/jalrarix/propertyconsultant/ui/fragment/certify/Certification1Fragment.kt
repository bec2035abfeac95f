/*
 * Runs the first identity step: the user picks an ID-card photo, the photo is read back into the
 * name and ID-number fields, the user passes a face check, and then submits. Click handlers and
 * onActivityResult start work on the view model, and the LiveData observers registered in
 * initParams carry each result onward: token, then ID read; certify id, then face check; query
 * result, then submit readiness. The field path and the result label's text are shared state, and
 * checkCanCommit reads both together with the two input fields. Each edit to an input resets the
 * label, so the face check must be redone after the name or number changes.
 */
package com.jalrarix.propertyconsultant.ui.fragment.certify

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.BaiduTokenResponse
import com.jalrarix.propertyconsultant.bean.CertifyIdResponse
import com.jalrarix.propertyconsultant.bean.QueryCertifyResponse
import com.jalrarix.propertyconsultant.bean.UserConfig
import com.jalrarix.propertyconsultant.ui.activity.certify.CertificationActivtiy
import com.jalrarix.propertyconsultant.ui.activity.certify.FaceActivity
import com.jalrarix.propertyconsultant.utils.BaseObserver
import com.jalrarix.propertyconsultant.utils.BaseObserver2
import com.jalrarix.propertyconsultant.viewmodel.Certification1ViewModel
import com.jakewharton.rxbinding3.widget.textChanges
import com.lanberen.commonlibrary.baseact.BaseActivity
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.commonutils.mainThread
import com.lanberen.commonlibrary.dialog.NetworkLoadingDialog
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.imagelibrary.camera.CameraPreviewActivity
import com.lanberen.imagelibrary.commonutils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class Certification1Fragment: BaseFragment() {

    private val vm: Certification1ViewModel by lazy {
        ViewModelProviders.of(this).get(Certification1ViewModel::class.java)
    }

    /**
     * Image for the submission: a local file path from a picker, or a remote URL restored from
     * UserConfig. A value without "http" is uploaded before submitting and then replaced by the
     * value the upload returns.
     */
    var path = ""

    /**
     * Set from the certify id response and later passed to queryCertify by updateCertify. It is
     * still empty if updateCertify runs before any id has arrived.
     */
    private var certify_id = ""

    private val compositeDisposable: CompositeDisposable by lazy {
        return@lazy CompositeDisposable()
    }

    /**
     * Wires the click handlers, restores saved fields and registers the observers. Every lookup
     * goes through view!!, so this needs the fragment's view to exist.
     */
    override fun initParams() {
        view!!.findViewById<SimpleDraweeView>(R.id.iv_fragment_certification1_avatar).setOnClickListener {
            vm.choicePic(context as CertificationActivtiy)
        }
        view!!.findViewById<TextView>(R.id.tv_fragment_certification1_commit).setOnClickListener {
            // Submission goes ahead only when checkCanCommit passes, so the result label must
            // already show the face-check success text.
            if (checkCanCommit()) {
                // 非线上地址，先上传
                if (path.indexOf("http")==-1) {
                    val instance = NetworkLoadingDialog.getInstance("正在上传图片")
                    instance.show(context as BaseActivity)
                    // The dialog is closed whatever the outcome. A null upload result stops here
                    // without submitting, so the user must tap again. On success, path takes the
                    // returned value, so a later tap skips the upload.
                    vm.uploadPic(path) {
                        mainThread {
                            instance.close()
                        }
                        if (it!=null) {
                            path = it
                            vm.authentication1(it, view!!.findViewById<AppCompatEditText>(R.id.tv_certification1_name).text.toString(), view!!.findViewById<AppCompatEditText>(R.id.tv_certification1_idnum).text.toString())
                        }
                    }
                } else {
                    vm.authentication1(path, view!!.findViewById<AppCompatEditText>(R.id.tv_certification1_name).text.toString(), view!!.findViewById<AppCompatEditText>(R.id.tv_certification1_idnum).text.toString())
                }
            }
        }
        // The face check opens only when both fields have text. It is launched through the host
        // activity with request code 120, the same code that onActivityResult below answers by
        // requesting a certify id.
        view!!.findViewById<LinearLayout>(R.id.layout_face).setOnClickListener {
            if (view!!.findViewById<AppCompatEditText>(R.id.tv_certification1_name).text.toString().isNotEmpty() && view!!.findViewById<AppCompatEditText>(R.id.tv_certification1_idnum).text.toString().isNotEmpty()) {
                (activity as CertificationActivtiy).startActivityForResult(Intent(context, FaceActivity::class.java), 120)
            }
        }
        // Values saved by an earlier submit prefill the form. A saved identity URL also becomes
        // path, so a later submit skips the upload.
        if (UserConfig.readUserName().isNotEmpty()) {
            view!!.findViewById<AppCompatEditText>(R.id.tv_certification1_name).setText(UserConfig.readUserName())
        }
        if (UserConfig.readIdentityUrl().isNotEmpty()) {
            Utils.loadFresco(UserConfig.readIdentityUrl(), SizeUtils.dp2px(345f), SizeUtils.dp2px(197f), view!!.findViewById<SimpleDraweeView>(R.id.iv_fragment_certification1_avatar))
            view!!.findViewById<TextView>(R.id.tv_fragment_certification1_avatar_desp).visibility = View.GONE
            view!!.findViewById<ImageView>(R.id.iv_fragment_certification1_avatar_desp).visibility = View.GONE
            path = UserConfig.readIdentityUrl()

            view!!.findViewById<TextView>(R.id.tv_certification1_certifyresult).text = "立即识别"
        }
        if (UserConfig.readIdentityNumber().isNotEmpty()) {
            view!!.findViewById<AppCompatEditText>(R.id.tv_certification1_idnum).setText(UserConfig.readIdentityNumber())
        }
        // textChanges emits the current text on subscription as well as on each edit, so these
        // handlers also run once right away. Any change, including the text set by the ID read
        // below, resets the label and so clears a prior face-check success.
        compositeDisposable.add(view!!.findViewById<AppCompatEditText>(R.id.tv_certification1_name).textChanges().observeOn(AndroidSchedulers.mainThread()).subscribe {
            checkCanCommit()
            view!!.findViewById<TextView>(R.id.tv_certification1_certifyresult).text = "立即识别"
        })
        compositeDisposable.add(view!!.findViewById<AppCompatEditText>(R.id.tv_certification1_idnum).textChanges().observeOn(AndroidSchedulers.mainThread()).subscribe {
            checkCanCommit()
            view!!.findViewById<TextView>(R.id.tv_certification1_certifyresult).text = "立即识别"
        })
        // 百度token拿到
        vm.baiduTokenResonse?.observe(this, object : BaseObserver<BaiduTokenResponse>() {
            override fun onError(tResource: Resource<BaiduTokenResponse>?) {
                mainThread {
                    ToastUtils.showShort("身份验证失败，请重新上传身份证人像面")
                }
            }

            override fun onSucess(tResource: Resource<BaiduTokenResponse>?) {
                tResource?.data?.let {
                    val access_token = it.access_token
                    access_token?.let {
                        // The image at path is sent as Base64 along with the token. The callback
                        // pair holds the ID number first and the name second. Both fields are
                        // filled when either value is non-empty; otherwise the same failure toast
                        // as a token error is shown.
                        vm.getIDInfo(access_token, vm.getImageBase64(path)) {
                            mainThread {
                                if (!TextUtils.isEmpty(it.second) || !TextUtils.isEmpty(it.first)) {
                                    view!!.findViewById<AppCompatEditText>(R.id.tv_certification1_name).setText(it.second)
                                    view!!.findViewById<AppCompatEditText>(R.id.tv_certification1_idnum).setText(it.first)
                                } else {
                                    ToastUtils.showShort("身份验证失败，请重新上传身份证人像面")
                                }
                            }
                        }
                    }
                }
            }
        })
        // 阿里云实名认证定义
        vm.certifyIdResponse?.observe(this, object : BaseObserver2<CertifyIdResponse>(context as CertificationActivtiy) {
            override fun onError(tResource: Resource<CertifyIdResponse>?) {
            }

            override fun onSucess(tResource: Resource<CertifyIdResponse>?) {
                tResource?.data?.let {
                    // The new certify id is stored for updateCertify and immediately starts the
                    // face verification flow in the view model.
                    certify_id = it.certify_id
                    vm.aliCertify(context as CertificationActivtiy, certify_id)
                }
            }
        })
        // 阿里云实名认证返回
        vm.queryCertifyResponse?.observe(this, object : BaseObserver2<QueryCertifyResponse>(context as CertificationActivtiy) {
            override fun onError(tResource: Resource<QueryCertifyResponse>?) {
                checkCanCommit()
            }

            override fun onSucess(tResource: Resource<QueryCertifyResponse>?) {
                tResource?.data?.let {
                    // Only passed equal to "T" counts as success; any other value, including null,
                    // gives the retry label. checkCanCommit then recolors the submit button from
                    // that label.
                    if (it.passed=="T") {
                        view!!.findViewById<TextView>(R.id.tv_certification1_certifyresult).text = "识别成功"
                    } else {
                        view!!.findViewById<TextView>(R.id.tv_certification1_certifyresult).text = "识别失败，立即重试"
                    }
                }
                checkCanCommit()
            }
        })
        // 提交认证
        vm.authenticationResponse?.observe(this, object : BaseObserver2<EmptyResponse>(context as CertificationActivtiy) {
            override fun onError(tResource: Resource<EmptyResponse>?) {
            }

            // After a successful submit, the fields and path are saved and the step is written as
            // "2" before the host switches to state 2. These saved values are what initParams
            // restores next time.
            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                ToastUtils.showShort("提交成功")
                // 保存字段
                UserConfig.writeStep("2")
                UserConfig.writeUserName(view!!.findViewById<AppCompatEditText>(R.id.tv_certification1_name).text.toString())
                UserConfig.writeIdentityNumber(view!!.findViewById<AppCompatEditText>(R.id.tv_certification1_idnum).text.toString())
                UserConfig.writeIdentityUrl(path)
                (activity as CertificationActivtiy).changeState(2)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the two text-change subscriptions, which reference the view.
        compositeDisposable.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled; a cancel leaves path and the label unchanged. The !! on
        // extras throws if an OK result carries no such extra.
        if (resultCode == Activity.RESULT_OK) {
            var result = ""
            when(requestCode) {
                // Code 111 is the result of the preview screen started below. The edited file path
                // becomes path, and a fresh token request starts the ID read, whose observer then
                // fills the fields.
                111 -> {
                    result = data?.extras?.getString("path")!!

                    // 选取了图片
                    Utils.loadFresco("file://$result", SizeUtils.dp2px(345f), SizeUtils.dp2px(197f), view!!.findViewById<SimpleDraweeView>(R.id.iv_fragment_certification1_avatar))
                    view!!.findViewById<TextView>(R.id.tv_fragment_certification1_avatar_desp).visibility = View.GONE
                    view!!.findViewById<ImageView>(R.id.iv_fragment_certification1_avatar_desp).visibility = View.GONE
                    path = result

                    // 先上百度识别
                    view!!.findViewById<TextView>(R.id.tv_certification1_certifyresult).text = "立即识别"
                    vm.getBaiduToken()
                }
                // Code 102 only carries a path, which is passed to CameraPreviewActivity; the
                // final image arrives later under 111.
                102 -> {
                    result = data?.extras?.getString("path")!!

                    // 跳转到编辑预览
                    val intent = Intent(context, CameraPreviewActivity::class.java)
                    intent.putExtra("path", result)
                    startActivityForResult(intent, 111)
                }

                // Only the first chosen image is used; an empty list changes nothing.
                105 -> {
                    val list =
                        data?.extras?.getStringArrayList("choiceImages")!!
                    if (list.size>0) {
                        result = list[0]
                        // 选取了图片
                        Utils.loadFresco("file://$result", SizeUtils.dp2px(345f), SizeUtils.dp2px(197f), view!!.findViewById<SimpleDraweeView>(R.id.iv_fragment_certification1_avatar))
                        view!!.findViewById<TextView>(R.id.tv_fragment_certification1_avatar_desp).visibility = View.GONE
                        view!!.findViewById<ImageView>(R.id.iv_fragment_certification1_avatar_desp).visibility = View.GONE
                        path = result

                        // 先上百度识别
                        view!!.findViewById<TextView>(R.id.tv_certification1_certifyresult).text = "立即识别"
                        vm.getBaiduToken()
                    }
                }

                // Fields are read at return time, so edits made while the face screen was open are
                // the values sent.
                120 -> {
                    // 获取certificationId
                    vm.certifyId(view!!.findViewById<AppCompatEditText>(R.id.tv_certification1_name).text.toString(), view!!.findViewById<AppCompatEditText>(R.id.tv_certification1_idnum).text.toString())
                }
            }
        }
    }

    /**
     * Public entry that requests the face-check result for the stored certify id. Its answer
     * reaches the queryCertifyResponse observer.
     */
    fun updateCertify() {
        vm.queryCertify(certify_id)
    }

    /**
     * Besides returning the verdict, this recolors the submit button, which is why the text and
     * query observers call it. All four conditions must hold: both fields non-empty, path
     * non-empty, and the label equal to the success text set by the query observer. For example, a
     * picked photo with filled fields but no face check yet gives false and the inactive
     * background.
     */
    fun checkCanCommit():Boolean {
        // 检查姓名、身份证号、图片及识别结果
        return if (view!!.findViewById<AppCompatEditText>(R.id.tv_certification1_name).text.toString().isNotEmpty()
                && view!!.findViewById<AppCompatEditText>(R.id.tv_certification1_idnum).text.toString().isNotEmpty()
                && path.isNotEmpty()
                && view!!.findViewById<TextView>(R.id.tv_certification1_certifyresult).text=="识别成功") {
            view!!.findViewById<TextView>(R.id.tv_fragment_certification1_commit).setBackgroundResource(R.mipmap.bg_commit)
            true
        } else {
            view!!.findViewById<TextView>(R.id.tv_fragment_certification1_commit).setBackgroundResource(R.mipmap.bg_commit_not)
            false
        }
    }

    /**
     * Layout resource that the base fragment inflates.
     */
    override fun initViews(): Int {
        return R.layout.fragment_certification1
    }

    /**
     * Nothing is loaded here; all setup happens in initParams.
     */
    override fun loadData() {
    }
}
