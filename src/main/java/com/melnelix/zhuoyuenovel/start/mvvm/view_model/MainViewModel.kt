/*
 * Drives the main screen: tab navigation, splash and interstitial ad timing, a promotion popup,
 * the update check and the host fallback. initView must run first. It starts ad watching, requests
 * the novel configuration, reads the stored ad interval, wires the tab layout and registers for
 * EventBus, which onCleared undoes. One EventBus message starts a countdown, and another later
 * checks whether it finished; both share mJob and isShowOpenAd. Network results arrive through
 * success and failure: a host failure moves BASE_FILE_URL to the next candidate and retries the
 * configuration request.
 */
package com.melnelix.zhuoyuenovel.start.mvvm.view_model

import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.Gson
import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.BaseViewModel
import com.melnelix.zhuoyuenovel.bookcase.bean.Des3Bean
import com.melnelix.zhuoyuenovel.bookcase.event.AddBookEvent
import com.melnelix.zhuoyuenovel.bookcase.event.CalculateShowAdEvent
import com.melnelix.zhuoyuenovel.bookcase.event.IsShowAdEvent
import com.melnelix.zhuoyuenovel.databinding.ActivityMainBinding
import com.melnelix.zhuoyuenovel.library.api.bean.BookDetailsResponse
import com.melnelix.zhuoyuenovel.mine.widget.UserRecommendPopupWindow
import com.melnelix.zhuoyuenovel.rankclassify.event.RankPositionEvent
import com.melnelix.zhuoyuenovel.room.BookcaseBean
import com.melnelix.zhuoyuenovel.start.api.bean.NovelConfigurationResponse
import com.melnelix.zhuoyuenovel.start.event.HostResetEvent
import com.melnelix.zhuoyuenovel.start.mvvm.model.MainModel
import com.melnelix.zhuoyuenovel.utils.Des3Util
import com.melnelix.zhuoyuenovel.utils.LogTool
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool
import com.melnelix.zhuoyuenovel.utils.decodeResponse
import com.melnelix.zhuoyuenovel.utils.eventBusRegister
import com.melnelix.zhuoyuenovel.utils.eventBusUnRegister
import com.melnelix.zhuoyuenovel.utils.getAppVersionName
import com.melnelix.zhuoyuenovel.utils.retrofit.BASE_FILE_URL
import com.melnelix.zhuoyuenovel.utils.update.UpdatePopupWindow

import java.net.UnknownHostException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.HttpException

class MainViewModel : BaseViewModel<ActivityMainBinding>(), OnTabSelectListener {

    /**
     * Passes itself so the model can report its responses back through success and failure.
     */
    private val mModel = MainModel(this)
    /**
     * Seconds that must pass before the splash ad may show again; 10 unless a stored value
     * overrides it.
     */
    private var mAdSwitchInterval = 10
    /**
     * The running countdown coroutine; it stays null until the first CalculateShowAdEvent arrives.
     */
    private var mJob: Job? = null
    private var isShowOpenAd: Boolean = false//是否显示开始页广告
    private var mUserRecommendPopupWindow: UserRecommendPopupWindow? = null
    /**
     * Set by failure and cleared by the next configuration success, which then announces the host
     * switch.
     */
    private var isHostFailure = false
    /**
     * Position in the host candidate list built in failure. It moves forward one step per handled
     * failure and is not reset here, so each failure tries the next host.
     */
    private var mHostIndex = 0
    lateinit var updateUtil: UpdatePopupWindow

    fun initView() {
        mModel.initAdWatch()
        mModel.getNovelConfiguration()
        // The interval is stored as a string and parsed with toInt; a missing or empty value keeps
        // the default.
        with(SharedPreferencesTool.getSharedPreferencesString("AD_SWITCH_INTERVAL")) {
            if (!this.isNullOrEmpty()) mAdSwitchInterval = this.toInt()
        }
        mDataBinding.commonTabLayout.run {
            setTabData(mModel.getTabEntities())
            // This class handles tab selection, so the view pager follows the tabs.
            setOnTabSelectListener(this@MainViewModel)
        }
        // Needed for the @Subscribe methods below to receive events; onCleared unregisters.
        eventBusRegister(this)
        loadInterstitialAd()
    }

    /**
     * 加载插屏广告
     */
    private fun loadInterstitialAd() {
        val userTime =
            SharedPreferencesTool.getSharedPreferencesLong("INTERSTITIAL_USER_TIME", 0L)//用户使用时间
        val freeReadTime =
            SharedPreferencesTool.getSharedPreferencesInt("INTERSTITIAL_FREE_READ_TIME", 0)//免费阅读时间

        // The model decides from usage time and free read time whether interstitial ads apply;
        // nothing loads otherwise.
        val isShowAdFun = mModel.isShowAdFun(userTime, freeReadTime)
        if (isShowAdFun) {
            mModel.loadInterstitialAd(mContext)
        }
    }

