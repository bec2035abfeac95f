/*
 * Shows the user's auto-reply texts from the cache in UserManager, then refreshes them from a
 * server and redraws. onViewCreated draws the cached texts first and then starts a fetch. The
 * fetch runs on an IO thread, and a successful answer overwrites the cache and calls update again.
 * Later resumes fetch again once isUpdate is set. Every draw goes through update, which parses the
 * cache and rebuilds the list.
 */
package com.lanberen.nimlibrary.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.uinfo.UserService
import com.lanberen.nimlibrary.manager.UserManager
import com.lanberen.nimlibrary.ui.activity.AutoReplyListActivity
import com.lanberen.nimlibrary.ui.adapter.AutoReplyAdapter
import com.lanberen.nimlibrary.util.OKHttpUtils
import com.lanberen.nimuilibrary.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_autoreply.*

import org.json.JSONArray
import org.json.JSONObject

class AutoReplyFragment : Fragment() {

    /**
     * Holds the latest fetch subscription so onDestroyView can cancel it before its callback
     * touches views that are gone.
     */
    private var disposable:Disposable?=null

    // 控制重新打开界面数据更改
    private var isUpdate=false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(container?.context).inflate(R.layout.fragment_autoreply, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Drawing the cache first shows the list before the network answers.
        update()
        updateNetwork()
    }

    override fun onResume() {
        super.onResume()
        // isUpdate turns true once the first fetch has answered or failed, so returning to this
        // screen (for example from AutoReplyListActivity) refetches.
        if (isUpdate) {
            updateNetwork()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
    }

    private fun updateReplyValue(textList:List<String>) {
        // 回复文字之后追加一个末尾项
        val list=ArrayList<Any>()
        list.addAll(textList)
        // The Int 1 is appended after the strings, so two texts give the adapter three items.
        list.add(1)
        // Each call replaces the layout manager and the adapter rather than updating them.
        rv_autoapply.layoutManager=LinearLayoutManager(context)
        rv_autoapply.setHasFixedSize(true)
        rv_autoapply.adapter=AutoReplyAdapter(list, object:AutoReplyAdapter.AutoReplyAdapterListener{
            override fun autoReplyEdit() {
                startActivity(Intent(context, AutoReplyListActivity::class.java))
            }
        })
        layout_autoapply_add.setOnClickListener {
            startActivity(Intent(context, AutoReplyListActivity::class.java))
        }
        // An empty list still holds the trailing 1, but the list layout is hidden and the add
        // layout is shown.
        if (textList.isEmpty()) {
            // 显示添加图标
            layout_autoapply_add.visibility=View.VISIBLE
            layout_autoapply_list.visibility=View.GONE
        } else {
            // 显示回复列表
            layout_autoapply_add.visibility=View.GONE
            layout_autoapply_list.visibility=View.VISIBLE
        }
    }

    private fun updateNetwork() {
        // The empty string only starts the chain; subscribeOn moves the map's blocking calls onto
        // the IO scheduler.
        disposable=Observable.just("")
                .map {
                    // If the user info, its extension map or the identity entry is null, the
                    // exception thrown here goes to the error callback instead of the success one.
                    val nimUser = NIMClient.getService<UserService>(UserService::class.java).getUserInfo(UserManager.getUserAccount().first)
                    val extensionMap = nimUser.extensionMap
                    val identity = extensionMap["identity"]
                    // 账号
                    val acount = UserManager.getUserAccount().first
                    // 用户 身份 扩展值
                    val mytype = identity!!.toString()
                    // Blocking GET that sends the account and identity as query parameters, with
                    // an empty header map.
                    val response=OKHttpUtils.syncGet(OKHttpUtils.getInstance().okHttpClient, "https://im-api.example/api/5cdb86bba486c?accid=$acount&identity=$mytype", HashMap<String, String>())
                    // An empty result tells the success callback there is nothing to apply. This
                    // happens when there is no response, no body, or a code other than 1.
                    var result=""
                    response?.let {
                        val value=response.body()?.string()
                        if (value != null) {
                            // A body that is not JSON or has no int code throws here, which also
                            // ends in the error callback.
                            val json=JSONObject(value)
                            val code=json.getInt("code")
                            if (code==1) {
                                result=value
                            }
                        }
                    }
                    result
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    isUpdate=true
                    if (it.isNotEmpty()) {
                        // 解析数组-->String
                        val autoReplyValue = ArrayList<String>()
                        val jsobj = JSONObject(it)
                        if (jsobj.getInt("code") == 1) {
                            val msgdata = jsobj.getJSONArray("data")
                            for (index in 0 until msgdata.length()) {
                                // Each element of data must be an object with a reply string;
                                // [{"reply":"a"},{"reply":"b"}] gives ["a","b"].
                                val msg = msgdata.getJSONObject(index).getString("reply")
                                autoReplyValue.add(msg)
                            }
                            // The cache changes only when the server answers with code 1, so
                            // failures keep the old texts.
                            UserManager.setAutoReplyTexts(autoReplyValue)
                            update()
                        }
                    }
                }, {
                    // The cached texts stay; later resumes fetch again.
                    isUpdate=true
                }, {

                }, {

                })
    }

    private fun update() {
        // The cache is read as one string, and an empty string means no texts.
        val text=UserManager.getAutoReplyTexts()
        if (text.isNotEmpty()) {
            // Cached texts are stored as a JSON array, so a text containing a comma stays one entry.
            val array=JSONArray(text)
            // For example, ["hi","bye"] becomes a two-item list.
            updateReplyValue((0 until array.length()).map { array.getString(it) })
        } else {
            updateReplyValue(ArrayList())
        }
    }
}
