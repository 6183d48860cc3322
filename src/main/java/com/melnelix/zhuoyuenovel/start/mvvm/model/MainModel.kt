/*
 * Runs the main screen's network calls and ad choices without holding views: results go back
 * through networkCallback, and ads start from the Context or Activity passed in. initAdWatch must
 * run before loadInterstitialAd or showSplashAdJudge, since both pick from the lists and watch
 * counts it fills; before that, the empty lists make them return at once. Rotation indices live in
 * SharedPreferences and survive restarts, while the rule lists live only here, so a dropped rule
 * is reloaded by the next initAdWatch if still in its window. isBackupHostRequested limits backup
 * host downloads to one round.
 */
package com.melnelix.zhuoyuenovel.start.mvvm.model

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.flyco.tablayout.listener.CustomTabEntity
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.IBaseNetworkCallback
import com.melnelix.zhuoyuenovel.base.MyApp
import com.melnelix.zhuoyuenovel.bookcase.page.util.ReadTimeUtil
import com.melnelix.zhuoyuenovel.room.AdConfigurationBean
import com.melnelix.zhuoyuenovel.room.AdWatchBean
import com.melnelix.zhuoyuenovel.room.AdWatchDao
import com.melnelix.zhuoyuenovel.room.BookDatabase
import com.melnelix.zhuoyuenovel.start.ui.PangleSplashActivity
import com.melnelix.zhuoyuenovel.start.ui.SplashActivity
import com.melnelix.zhuoyuenovel.utils.LogTool
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool
import com.melnelix.zhuoyuenovel.utils.ad.TTAdManagerHolder
import com.melnelix.zhuoyuenovel.utils.getAppVersionName
import com.melnelix.zhuoyuenovel.utils.isAdBeyondNum
import com.melnelix.zhuoyuenovel.utils.isScopeTime
import com.melnelix.zhuoyuenovel.utils.retrofit.BASE_FILE_URL
import com.melnelix.zhuoyuenovel.utils.retrofit.BASE_NOVEL_URL
import com.melnelix.zhuoyuenovel.utils.retrofit.CHANNEL
import com.melnelix.zhuoyuenovel.utils.retrofit.CURRENT_TIME
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitApi
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Main screen: bottom tabs, the global configuration (MainViewModel rotates the file host when it
 * fails), the book promoted through the clipboard, and the interstitial and warm-start splash ads.
 * Results reach networkCallback on the main thread, tagged by responseName.
 */
class MainModel(var networkCallback: IBaseNetworkCallback) {
    private var mAdWatchDao: AdWatchDao? = null
    /**
     * Null until initAdWatch runs. It is passed together with mAdWatchDao to every isAdBeyondNum
     * check.
     */
    private var mAdWatchList: MutableList<AdWatchBean>? = null
    private val mAdSplashList = mutableListOf<AdConfigurationBean>()
    /**
     * Mutable because rules that reach their limit are removed at runtime; the splash list above
     * works the same way.
     */
    private val mAdInterstitialList = mutableListOf<AdConfigurationBean>()
    /**
     * Set on the first configuration failure and never reset, so the two backup files are
     * requested at most once per instance.
     */
    private var isBackupHostRequested = false

    /**
     * Loads the watched-ad counts and the splash and interstitial rules in their time window, which
     * the two ad functions below pick from.
     */
    fun initAdWatch() {
        // Reads the database directly on the calling thread, so the lists are already filled when
        // this returns.
        val bookDatabase = BookDatabase.getBookDatabase()
        mAdWatchDao = bookDatabase.adWatchDao()
        mAdWatchList = mAdWatchDao?.getAllAdWatch()?.toMutableList()
        // Cleared first, so a repeat call rebuilds the lists instead of appending duplicates.
        mAdSplashList.clear()
        mAdInterstitialList.clear()
        for (adConfigurationBean in bookDatabase.adConfigurationDao().getAllAdConfiguration()) {
            // The two checks are independent. A rule with any other position, or one outside its
            // time window, is skipped.
            if (adConfigurationBean.position == "splash" && isScopeTime(adConfigurationBean)) {
                mAdSplashList.add(adConfigurationBean)
            }
            if (adConfigurationBean.position == "interstitial" && isScopeTime(adConfigurationBean)) {
                mAdInterstitialList.add(adConfigurationBean)
            }
        }
    }

