/*
 * Shows a web page, usually a payment page opened through invokeOrder, in a WebView and reacts to
 * how it loads. initDatas reads the url and optional extras from the intent, loads the page and
 * installs two clients: the chrome client drives the progress bar, and the view client routes
 * links, updates the title and hides the page after a main-frame error. The back key and the
 * title's left button step back through WebView history before closing. Once the user leaves and
 * comes back, onResume calls Pay11.getOrderStatus and closes the screen.
 */
package com.mivabex.xsyread.tools

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.mivabex.xsyread.R

internal class WAc : Activity() {

    lateinit var view_title: TVi
    lateinit var ww_website: WebView
    lateinit var loading_progress: ProgressBar
    /**
     * configViews shows this before any page has loaded; onPageFinished later replaces it with the
     * page's own title.
     */
    var pageTitle: String = ""
    /**
     * Matched as a substring of each requested URL; while empty it matches nothing.
     */
    var return_url: String = ""
    var loading_url_ad: String = ""
    var url: String = ""
    var payType: String? = ""

    var book_id = 0
    /**
     * Lets the first onResume, which follows onCreate, pass, so only a later resume triggers the
     * order check.
     */
    var isFirst = true

    /**
     * Set when navigation reaches the payment host checked in shouldOverrideUrlLoading.
     */
    var isWechatH5 = false

    /**
     * True from a main-frame load error until the next page starts; while set, onPageFinished
     * keeps the WebView hidden.
     */
    var mErrorShowing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_website)
        view_title = findViewById(R.id.view_title)
        ww_website = findViewById(R.id.ww_website)
        loading_progress = findViewById(R.id.loading_progress)
        // Both steps use the lateinit views assigned above, so they must run after findViewById.
        configViews()

        initDatas()
    }

    internal fun configViews() {
        view_title!!.setTitle(pageTitle)
        view_title!!.setOnClickLeftListener {
            // Same rule as onKeyDown: go back through page history first and close only when there
            // is none.
            if (ww_website!!.canGoBack()) { //如果有上个网页
                ww_website!!.goBack() //返回上个网页
            } else  //没有上个网页
                finish()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
        } else {
            // The user left this screen, for example for an app started from a link, and came
            // back, so the order status is checked and the screen closes.
            Pay11.getOrderStatus()
            finish()
        }
    }

    internal fun initDatas() {
        val webSettings = ww_website!!.settings
        webSettings.javaScriptEnabled = true // 支持js
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE //不使用缓存
        webSettings.domStorageEnabled = true //开启domStorage缓存
        // The suffix lets the page recognise requests coming from this app.
        webSettings.userAgentString = webSettings.userAgentString + "_ZRJH_ANDROID"

        // A missing extra becomes the text "null", because toString on a null String? returns
        // "null".
        url = getIntent().getStringExtra("url").toString()
        payType = getIntent().getStringExtra("payType")
        if (getIntent().hasExtra("return_url")) {
            return_url = getIntent().getStringExtra("return_url").toString()
        }

        //广告页面地址从loading_url_ad成员获取
        if (getIntent().hasExtra("loading_url_ad")) {
            loading_url_ad = getIntent().getStringExtra("loading_url_ad").toString()
        }
        if (getIntent().hasExtra("book_id")) {
            book_id = getIntent().getIntExtra("book_id", 0)
        }

        ww_website!!.loadUrl(url)

        // Example: a height of 600 runs javascript:setKeyBoardHeight(600); the script's result is
        // ignored.
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            val javaScript =
                "javascript:setKeyBoardHeight(" + height + ")"
            ww_website!!.evaluateJavascript(javaScript) {

            }
        }


        ww_website!!.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Example: at 40 the bar is shown and set to 40; at 100 it is hidden.
                if (newProgress == 100) {
                    loading_progress!!.visibility = View.GONE
                } else {
                    if (loading_progress!!.visibility == View.GONE) loading_progress!!.visibility =
                        View.VISIBLE
                    loading_progress!!.progress = newProgress
                }
            }
        })

        ww_website!!.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                //如果网页返回的title有值，就使用返回的，否则不变
                view_title!!.postDelayed({
                    if (!TextUtils.isEmpty(view.title)) {
                        view_title!!.setTitle(view.title)
                    }
                }, 500)


                if (ww_website != null) {
                    // Applies the error state of this load, so a page that failed stays hidden
                    // even though loading finished.
                    if (mErrorShowing) {
                        ww_website!!.visibility = View.GONE
                    } else {
                        ww_website!!.visibility = View.VISIBLE
                    }
                }
            }


            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (!TextUtils.isEmpty(url) && view.hitTestResult == null) { //判断是否是重定向后的真实地址
                    return true
                }
                LogUtils.e(url)
                // http and https links fall through to be loaded below, except the payment host,
                // which returns false so the WebView loads it itself.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    LogUtils.e(url)
                    if (url.startsWith("https://wx.tenpay.com")) {
                        isWechatH5 = true
                        return false
                    }
                } else {
                    // Any other scheme goes to an ACTION_VIEW activity in a new task; a failed
                    // launch is swallowed and the navigation is still consumed.
                    if (intent.resolveActivity(packageManager) != null) {
                        //intent能解析
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        } catch (ignored: Exception) {
                        }

                        return true
                    }
                }

                if (return_url != null && return_url!!.length > 0) {
                    if (url.contains(return_url!!)) {
                        // 到达返回地址后，左侧按钮直接关闭页面
                        view_title!!.setOnClickLeftListener { finish() }
                    }
                }

                // The link is loaded here and true is returned, so the WebView does not load it a
                // second time.
                view.loadUrl(url)
                // APK links are also offered to an outside viewer; if none can open them, the
                // exception is ignored.
                if (url.endsWith(".apk")) {
                    try {
                        val apkIntent = Intent()
                        apkIntent.action = Intent.ACTION_VIEW
                        apkIntent.data = Uri.parse(url)
                        startActivity(apkIntent)
                    } catch (e: Exception) {
                    }
                }

                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Clears the error flag, so a retry that succeeds shows the page again.
                mErrorShowing = false
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Failed images or scripts are ignored; a null request compares unequal to false
                // and so counts as a main-frame failure.
                if (request?.isForMainFrame == false) return
                this@WAc.mErrorShowing = true
                this@WAc.ww_website!!.visibility = View.GONE
                // The progress bar stays shown in place of the hidden page.
                this@WAc.loading_progress!!.visibility = View.VISIBLE
            }
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Hides the WebView and removes its child views before destroy releases it.
        if (ww_website != null) {
            ww_website!!.visibility = View.GONE
            ww_website!!.removeAllViews()
            ww_website!!.destroy()
        }

        KeyboardUtils.fixAndroidBug5497(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && ww_website!!.canGoBack()) {
            ww_website!!.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {

        /**
         * Only url, payType and return_url are read back by initDatas; book_id and loading_url_ad
         * keep their defaults, 0 and empty.
         */
        internal fun invokeOrder(
            context: Context,
            url: String? = "",
            payType: String?,
            referer_url: String?,
            return_url: String?,
            title: String?
        ) {
            val intent = Intent(context, WAc::class.java)
            intent.putExtra("url", url)
            intent.putExtra("payType", payType)
            intent.putExtra("module_name", title)
            intent.putExtra("referer_url", referer_url)
            intent.putExtra("return_url", return_url)
            context.startActivity(intent)
        }
    }
}