    /**
     * 计算显示广告时间
     * */
    private fun calculateShowAdTime() {
        // Runs on the main dispatcher, the same thread on which the event handlers read
        // isShowOpenAd.
        mJob = CoroutineScope(Dispatchers.Main).launch {
            // An interval of zero or less means no wait, so the ad is allowed at once.
            if (1 > mAdSwitchInterval) {
                isShowOpenAd = true
                return@launch
            }
            // Waits the interval one second at a time, so with the default of 10 the flag turns
            // true after about 10 seconds. If the job is cancelled first, the flag stays false.
            repeat(mAdSwitchInterval) {
                kotlinx.coroutines.delay(1000)
            }
            isShowOpenAd = true
        }
    }

    /**
     * 判断是否显示开屏广告
     */
    private fun isShowSplashAd() {
        // Acts only after a countdown has been started. The job is cancelled so it cannot set the
        // flag after this check.
        mJob?.let {
            mJob!!.cancel()
            if (isShowOpenAd) {
                mModel.showSplashAdJudge(mContext)
                // Reloads the interstitial after the splash judgement, under the same usage rules
                // as at start.
                loadInterstitialAd()
            }
        }
        // Reset so each countdown result is used once; a new CalculateShowAdEvent must start
        // another countdown.
        isShowOpenAd = false
    }

    /**
     * 获取粘贴板内容
     * 延迟获取比较稳定
     */
    fun getCopyContent() {
        // Waits two one-second delays before reading, per the note above; the model handles
        // whatever it finds.
        CoroutineScope(Dispatchers.Main).launch {
            repeat(2) {
                kotlinx.coroutines.delay(1000)
            }
            mModel.getCopyContent()
        }
    }

    /**
     * 首页-最近拉新用户推荐弹窗
     * @param mBookcaseBean
     */
    private fun showUserRecommendPopupWindow(mBookcaseBean: BookcaseBean) {
        // Creates the popup once and reuses it on later calls.
        if (mUserRecommendPopupWindow == null)
            mUserRecommendPopupWindow = UserRecommendPopupWindow()
        mUserRecommendPopupWindow?.showUserRecommendDialog(
            mContext,
            mDataBinding.commonTabLayout,
            mBookcaseBean,
            "0"
        )
    }

    /**
     * 收到添加书本消息
     * 自动跳转到书架界面
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddBookEvent(addBookEvent: AddBookEvent) {
        // Index 1 is the same page that tab 1 selects in onTabSelect.
        mDataBinding.viewPager.currentItem = 1
    }

    /**
     * 收到开始计算时间消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCalculateShowAdEvent(event: CalculateShowAdEvent) {
        calculateShowAdTime()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIsShowAdEvent(event: IsShowAdEvent) {
        isShowSplashAd()
    }

    /**
     * 底部标签页选择事件
     * @param position
     */
    override fun onTabSelect(position: Int) {
        when (position) {
            0 -> mDataBinding.viewPager.currentItem = 0
            1 -> {
                mDataBinding.viewPager.currentItem = 1
            }
            2 -> {
                mDataBinding.viewPager.currentItem = 2
                // Only selecting index 2 also posts a RankPositionEvent to subscribers.
                EventBus.getDefault().post(RankPositionEvent())
            }
            3 -> mDataBinding.viewPager.currentItem = 3
            4 -> mDataBinding.viewPager.currentItem = 4
        }
    }

    /**
     * Reselecting a tab does nothing.
     */
    override fun onTabReselect(position: Int) {
    }

