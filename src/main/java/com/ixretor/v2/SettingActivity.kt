/*
 * Shows a web page in a WebView with JavaScript enabled, loading the "url" extra and setting the
 * title bar from the "title" extra. A missing url leaves both the page and the title unset, and a
 * missing title keeps the default one.
 */
package com.ixretor.v2

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.ixretor.R
import com.ixretor.widget.TitleBarLayout

class SettingActivity:AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        val webView = findViewById<WebView>(R.id.webview)
        webView.settings.javaScriptEnabled = true
        val title = findViewById<TitleBarLayout>(R.id.title)
        val url = intent.getStringExtra("url")
        val ts = intent.getStringExtra("title")
        if (url == null) {
            return
        }
        webView.loadUrl(url)
        if (ts == null) {
            return
        }
        title.setTitle(ts)
    }

}
