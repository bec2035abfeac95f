/*
 * Bridge object whose @JavascriptInterface methods can be called from page JavaScript once it is
 * added to a WebView. onClose finishes the hosting activity. The Context and WebView arrive
 * through the IX5WebApp setters and nothing is stored in the parcel, so they must be set again
 * after unparcelling.
 */
package com.jalrarix.propertyconsultant.impl;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.jalrarix.propertyconsultant.ui.activity.other.MyX5WebActivity;

public class X5WebAppInterface implements Parcelable, IX5WebApp {
    private Context context;
    private WebView webView;

    public static final Creator<X5WebAppInterface> CREATOR = new Creator<X5WebAppInterface>() {
        @Override
        public X5WebAppInterface createFromParcel(Parcel in) {
            return new X5WebAppInterface(in);
        }

        @Override
        public X5WebAppInterface[] newArray(int size) {
            return new X5WebAppInterface[size];
        }
    };

    private X5WebAppInterface(Parcel in) {

    }

    @JavascriptInterface
    public void onShare(String title, String desc, String link, String imgUrl) {

    }

    /**
     * Requires setContext to have been given a MyX5WebActivity. A null context throws a
     * NullPointerException, and any other Context throws a ClassCastException.
     */
    @JavascriptInterface
    public void onClose() {
        ((MyX5WebActivity) context).finish();
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @JavascriptInterface
    public void openShareView() {

    }

    public X5WebAppInterface() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
