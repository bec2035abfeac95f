/*
 * Lets a web page bridge object receive the Context and WebView it serves.
 */
package com.jalrarix.propertyconsultant.impl;

import android.content.Context;
import android.webkit.WebView;

public interface IX5WebApp {
    void setContext(Context context);

    void setWebView(WebView webView);
}
