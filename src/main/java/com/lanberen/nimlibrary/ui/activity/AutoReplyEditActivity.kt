/*
 * Lets the user write one quick-reply text and either create it or update an existing one on the
 * server. onCreate reads an optional AutoReplyResponse from the intent, and its presence decides
 * the title, pre-fills the editor and picks the update request (keyed by reply id) over the create
 * request (keyed by the current account). Each submit shows a progress dialog, builds a form map,
 * runs a blocking POST on an IO thread through RxJava and passes what the map emits to saved() on
 * the main thread. saved() closes the dialog and, on success, posts AutoEditAdd over RxBus and
 * finishes the screen.
 */
package com.lanberen.nimlibrary.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanberen.nimlibrary.bean.AutoReplyResponse
import com.lanberen.nimlibrary.bean.ObserveResponse
import com.lanberen.nimlibrary.bean.ObserveResponseType
import com.lanberen.nimlibrary.bean.OperationResponse
import com.lanberen.nimlibrary.manager.UserManager
import com.lanberen.nimlibrary.util.OKHttpUtils
import com.lanberen.nimlibrary.util.OtherUtils
import com.lanberen.nimlibrary.util.PDUtils
import com.lanberen.nimlibrary.util.RxBus
import com.lanberen.nimuilibrary.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_autoreply_edit.*

import org.jetbrains.anko.backgroundResource

class AutoReplyEditActivity : AppCompatActivity() {

    // 编辑bean
    private var editBean:AutoReplyResponse?=null



    override fun onCreate(savedInstanceState: Bundle?) {
        OtherUtils.setMstatusBarDarkMode(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_autoreply_edit)
        //把顶部状态栏变成透明
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        // Null when the caller put no extra under this key, which puts the screen in add mode; the
        // key must match the one the caller used.
        editBean= intent.getSerializableExtra("AutoReplyResponse") as AutoReplyResponse?
        initView()
    }

    private fun initView()
    {

        // The title is chosen once here and does not change while the screen is open.
        tvTitle.text=if(editBean!=null){
            "编辑快捷回复"
        }else{
            "添加快捷回复"
        }
        // 返回
        iv_back.setOnClickListener {
            finish()
        }

        ed_autoreply_edit.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Counts trimmed characters, so "  hi " shows 2/50; the /50 is only display text
                // in this watcher and nothing here truncates input.
                tv_autoreply_num.text= s.toString().trim().length.toString()+"/50"
                // The button turns orange once there is any non-space character and gray
                // otherwise; the click handler repeats the same trimmed check.
                tv_autoreply_commit.backgroundResource = if(s.toString().trim().isNotEmpty()){
                    R.drawable.shape_rounded_solid_orange
                }else{
                    R.drawable.shape_rounded_solid_gray
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // 编辑数据初始化
        if(editBean!=null){
            // Runs after the watcher is registered, so setText fires it and the counter and button
            // colour match the existing reply straight away.
            ed_autoreply_edit.setText(editBean?.reply)
        }

        // 确认提交
        tv_autoreply_commit.setOnClickListener{
            // Whitespace-only input is ignored silently, with no toast and no request.
            if(ed_autoreply_edit.text.toString().trim().isEmpty()){
                return@setOnClickListener
            }
            if(editBean!=null){
                // 修改
                val URLHost = "https://im.example/api/"
                val UpdataAutoReply = "5cde070f21bd2"
                PDUtils.getInstance().show(this)
                // The empty string only starts the chain so the blocking syncPost inside map runs
                // on the IO scheduler; the emitted value itself is never used.
                Observable.just("")
                        .map{
                            val map=HashMap<String,String>()
                            map["replyId"] = editBean!!.id.toString()
                            // Sends the untrimmed text, although the emptiness check above used
                            // the trimmed one.
                            map["reply"] =ed_autoreply_edit.text.toString()
                            // The map emits either the error message string (when syncPost returns
                            // null or the body is null) or the parsed OperationResponse; saved()
                            // tells them apart.
                            return@map OKHttpUtils.syncPost(OKHttpUtils.getInstance().okHttpClient, URLHost + UpdataAutoReply, map, HashMap()).let {
                                // Starts as the network message and is replaced only when a body
                                // arrives; if parsing throws, the error path calls saved(null),
                                // which shows the same message.
                                var errorData:Any?="网络异常，请稍后再试"
                                if(it!=null){
                                    it.body()?.string().let { it?.let { body ->
                                        errorData=GsonUtils.fromJson(body, OperationResponse::class.java)
                                    } }
                                }
                                errorData
                            }
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ saved(it) }, { saved(null) }, { }, { })
            }else{
                // 添加
                val URLHost = "https://im.example/api/"
                val SaveAutoReply = "5cdb8596894e4"
                PDUtils.getInstance().show(this)
                Observable.just("")
                        .map {
                            val map=HashMap<String, String>()
                            // Uses the first element of the account pair as accid, so a new reply
                            // is tied to the logged-in user rather than to a reply id.
                            map["accid"] = UserManager.getUserAccount().first
                            map["reply"] = ed_autoreply_edit.text.toString()
                            return@map OKHttpUtils.syncPost(OKHttpUtils.getInstance().okHttpClient, URLHost + SaveAutoReply, map, HashMap()).let {
                                var errorData:Any?="网络异常，请稍后再试"
                                if(it!=null){
                                    it.body()?.string().let { it?.let { body ->
                                        errorData=GsonUtils.fromJson(body, OperationResponse::class.java)
                                    } }
                                }
                                errorData
                            }
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ saved(it) }, { saved(null) }, { }, { })
            }
        }
    }

    /**
     * The dialog closes. Saved (code 1): the quick-reply list reloads (AutoEditAdd) and this screen closes;
     * otherwise the server's message or the network error shows and the text stays for another try.
     */
    private fun saved(result: Any?) {
        PDUtils.getInstance().dismiss()
        // A String result from the map, a null from the error path or any code other than 1 all
        // take this branch.
        if (result !is OperationResponse || result.code != 1) {
            ToastUtils.showShort((result as? OperationResponse)?.msg ?: "网络异常，请稍后再试")
            return
        }
        RxBus.getDefault().post(ObserveResponse(null, ObserveResponseType.AutoEditAdd))
        finish()
    }
}
