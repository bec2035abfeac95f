/*
 * Shows a web page in a WebView with a title bar and a progress bar. initParams sets up the view,
 * the chrome callbacks and the JavaScript bridge, and loadData then loads the "url" extra, so the
 * view exists before any load. The chrome client drives the progress bar and, when no fixed title
 * was given, the title text. Back first walks the page history and only then closes the screen.
 * onDestroy detaches the bridge and destroys the view.
 */
package com.jalrarix.propertyconsultant.ui.activity.other

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.impl.X5WebAppInterface
import com.lanberen.commonlibrary.baseact.BaseActivity
import com.lanberen.commonlibrary.commonutils.BarUtils

/**
 * In-app web page. Extras: "url" (the page) and optional "title" (fixed title; without it the
 * page's own title is shown). Pages reach the app through X5WebAppInterface under the name
 * [JS_NAME]; links open inside the same view and back steps through the page history first.
 */
class MyX5WebActivity : BaseActivity() {
    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar
    /**
     * Null or empty means the title bar follows the page's own title.
     */
    private var fixedTitle: String? = null

    override fun initViews(): Int = R.layout.activity_x5web

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface")
    override fun initParams() {
        findViewById<RelativeLayout>(R.id.nav_layout)!!.setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(R.id.ib_nav_left)!!.setOnClickListener { onBackPressed() }
        fixedTitle = intent.getStringExtra("title")
        val tvTitle = findViewById<TextView>(R.id.tv_nav_title)!!
        // Stays blank until the page reports a title, unless a fixed title was passed.
        tvTitle.text = fixedTitle ?: ""

        progressBar = findViewById<ProgressBar>(R.id.pb_x5web)!!
        webView = findViewById<WebView>(R.id.wv_x5web)!!
        // The bridge needs JavaScript. Wide viewport together with overview mode fits wide pages
        // to the screen width.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        // A plain client keeps link navigation inside this view instead of handing it to another
        // app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progressBar.progress = newProgress
                // Example: at 60 the bar shows 60 and stays visible; at 100 it is hidden.
                progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                // A fixed title always wins, and an empty page title never blanks the bar.
                if (TextUtils.isEmpty(fixedTitle) && !TextUtils.isEmpty(title)) {
                    tvTitle.text = title
                }
            }
        }

        val appInterface = X5WebAppInterface()
        appInterface.setContext(this)
        appInterface.setWebView(webView)
        // Page scripts reach the bridge object as window.android.
        webView.addJavascriptInterface(appInterface, JS_NAME)
    }

    override fun loadData() {
        val url = intent.getStringExtra("url")
        if (!TextUtils.isEmpty(url)) {
            // With no url the view stays blank.
            webView.loadUrl(url!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // onDestroy can come before initParams has assigned webView, so the lateinit is checked
        // first.
        if (this::webView.isInitialized) {
            // The bridge is removed before the view is destroyed, so no script can reach it
            // afterwards.
            webView.removeJavascriptInterface(JS_NAME)
            webView.destroy()
        }
        super.onDestroy()
    }

    override fun setStatusBarColor(): Int = Color.WHITE

    override fun setStatusBarTranslucent(): Int = 0

    companion object {
        const val JS_NAME = "android"
    }
}