    //获取全局配置
    fun getNovelConfiguration() {
        val versionName = getAppVersionName()
        // The version and channel are part of the file name, so each pair reads its own file. For
        // example, version 1.2.0 on channel c1 reads init-quweitxtxs-1.2.0-c1.json, followed by
        // the time parameter.
        val url = BASE_FILE_URL + "zyxs/v2/conf/init-quweitxtxs-" + versionName + "-" + CHANNEL + ".json?time=" + CURRENT_TIME
        RetrofitApi.START_API.getNovelConfiguration(url).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(ret: BaseResponse) {
                    ret.responseName = "getNovelConfiguration"
                    // Only code 0 counts as success; any other code goes to error with the
                    // response still tagged.
                    if (ret.code == 0) {
                        networkCallback.success(ret)
                    } else {
                        networkCallback.error(ret)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    // This model keeps no Disposable itself; the only handle goes to
                    // networkCallback.untie.
                    networkCallback.untie(d)
                }

                override fun onError(e: Throwable) {
                    // The first failure also fetches the backup hosts, so later retries of the
                    // host rotation can include them.
                    if (!isBackupHostRequested) {
                        // The flag is set before the requests start. Callbacks arrive on the main
                        // thread, so two failures cannot both pass the check.
                        isBackupHostRequested = true
                        getBackupHost("https://hostbackup.example/files/recover.txt")
                        getBackupHost("https://hostbackup.example/files/recover_2.txt")
                    }
                    // The failure is reported even while backup hosts are being fetched, so the
                    // caller's host handling runs now instead of after the downloads.
                    networkCallback.failure(e)
                }
            })
    }

    /**
     * The body of the backup file is the host; HandleErrorInterceptor stores it (HOST_BACKUP1 or
     * HOST_BACKUP2) while the response passes, so nothing is done with the result here.
     */
    private fun getBackupHost(url: String) {
        RetrofitApi.START_API.getHostUrl(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<String> {
                override fun onSuccess(t: String) {
                }

                override fun onError(e: Throwable) {
                    // A failure is only printed. The other backup file is requested independently
                    // and is not affected.
                    e.printStackTrace()
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    /**
     * The five bottom tabs, in the order of MyPagerAdapter's pages. The tab bar shows text only.
     */
    fun getTabEntities(): ArrayList<CustomTabEntity> {
        val tabEntities = ArrayList<CustomTabEntity>()
        // The titles are in page order; reordering them without the pages would label the wrong
        // page.
        for (title in arrayOf("书架", "书城", "排行", "分类", "我的")) {
            tabEntities.add(TabEntity(title))
        }
        return tabEntities
    }

    /**
     * False while the new-user ad-free deadline userTime (epoch ms, 0 = none) has not passed, or
     * while the reading-time allowance freeReadTime (0 = none) still covers the user.
     */
    fun isShowAdFun(userTime: Long, freeReadTime: Int): Boolean {
        // Example: a userTime three days from now returns false here. Once the clock passes it,
        // the reading-time check decides.
        if (userTime != 0L && System.currentTimeMillis() <= userTime) return false
        if (freeReadTime != 0 && ReadTimeUtil.isFreeReadTime(freeReadTime)) return false
        return true
    }

    /**
     * Shows the next interstitial rule in rotation (INTERSTITIAL_POSITION). A rule whose daily
     * display limit is used up is dropped and the next one tried.
     */
    fun loadInterstitialAd(context: Context) {
        if (mAdInterstitialList.isEmpty()) return
        // The stored index may point past the end after rules are dropped or the list shrinks,
        // which is why the line below wraps it.
        var position = SharedPreferencesTool.getSharedPreferencesInt("INTERSTITIAL_POSITION", 0)
        if (position >= mAdInterstitialList.size) position = 0
        val adConfiguration = mAdInterstitialList[position]
        // Example: rules [A, B, C], stored index 1, and B at its limit. B is removed, and the
        // retry reads index 1 again and gets C. Each retry removes one rule, so the recursion ends
        // at the empty check after at most as many steps as the list has rules.
        if (isAdBeyondNum(adConfiguration.ad_key, adConfiguration.position, mAdWatchList, mAdWatchDao)) {
            mAdInterstitialList.remove(adConfiguration)
            loadInterstitialAd(context)
            return
        }
        // Saved before the ad loads, so a load that fails still advances the rotation. The value
        // may equal the list size, for example 2 with two rules, and is wrapped to 0 on the next
        // call.
        SharedPreferencesTool.putSharedPreferences("INTERSTITIAL_POSITION", position + 1)
        // The context must be an Activity. Any other Context throws ClassCastException here, after
        // the index has already been saved.
        val activity = context as Activity
        // An adver_code that matches none of the branches shows nothing, but the rotation has
        // already moved on.
        when (adConfiguration.adver_code) {
            //有量汇
            "youlianghui" -> loadYouInterstitialAd(activity, adConfiguration.ad_key)
            //穿山甲
            "chuanshanjia" -> loadPangleInterstitialAd(activity, adConfiguration.ad_key)
            //gromore
            "gromore" -> loadGromoreInterstitialAd(activity, adConfiguration.ad_key)
        }
    }

    private fun loadYouInterstitialAd(activity: Activity, posId: String) {
        // Declared before construction so the listener can reach the ad. onADReceive only fires
        // after loadAD, when the variable is already set.
        var interstitialAD: UnifiedInterstitialAD? = null
        interstitialAD = UnifiedInterstitialAD(activity, posId, object : UnifiedInterstitialADListener {
            override fun onADReceive() {
                interstitialAD?.show()
            }

            override fun onVideoCached() {
            }

            override fun onNoAD(adError: com.qq.e.comm.util.AdError) {
                LogTool.logD("UnifiedInterstitialAD", adError.errorCode.toString() + ", " + adError.errorMsg)
            }

            override fun onADOpened() {
            }

            override fun onADExposure() {
            }

            override fun onADClicked() {
            }

            override fun onADLeftApplication() {
            }

            override fun onADClosed() {
            }

            override fun onRenderSuccess() {
            }

            override fun onRenderFail() {
            }
        })
        interstitialAD.loadAD()
    }

    private fun loadPangleInterstitialAd(activity: Activity, codeId: String) {
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setAdCount(1)
            .setExpressViewAcceptedSize(300f, 300f)
            .build()
        TTAdManagerHolder.get().createAdNative(activity).loadInteractionExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                LogTool.logD("loadInteractionExpressAd", "$code, $message")
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // An empty result shows nothing; only the first ad in the list is used.
                val ad = ads.firstOrNull() ?: return
                // The listener is set before render, so the ad is shown from onRenderSuccess only
                // once rendering has finished.
                ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                    override fun onAdClicked(view: android.view.View, type: Int) {
                    }

                    override fun onAdShow(view: android.view.View, type: Int) {
                    }

                    override fun onRenderFail(view: android.view.View, msg: String, code: Int) {
                        LogTool.logD("loadInteractionExpressAd", "$code, $msg")
                    }

                    override fun onRenderSuccess(view: android.view.View, width: Float, height: Float) {
                        ad.showInteractionExpressAd(activity)
                    }
                })
                ad.render()
            }
        })
    }

    private fun loadGromoreInterstitialAd(activity: Activity, adUnitId: String) {
        val interstitialAd = GMInterstitialAd(activity, adUnitId)
        val adSlot = GMAdSlotInterstitial.Builder()
            .setImageAdSize(600, 600)
            .build()
        // The callback captures the ad object and shows it as soon as it loads; a failure is only
        // logged.
        interstitialAd.loadAd(adSlot, object : GMInterstitialAdLoadCallback {
            override fun onInterstitialLoad() {
                interstitialAd.showAd(activity)
            }

            override fun onInterstitialLoadFail(adError: AdError) {
                LogTool.logD("GMInterstitialAd", adError.code.toString() + ", " + adError.message)
            }
        })
    }

    /**
     * Warm start: when the new-user and reading-time ad-free periods are over, opens the next
     * splash rule in rotation (SPLASH_POSITION) with the same extras as at cold start.
     */
    fun showSplashAdJudge(context: Context) {
        // A missing key reads as 0, which isShowAdFun treats as no ad-free period, so the splash
        // rotation runs.
        val userTime = SharedPreferencesTool.getSharedPreferencesLong("SPLASH_USER_TIME", 0L)
        val freeReadTime = SharedPreferencesTool.getSharedPreferencesInt("SPLASH_FREE_READ_TIME", 0)
        if (isShowAdFun(userTime, freeReadTime)) {
            showSplashAd(context)
        }
    }

    /**
     * Uses the same drop-and-retry rotation as loadInterstitialAd, with SPLASH_POSITION as its
     * index. Only a Context is needed, because each branch starts an Activity instead of showing
     * the ad itself.
     */
    private fun showSplashAd(context: Context) {
        if (mAdSplashList.isEmpty()) return
        var position = SharedPreferencesTool.getSharedPreferencesInt("SPLASH_POSITION", 0)
        if (position >= mAdSplashList.size) position = 0
        val adConfiguration = mAdSplashList[position]
        if (isAdBeyondNum(adConfiguration.ad_key, adConfiguration.position, mAdWatchList, mAdWatchDao)) {
            mAdSplashList.remove(adConfiguration)
            showSplashAd(context)
            return
        }
        SharedPreferencesTool.putSharedPreferences("SPLASH_POSITION", position + 1)
        when (adConfiguration.adver_code) {
            //穿山甲
            "chuanshanjia" -> {
                val intent = Intent(context, PangleSplashActivity::class.java)
                intent.putExtra("splash_rit", adConfiguration.ad_key)
                intent.putExtra("is_express", false)
                intent.putExtra("is_half_size", false)
                context.startActivity(intent)
            }
            //有量汇
            "youlianghui" -> {
                val intent = Intent(context, SplashActivity::class.java)
                intent.putExtra("pos_id", adConfiguration.ad_key)
                intent.putExtra("need_logo", true)
                intent.putExtra("need_start_demo_list", true)
                intent.putExtra("custom_skip_btn", true)
                intent.putExtra("support_zoom_out", false)
                context.startActivity(intent)
            }
            //gromore
            "gromore" -> {
                // Fully qualified because the name SplashActivity already refers to the start.ui
                // class imported above.
                val intent = Intent(context, com.melnelix.zhuoyuenovel.ad.ui.SplashActivity::class.java)
                intent.putExtra("AD_KEY", adConfiguration.ad_key)
                intent.putExtra("AD_RIT", adConfiguration.rit)
                context.startActivity(intent)
            }
        }
    }

    /**
     * A book id copied to the clipboard (digits only, e.g. from a promotion link) is looked up,
     * unless it is the promoted book already shown (PROMOTION_BOOK_ID). The detail arrives as
     * "getBookDetail".
     */
    fun getCopyContent() {
        // The clipboard service is taken from the application object, not from a screen.
        val clipboardManager = MyApp.sMyApplication.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = clipboardManager.primaryClip ?: return
        if (clip.itemCount == 0) return
        // coerceToText turns a non-text item, such as a URI, into text, and the trim drops
        // surrounding spaces and line breaks.
        val bookId = clip.getItemAt(0).coerceToText(MyApp.sMyApplication)?.toString()?.trim() ?: return
        // Examples: 12345 with a trailing newline trims to 12345 and passes. 12a45 fails the digit
        // test. A twenty-digit number passes the digit test but overflows Long, so toLongOrNull
        // rejects it.
        if (bookId.isEmpty() || !bookId.all { it.isDigit() } || bookId.toLongOrNull() == null) return
        if (bookId == SharedPreferencesTool.getSharedPreferencesString("PROMOTION_BOOK_ID")) return
        getBookDetail(bookId)
    }

    /**
     * book_id only comes from getCopyContent, which has already checked that it parses as a Long,
     * so toLong below cannot throw.
     */
    private fun getBookDetail(book_id: String) {
        // Books are grouped by thousands, e.g. "12345" gives "api/book/detail/12/12345.json".
        val number = book_id.toLong() / 1000
        val url = BASE_NOVEL_URL + "api/book/detail/" + number + "/" + book_id + ".json"
        RetrofitApi.NOVEL_INFO_API.getBookDetail(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }

                override fun onSuccess(response: BaseResponse) {
                    // Unlike the configuration call, no code check is made here; every parsed
                    // response goes to success.
                    response.responseName = "getBookDetail"
                    networkCallback.success(response)
                }

                // Not passed to failure: the copied text may simply not be a book, and failure
                // would take this for a broken file host and rotate it.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    /**
     * One bottom tab: a title without icons.
     */
    private class TabEntity(private val title: String) : CustomTabEntity {
        override fun getTabTitle(): String = title

        /**
         * 0 stands for no icon resource in either state.
         */
        override fun getTabSelectedIcon(): Int = 0

        override fun getTabUnselectedIcon(): Int = 0
    }
}
