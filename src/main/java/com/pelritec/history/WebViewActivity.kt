/*
 * Shows the page whose address arrives in the intent's "url" extra, using a WebView with
 * JavaScript enabled. Links followed in the page load in the same view. Both the toolbar back icon
 * and the system back key step back through the page history before leaving the activity.
 */
package com.pelritec.history

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity

class WebViewActivity : AppCompatActivity() {

    private var url: String?=null
    private lateinit var webView: WebView
    private lateinit var back: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        // A missing extra leaves url null, and nothing is loaded.
        url = intent.getStringExtra("url")
        webView = findViewById(R.id.webView)
        back = findViewById(R.id.back)
        back.setOnClickListener {
            onBackButtonClicked()
        }
        // Enable JavaScript
        webView.settings.javaScriptEnabled = true
        // Load the URL in WebView
        url?.let { webView.loadUrl(it) }

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Handle URLs for navigation inside the WebView
                url?.let {
                    view?.loadUrl(it)
                }
                // Returning true after loading the link here keeps navigation inside this WebView
                // instead of handing it to another app.
                return true
            }
        }
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
    /**
     * Works like onBackPressed but calls finish once no history is left.
     */
    private fun onBackButtonClicked() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }
}
