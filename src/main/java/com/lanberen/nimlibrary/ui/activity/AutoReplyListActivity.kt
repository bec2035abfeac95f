/*
 * Shows the current account's quick-reply list in a RecyclerView, loaded from an HTTP endpoint,
 * with single entries deletable through the adapter. refreshData runs a blocking GET on the IO
 * scheduler and rebuilds the shared autoReplyResponses list on the main thread. The adapter reads
 * that same list instance, so every change to it is followed by an adapter notify call. Delete
 * requests come from the adapter's listener and remove the matching entry on success. loadData
 * subscribes to RxBus so AutoEditAdd events trigger a reload, and onDestroy disposes both stored
 * subscriptions.
 */
package com.lanberen.nimlibrary.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.uinfo.UserService
import com.lanberen.nimlibrary.bean.AutoReplyResponse
import com.lanberen.nimlibrary.bean.ObserveResponse
import com.lanberen.nimlibrary.bean.ObserveResponseType
import com.lanberen.nimlibrary.bean.OperationResponse
import com.lanberen.nimlibrary.manager.UserManager
import com.lanberen.nimlibrary.ui.adapter.AutoReplyListAdapter
import com.lanberen.nimlibrary.util.OKHttpUtils
import com.lanberen.nimlibrary.util.OtherUtils
import com.lanberen.nimlibrary.util.PDUtils
import com.lanberen.nimlibrary.util.RxBus
import com.lanberen.nimuilibrary.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.HashMap

class AutoReplyListActivity: AppCompatActivity() {

    /**
     * Holds the subscription from the latest refreshData call; each call overwrites it.
     */
    private var disposable: Disposable? = null
    /**
     * Subscription to RxBus events, created once in loadData.
     */
    private var busDisposable: Disposable? = null

    /**
     * Backing list shared with the adapter; it is changed only on the main thread, and each change
     * is followed by a notify call.
     */
    private val autoReplyResponses by lazy { arrayListOf<AutoReplyResponse>() }
    /**
     * The adapter receives this same list instance plus a listener whose delete callback sends the
     * removal request for one reply.
     */
    private val adapter: AutoReplyListAdapter by lazy { AutoReplyListAdapter(autoReplyResponses, object: AutoReplyListAdapter.DeleteAutoReplyListener {
        override fun delete(replyId: String) {
            PDUtils.getInstance().show(this@AutoReplyListActivity)
            Observable.just("")
                .map {
                    val params = hashMapOf<String, String>()
                    params["replyId"] = replyId
                    // Blocking POST with the single replyId form field, run inside map so it
                    // executes on the IO scheduler chosen below.
                    val response = OKHttpUtils.syncPost(OKHttpUtils.getInstance().okHttpClient,
                        "https://im-api.example/api/" + "5cdb8627c836e", params, HashMap<String, String>())
                    // A missing response or body yields the error message instead of a parsed result
                    val body = response?.body()?.string()
                    if (body != null) {
                        GsonUtils.fromJson(body, OperationResponse::class.java)
                    } else {
                        "网络异常，请稍后再试"
                    }
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    PDUtils.getInstance().dismiss()
                    // The map step emits either an OperationResponse or the error string, so the
                    // runtime type picks the branch.
                    if (it is OperationResponse) {
                        if (it.code==1) {
                            var index = -1
                            // Scans the whole list comparing ids as strings; if several match,
                            // index ends at the last one. For ids 5, 7, 9 and replyId "7", index
                            // becomes 1, so only entry 1 is removed and only that row is animated
                            // out.
                            autoReplyResponses.forEachIndexed { i, autoReplyResponse ->
                                if (autoReplyResponse is AutoReplyResponse) {
                                    if (autoReplyResponse.id.toString()==replyId) {
                                        index = i
                                    }
                                }
                            }
                            if (index!=-1) {
                                autoReplyResponses.removeAt(index)
                                adapter.notifyItemRemoved(index)
                            }
                        }
                        // The server message is shown whether or not the code was 1.
                        ToastUtils.showShort(it.msg)
                    } else if (it is String && it.isNotEmpty()) {
                        ToastUtils.showShort(it)
                    }
                }, {
                    // A body that could not be read or parsed: the dialog closes and the network error shows.
                    PDUtils.getInstance().dismiss()
                    ToastUtils.showShort("网络异常，请稍后再试")
                }, {

                }, {

                })
        }
    }) }

    override fun onCreate(savedInstanceState: Bundle?) {
        OtherUtils.setMstatusBarDarkMode(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_autoreplylist)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        initView()
        loadData()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tvTitle).text = "更多快捷回复"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // New entries are made on another screen; this list picks them up only through the
        // AutoEditAdd bus event handled in loadData.
        findViewById<ImageView>(R.id.iv_autoapply_add).setOnClickListener {
            startActivity(Intent(this, AutoReplyEditActivity::class.java))
        }
        findViewById<RecyclerView>(R.id.rv_autoreplylist).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_autoreplylist).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_autoreplylist).adapter = adapter
    }

    private fun loadData() {
        // Events are handled on the main thread, so refreshData is started from there; any other
        // event type is ignored.
        busDisposable = RxBus.getDefault().toObservable(ObserveResponse::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                when (it.type) {
                    ObserveResponseType.AutoEditAdd -> {
                        refreshData()
                    }
                    else -> {}
                }
            }.subscribe()
        // Initial load; later loads come only from bus events.
        refreshData()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposes the event subscription and the request stored by the latest refreshData call.
        busDisposable?.dispose()
        disposable?.dispose()
    }

    private fun refreshData() {
        disposable = Observable.just("")
            .map {
                // Reads the NIM user info for the current account, whose extension map must hold
                // "identity"; a missing identity throws, routing to the error handler that empties
                // the list.
                val userInfo = NIMClient.getService(UserService::class.java).getUserInfo(UserManager.getUserAccount().first)
                val identity = userInfo.extensionMap["identity"] ?: throw NullPointerException()
                val response = OKHttpUtils.syncGet(OKHttpUtils.getInstance().okHttpClient,
                    "https://im-api.example/api/5cdb86bba486c?accid=${UserManager.getUserAccount().first}&identity=$identity",
                    HashMap<String, String>())
                // The body is passed on only when its code is 1; any other code or a missing body
                // becomes an empty string, which the main-thread handler ignores, leaving the
                // current list untouched. Malformed JSON throws here and reaches the error
                // handler.
                response?.body()?.string()?.let {
                    val jsonObject = JSONObject(it)
                    if (jsonObject.getInt("code") == 1) {
                        it
                    } else {
                        ""
                    }
                } ?: ""
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isNotEmpty()) {
                    val jsonObject = JSONObject(it)
                    if (jsonObject.getInt("code") == 1) {
                        // Replaces the whole list rather than merging, so entries removed on the
                        // server disappear on reload.
                        autoReplyResponses.clear()
                        val autoReplyArray = jsonObject.getJSONArray("data")
                        val length = autoReplyArray.length()
                        for (i in 0 until length) {
                            val autoReplyJSON = autoReplyArray.getJSONObject(i)
                            // Each element is re-serialized to a string and parsed by Gson into an
                            // AutoReplyResponse.
                            val autoReplyResponse = GsonUtils.fromJson(autoReplyJSON.toString(), AutoReplyResponse::class.java)
                            autoReplyResponses.add(autoReplyResponse)
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }, {
                // Any failure in the chain, such as a missing identity, a network exception or bad
                // JSON, leaves the screen showing an empty list.
                autoReplyResponses.clear()
                adapter.notifyDataSetChanged()
            })
    }

}