    override fun success(json: BaseResponse) {
        super.success(json)
        when (json.responseName) {
            "getBookDetail" -> {
                // The book detail reply is cast to Des3Bean, whose data holds encoded JSON. A null
                // or empty payload is skipped.
                val des3Data = (json as Des3Bean).data
                if (!des3Data.isNullOrEmpty()) {
                    val bookDetailsJson =
                        Des3Util.decode(des3Data)
                    val bookDetailsData =
                        Gson().fromJson(bookDetailsJson, BookDetailsResponse::class.java)
                    // A null result shows nothing. Otherwise its fields are copied into a
                    // BookcaseBean for the popup, and the book id is stored under
                    // PROMOTION_BOOK_ID.
                    bookDetailsData.result?.let {
                        val bookCase = BookcaseBean()
                        bookCase.book_id = it.book_id
                        bookCase.book_name = it.book_name
                        bookCase.author_name = it.author_name
                        bookCase.book_brief = it.book_brief
                        bookCase.book_cover = it.book_cover
                        bookCase.update_time = it.update_time
                        bookCase.chapter_count = it.chapter_count
                        bookCase.chapter_new_name = it.chapter_new_name
                        bookCase.pay_type = it.pay_type
                        bookCase.book_is_action = it.book_is_action
                        showUserRecommendPopupWindow(bookCase)
                        SharedPreferencesTool.putSharedPreferences(
                            "PROMOTION_BOOK_ID",
                            it.book_id
                        )
                    }
                }
            }

            "getNovelConfiguration" -> {
                // A success after a host failure means the current host works. Subscribers are
                // told, and BASE_FILE_URL is saved as HOST_BASE.
                if (isHostFailure) {
                    EventBus.getDefault().post(HostResetEvent())
                    isHostFailure = false
                    SharedPreferencesTool.putSharedPreferences(
                        "HOST_BASE",
                        BASE_FILE_URL
                    )
                }
                val configuration = decodeResponse(json, NovelConfigurationResponse::class.java) as? NovelConfigurationResponse
                val appVersionName = getAppVersionName()
                // The update check runs only when the reply decodes, carries newest_version and
                // the app's own version name is known.
                if (configuration != null && configuration.newest_version != null && appVersionName != null) {
                    val newestVersionBean = configuration.newest_version
                    if (!newestVersionBean?.version.isNullOrEmpty()) {
                        // Versions are compared as numbers with the dots removed. For example,
                        // "1.2.4" becomes 124.0 and "1.2.3" becomes 123.0, so an installed 1.2.3
                        // sees the dialog.
                        val newestVersion =
                            newestVersionBean!!.version.replace(".", "").toFloat()
                        val version =
                            appVersionName.replace(".", "").toFloat()
                        if (newestVersion * 10000 > version * 10000) {
                            // An is_force of "1" makes the dialog's update mandatory.
                            val isForce :Boolean = newestVersionBean.is_force == "1"
                            updateUtil = UpdatePopupWindow()
                            updateUtil.showUpDateDialog(
                                isForce,
                                mContext,
                                newestVersionBean.msg,
                                newestVersionBean.url,
                                mDataBinding.viewPager.rootView
                            ) {
                                // The dialog's callback hands its argument straight to
                                // downloadNewApk on the same popup.
                                updateUtil.downloadNewApk(it, mContext)
                            }
                            LogTool.logD("getNovelConfiguration", newestVersionBean.url)
                        }
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        eventBusUnRegister(this)
    }

    override fun failure(e: Throwable) {
        super.failure(e)
        e.printStackTrace()
        // Only unknown-host and HTTP errors start the host fallback; other failures are only
        // printed.
        if (e is UnknownHostException || e is HttpException) {
            isHostFailure = true
            val mBaseHost: String? = SharedPreferencesTool.getSharedPreferencesString(
                "HOST_STATIC"
            )
            val mBaseHostA: String? = SharedPreferencesTool.getSharedPreferencesString(
                "HOST_STATIC_A"
            )
            val mBaseHostB: String? = SharedPreferencesTool.getSharedPreferencesString(
                "HOST_STATIC_B"
            )
            val mBaseHostBackup1: String? = SharedPreferencesTool.getSharedPreferencesString(
                "HOST_BACKUP1"
            )
            val mBaseHostBackup2: String? = SharedPreferencesTool.getSharedPreferencesString(
                "HOST_BACKUP2"
            )
            // Candidates go in a fixed order: static host, A, B, backup 1, backup 2, then one
            // built-in host last. Empty or missing stored values are skipped, so the list always
            // has at least one entry.
            val mHost: MutableList<String> = mutableListOf()
            if (!mBaseHost.isNullOrEmpty()) {
                mHost.add(mBaseHost)
            }
            if (!mBaseHostA.isNullOrEmpty()) {
                mHost.add(mBaseHostA)
            }
            if (!mBaseHostB.isNullOrEmpty()) {
                mHost.add(mBaseHostB)
            }
            if (!mBaseHostBackup1.isNullOrEmpty()) {
                mHost.add(mBaseHostBackup1)
            }
            if (!mBaseHostBackup2.isNullOrEmpty()) {
                mHost.add(mBaseHostBackup2)
            }
            mHost.add("https://novel-storage.example/")
            // Retries stop once mHostIndex reaches the list size. For example, with two stored
            // hosts the list has three entries, so three failures try indexes 0, 1 and 2, and a
            // fourth does nothing.
            if (mHost.isNotEmpty() && mHostIndex < mHost.size) {
                BASE_FILE_URL = mHost[mHostIndex]
                mHostIndex++
                mModel.getNovelConfiguration()
            }
        }
    }
}
