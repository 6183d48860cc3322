/*
 * Wraps one WebView in a bound layout with a shared title bar. onCreate sets up the status bar,
 * the title and the WebView settings before any page loads. onBackPressed walks the page history,
 * and onDestroy releases the WebView.
 */
package com.melnelix.zhuoyuenovel.mine.ui

import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

import com.melnelix.zhuoyuenovel.databinding.MineActivityWebviewBinding
import com.melnelix.zhuoyuenovel.utils.NotificationStatusBar
import com.melnelix.zhuoyuenovel.utils.setStatusBarHeight

/**
 * Web page screen (agreements, share and listening pages): shows the AGREEMENT extra as its title
 * and loads the AGREEMENT_URL extra. Either extra may be missing; without a URL the page stays
 * blank. Links open inside the page, and back steps back through its history first.
 */
class WebViewActivity : AppCompatActivity() {
    private lateinit var mBinding: MineActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NotificationStatusBar.setStatusBar(window)
        mBinding = MineActivityWebviewBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setStatusBarHeight(mBinding.commonTitle.tvTitleCenter)

        mBinding.commonTitle.tvTitleCenter.text = intent.getStringExtra("AGREEMENT") ?: ""
        // Routes through onBackPressed, so the title bar's back arrow also steps back through page
        // history first.
        mBinding.commonTitle.ivBack.setOnClickListener { onBackPressed() }

        // Both settings are applied before loadUrl, so the first page already runs with them.
        mBinding.mWebView.settings.javaScriptEnabled = true
        mBinding.mWebView.settings.domStorageEnabled = true
        mBinding.mWebView.webViewClient = WebViewClient()
        val url = intent.getStringExtra("AGREEMENT_URL")
        if (!url.isNullOrEmpty()) {
            mBinding.mWebView.loadUrl(url)
        }
    }

    override fun onBackPressed() {
        if (mBinding.mWebView.canGoBack()) {
            mBinding.mWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Frees the WebView's native resources when the screen goes away; the view must not be
        // used after this.
        mBinding.mWebView.destroy()
        super.onDestroy()
    }
}
