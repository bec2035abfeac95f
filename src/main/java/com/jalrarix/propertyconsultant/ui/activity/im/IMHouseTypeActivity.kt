/*
 * Flattens the albums passed in into one list of album-name and thumbnail-url pairs and shows them
 * through an adapter built inline. A tap downloads that url into InitParams.CACHE_PATH through the
 * shared OKHttpUtils. On success the activity returns RESULT_OK and closes. On failure it shows a
 * toast and stays open.
 */
package com.jalrarix.propertyconsultant.ui.activity.im

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.NewhousePicResponse
import com.lanberen.commonlibrary.baseact.BaseActivity
import com.lanberen.commonlibrary.commonutils.mainThread
import com.lanberen.commonlibrary.network.OKHttpHelper
import com.lanberen.commonlibrary.network.OKHttpUtils
import com.lanberen.commonlibrary.params.InitParams

/**
 * The house-type pictures of the consultant's project (extra "NewhousePicList"), album by album. The tapped one is
 * downloaded and its local file returned under "path".
 */
class IMHouseTypeActivity : BaseActivity() {
    override fun initViews(): Int = R.layout.activity_imhousetype

    override fun initParams() {
        findViewById<TextView>(R.id.tv_nav_title).text = "户型图"
        findViewById<View>(R.id.ib_nav_left).setOnClickListener { finish() }
        @Suppress("UNCHECKED_CAST")
        val albums = intent.getSerializableExtra("NewhousePicList") as ArrayList<NewhousePicResponse>
        // Each photo keeps its album's name, so an album of three photos gives three rows with the
        // same label; an album whose a_photos is null adds none.
        val photos = albums.flatMap { album -> album.a_photos.orEmpty().map { album.a_name to it.p_thumb } }
        findViewById<RecyclerView>(R.id.rv_imhousetype).adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = photos.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.adapter_imhousetype, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val (name, url) = photos[position]
                holder.itemView.findViewById<SimpleDraweeView>(R.id.iv_imhousetype).setImageURI(url)
                holder.itemView.findViewById<TextView>(R.id.tv_imhousetype).text = name
                // The url captured for this row is the one downloaded.
                holder.itemView.setOnClickListener { send(url) }
            }
        }
    }

    private fun send(url: String) {
        // Both results are passed through mainThread before they touch the activity.
        OKHttpHelper.getInstance().okHttpUtils.asyncDownload(url, InitParams.CACHE_PATH, object : OKHttpUtils.RequestListener {
            override fun onStart() {}

            override fun onSuccess(string: String?) = mainThread {
                // The string that the download reports on success is returned as the path.
                setResult(Activity.RESULT_OK, Intent().putExtra("path", string))
                finish()
            }

            // On failure the screen stays open, so another picture can be tried.
            override fun onError() = mainThread { ToastUtils.showShort("图片下载失败") }
        }, null)
    }

    override fun loadData() {}

    override fun setStatusBarColor(): Int = Color.WHITE

    override fun setStatusBarTranslucent(): Int = 0
}
