/*
 * Runs the launch screen. It loads stored ad configurations into one list per placement, restores
 * saved API hosts, then either asks for privacy consent or routes onward, and finally requests
 * fresh settings from the server. initView must run first, because it opens the DAOs and fills the
 * lists that toActivity, showSplashAd and success all read and change. toActivity chooses between
 * a splash ad screen and MainActivity, then finishes the start screen; showSplashAd rotates
 * through splash configurations using a cursor kept in shared preferences. Server replies reach
 * success, keyed by responseName, which writes settings to shared preferences, rebuilds Retrofit
 * clients when hosts change, and adds or replaces stored ad placements.
 */
package com.melnelix.zhuoyuenovel.start.mvvm.view_model

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.qq.e.comm.managers.GDTAdSdk
import com.melnelix.zhuoyuenovel.ad.config.GMAdManagerHolder
import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.BaseViewModel
import com.melnelix.zhuoyuenovel.base.MyApp
import com.melnelix.zhuoyuenovel.bookcase.page.util.ReadTimeUtil
import com.melnelix.zhuoyuenovel.bookcase.ui.ReadActivity
import com.melnelix.zhuoyuenovel.databinding.StartActivityStartPageBinding
import com.melnelix.zhuoyuenovel.room.AdConfigurationBean
import com.melnelix.zhuoyuenovel.room.AdConfigurationDao
import com.melnelix.zhuoyuenovel.room.AdWatchBean
import com.melnelix.zhuoyuenovel.room.AdWatchDao
import com.melnelix.zhuoyuenovel.room.BookDatabase
import com.melnelix.zhuoyuenovel.start.api.bean.AdResponse
import com.melnelix.zhuoyuenovel.start.api.bean.LoginResponse
import com.melnelix.zhuoyuenovel.start.api.bean.NovelConfigurationResponse
import com.melnelix.zhuoyuenovel.start.api.bean.ProtocolResponse
import com.melnelix.zhuoyuenovel.start.mvvm.model.StartModel
import com.melnelix.zhuoyuenovel.start.ui.MainActivity
import com.melnelix.zhuoyuenovel.start.ui.PangleSplashActivity
import com.melnelix.zhuoyuenovel.start.ui.SplashActivity
import com.melnelix.zhuoyuenovel.start.ui.StartActivity
import com.melnelix.zhuoyuenovel.start.widget.AppPrivateDialog
import com.melnelix.zhuoyuenovel.utils.LogTool
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool
import com.melnelix.zhuoyuenovel.utils.ad.TTAdManagerHolder
import com.melnelix.zhuoyuenovel.utils.isAdBeyondNum
import com.melnelix.zhuoyuenovel.utils.conversionData
import com.melnelix.zhuoyuenovel.utils.decodeResponse
import com.melnelix.zhuoyuenovel.utils.enterActivity
import com.melnelix.zhuoyuenovel.utils.isSameData
import com.melnelix.zhuoyuenovel.utils.isScopeTime
import com.melnelix.zhuoyuenovel.utils.retrofit.BASE_FILE_URL
import com.melnelix.zhuoyuenovel.utils.retrofit.BASE_NOVEL_URL
import com.melnelix.zhuoyuenovel.utils.retrofit.BASE_URL
import com.melnelix.zhuoyuenovel.utils.retrofit.NovelRetrofitHttpClient
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitOkHttpClient

/**
 * Each placement list below holds the stored configurations for one position string, read from the
 * database in initView. When a getAd reply arrives, the first element's position_ad_version stands
 * for the whole list in the add-or-update decision.
 */
class StartViewModel : BaseViewModel<StartActivityStartPageBinding>() {
    //广告配置数据库相关实例
    private var mAdConfigurationDao: AdConfigurationDao? = null

    //广告已看数据库相关实例
    private var mAdWatchDao: AdWatchDao? = null
    /**
     * Snapshot of the ad watch rows, read once in initView. resetAdWatch, the isAdBeyondNum calls
     * and deleteAdWatchData all work on these objects, so watch rows inserted later in this
     * session are not in it.
     */
    private var mAdWatchList: MutableList<AdWatchBean>? = null

    //model
    private val mModel = StartModel(this)

    //是否已经同意协议
    private var isAgree: Boolean = false

    //是否是匿名登录
    private var isUuid: Boolean = true

    //所有的开屏广告
    private var mAdSplashList = mutableListOf<AdConfigurationBean>()

    //所有的激励广告
    private var mAdRewardList = mutableListOf<AdConfigurationBean>()

    //所有朗读页的广告
    private var mAdRewardReadingAloudList = mutableListOf<AdConfigurationBean>()

    //所有自动翻页的广告
    private var mAdRewardAutoScrollList = mutableListOf<AdConfigurationBean>()

    //所有的点击缓存的广告
    private var mAdRewardCacheList = mutableListOf<AdConfigurationBean>()

    //所有书架的广告
    private var mAdRewardSlotList = mutableListOf<AdConfigurationBean>()

    //所有Banner广告
    private var mAdBannerList = mutableListOf<AdConfigurationBean>()

    //书城的广告
    private var mAdSlotList = mutableListOf<AdConfigurationBean>()
    /**
     * Like the other placement lists, this one is only changed in place with add, remove and
     * clear. A list passed to updateAdPosition is therefore the same object as the field, and
     * clearing it empties the field too.
     */
    private val mAdInterstitialList = mutableListOf<AdConfigurationBean>()

    //初始化
    fun initView() {
        // If getBookDatabase returns null, both DAOs stay null and mAdWatchList stays null. Every
        // later DAO call goes through ?., so database reads and writes are then skipped without
        // error.
        mAdConfigurationDao = BookDatabase.getBookDatabase()?.adConfigurationDao()
        mAdWatchDao = BookDatabase.getBookDatabase()?.adWatchDao()
        mAdWatchList = mAdWatchDao?.getAllAdWatch()?.toMutableList()
        //广告配置
        val adConfigurationList = mAdConfigurationDao?.getAllAdConfiguration()
        // Puts each stored configuration into the list for its position string, keeping only those
        // that isScopeTime accepts. The position strings are all different, so a row lands in at
        // most one list, and a row with an unlisted position is dropped. For example, position
        // "reward_slot" goes to mAdRewardSlotList.
        if (!adConfigurationList.isNullOrEmpty()) {
            for (adConfigurationBean in adConfigurationList) {
                if (adConfigurationBean.position == "splash" && isScopeTime(
                        adConfigurationBean
                    )
                ) {
                    mAdSplashList.add(adConfigurationBean)
                }
                if (adConfigurationBean.position == "reward" && isScopeTime(adConfigurationBean)) {
                    mAdRewardList.add(adConfigurationBean)
                }
                if (adConfigurationBean.position == "slot" && isScopeTime(adConfigurationBean)) {
                    mAdSlotList.add(adConfigurationBean)
                }
                if (adConfigurationBean.position == "banner" && isScopeTime(adConfigurationBean)) {
                    mAdBannerList.add(adConfigurationBean)
                }
                if (adConfigurationBean.position == "reward_cache" && isScopeTime(
                        adConfigurationBean
                    )
                ) {
                    mAdRewardCacheList.add(adConfigurationBean)
                }
                if (adConfigurationBean.position == "reward_auto_scroll" && isScopeTime(
                        adConfigurationBean
                    )
                ) {
                    mAdRewardAutoScrollList.add(adConfigurationBean)
                }
                if (adConfigurationBean.position == "reward_reading_aloud" && isScopeTime(
                        adConfigurationBean
                    )
                ) {
                    mAdRewardReadingAloudList.add(adConfigurationBean)
                }
                if (adConfigurationBean.position == "interstitial" && isScopeTime(adConfigurationBean)) {
                    mAdInterstitialList.add(adConfigurationBean)
                }
                if (adConfigurationBean.position == "reward_slot" && isScopeTime(adConfigurationBean)) {
                    mAdRewardSlotList.add(adConfigurationBean)
                }
            }
        }
        //获取小说地址
        val novelUrl = SharedPreferencesTool.getSharedPreferencesString("NOVEL_URL")
        // A saved host replaces the current BASE_URL before createRetrofit runs, so the client is
        // built on the saved host; a null or empty value leaves BASE_URL as it is. The book client
        // below follows the same order with BASE_NOVEL_URL.
        if (!novelUrl.isNullOrEmpty()) {
            BASE_URL = novelUrl
        }
        RetrofitOkHttpClient.createRetrofit()
        //获取图书主要接口地址
        val hostBook = SharedPreferencesTool.getSharedPreferencesString("HOST_BOOK")
        if (!hostBook.isNullOrEmpty()) {
            BASE_NOVEL_URL = hostBook
        }
        NovelRetrofitHttpClient.createRetrofit()
        //获取图片备用地址
        val hostBase = SharedPreferencesTool.getSharedPreferencesString("HOST_BASE")
        // No client is rebuilt for BASE_FILE_URL here; only the global value changes.
        if (!hostBase.isNullOrEmpty()) {
            BASE_FILE_URL = hostBase
        }
        //判断是否已经同意隐私政策
        isAgree = SharedPreferencesTool.getSharedPreferencesBoolean("USER_PROTOCOL_IS_AGREE", false)
        // Without recorded consent, the privacy dialog is shown and toActivity below does nothing,
        // so the start screen stays until the user answers. With consent, each ad SDK is
        // initialised only when an earlier getAd reply saved its app id; on a run where those keys
        // are still empty, success initialises the SDKs instead.
        if (!isAgree) {
            showAppPrivateDialog()
        } else {
            //有量汇
            val youAppId = SharedPreferencesTool.getSharedPreferencesString("YOU_APP_ID")
            youAppId?.let {
                if (!it.isNullOrEmpty()) {
                    GDTAdSdk.init(mContext, youAppId)
                }
            }
            //穿山甲
            val pangleAppId = SharedPreferencesTool.getSharedPreferencesString("PANGLE_APP_ID")
            pangleAppId?.let {
                if (!it.isNullOrEmpty()) {
                    TTAdManagerHolder.init(mContext)
                }
            }
            //gromore
            val gromoreAppId = SharedPreferencesTool.getSharedPreferencesString("GROMORE_APP_ID")
            gromoreAppId?.let {
                if (!it.isNullOrEmpty()) {
                    GMAdManagerHolder.init(mContext)
                }
            }
        }
        // Routing is decided from data already on disk, before any of the requests below is sent.
        // Their replies update shared preferences, the Retrofit globals and the placement lists
        // afterwards.
        toActivity()
        //获取小说配置
        mModel.getNovelConfiguration()
        //获取广告
        mModel.getAd()
        mModel.getHostUrl1()
        mModel.getHostUrl2()
        //获取协议地址
        mModel.getProtocol()
        //跨天免广告重置看过的数量
        resetAdWatch()
    }

    /**
     * 跨天免广告重置看过的数量
     */
    private fun resetAdWatch() {
        // Sets ad_display_num to 0 on every watch row and writes each row back through
        // insertAdWatch. This happens only when a login time is stored and isSameData reports that
        // it falls on a different day from now; a stored value of 0 means no time was saved, and
        // nothing is reset.
        val time = System.currentTimeMillis()
        val timeUser = SharedPreferencesTool.getSharedPreferencesLong("USER_LOGIN_TIME", 0)
        if (timeUser != 0L && !isSameData(time, timeUser)) {
            if (!mAdWatchList.isNullOrEmpty()) {
                for (adWatchBean in mAdWatchList!!) {
                    adWatchBean.ad_display_num = 0
                    mAdWatchDao?.insertAdWatch(adWatchBean)
                }
            }
        }
    }

    /**
     * 显示应用协议
     */
    private fun showAppPrivateDialog() {
        // The callbacks capture dialog. If newInstance returns null, nothing is shown and no route
        // away from the start screen is started here.
        val dialog = AppPrivateDialog.newInstance()
        if (dialog != null) {
            dialog.setOnDialogDismissListener(object :
                AppPrivateDialog.OnDialogDismissListener {
                // Accept path: consent is saved, MainActivity starts, the dialog closes,
                // MyApp.initProject runs and the start activity finishes. No splash ad is shown on
                // this path.
                override fun onDismiss() {
                    SharedPreferencesTool.putSharedPreferences("USER_PROTOCOL_IS_AGREE", true)
                    enterActivity(mContext, MainActivity::class.java)
                    dialog.dismiss()
                    MyApp.initProject()
                    (mContext as StartActivity).finish()
                }

                // Declining only finishes StartActivity. The consent flag stays false, so the
                // dialog appears again on the next launch.
                override fun onExitApp() {
                    (mContext as StartActivity).finish()
                }
            })
            // The cast requires mContext to be an AppCompatActivity; any other context makes it
            // throw ClassCastException.
            dialog.showDialogByDefaultTag((mContext as AppCompatActivity).supportFragmentManager)
        }
    }

    /**
     * 根据类型跳转
     */
    private fun toActivity() {
        // SPLASH_USER_TIME is compared with System.currentTimeMillis, so it is an
        // epoch-millisecond moment before which splash ads are skipped. SPLASH_FREE_READ_TIME is
        // the largest read_time_ignore saved by addAdPosition or updateAdPosition for the splash
        // placement. A value of 0 in either disables that check.
        val timeNumber =
            SharedPreferencesTool.getSharedPreferencesLong("SPLASH_USER_TIME", 0)
        val timeFreeNumber = SharedPreferencesTool.getSharedPreferencesInt("SPLASH_FREE_READ_TIME", 0)
        //是否同意隐私政策
        if (isAgree) {
            // This whole block runs only after consent. Whichever screen is chosen is started
            // first, and then the start activity finishes.
            if (mAdSplashList.isEmpty()) {
                enterActivity(mContext, MainActivity::class.java)
            } else {
                // Worked case: with timeNumber set to now + 60000, currentTime <= timeNumber makes
                // isTime false, so MainActivity opens directly. Once that moment has passed, or
                // when the value is 0, isTime stays true.
                var isTime = true
                if (timeNumber != 0L) {
                    // 当前指定日期的时间
                    val currentTime = System.currentTimeMillis()
                    if (currentTime <= timeNumber) {
                        isTime = false
                    }
                }
                //免广告时长
                var timeFree = true
                if (timeFreeNumber != 0) {
                    if (ReadTimeUtil.isFreeReadTime(timeFreeNumber)) {
                        timeFree = false
                    }
                }
                // A splash ad is tried only when both checks pass. If either fails, the user goes
                // straight to MainActivity.
                if (isTime && timeFree) {
                    showSplashAd()
                } else {
                    enterActivity(mContext, MainActivity::class.java)
                }
            }
            //查询广告
            mModel.getAd()
            (mContext as Activity).finish()
        }
    }


    /**
     * 开屏广告
     */
    private fun showSplashAd() {
        // Reads the entry at the saved SPLASH_POSITION cursor. If isAdBeyondNum reports that the
        // entry's display cap is reached, the entry is removed from this in-memory list and the
        // method calls itself on the shorter list. It ends at MainActivity once the list is empty.
        if (!mAdSplashList.isEmpty()) {
            //通过游标进行广告渠道轮询
            var position = SharedPreferencesTool.getSharedPreferencesInt("SPLASH_POSITION", 0)
            // Worked example: with two splash entries and a saved cursor of 5, indexing throws,
            // position becomes 0, the first entry is used, and 1 is saved afterwards. Index 0
            // exists because the list was checked non-empty above.
            val adConfiguration: AdConfigurationBean? = try {
                mAdSplashList[position]
            } catch (e: Exception) {
                position = 0
                e.printStackTrace()
                mAdSplashList[position]
            }
            adConfiguration?.let {
                val adverCode = it.adver_code
                val adKey = it.ad_key
                // An adver_code that matches no branch goes to MainActivity; the cursor still
                // advances and toActivity still finishes the start screen.
                when (adverCode) {
                    //穿山甲
                    "chuanshanjia" -> {
                        // All three branches use this cap check, passing the key, the position,
                        // the watch snapshot and the DAO. On true, the entry is dropped only from
                        // mAdSplashList, not from the database, and the recursive call reads the
                        // same cursor value, because it has not been saved yet.
                        if (isAdBeyondNum(
                                adKey,
                                it.position,
                                mAdWatchList,
                                mAdWatchDao
                            )
                        ) {
                            mAdSplashList.remove(it)
                            showSplashAd()
                        } else {
                            // PangleSplashActivity receives ad_key under "splash_rit". toActivity
                            // finishes the start activity afterwards, so this screen takes over
                            // the launch.
                            val intent = Intent(
                                mContext,
                                PangleSplashActivity::class.java
                            )
                            intent.putExtra(
                                "splash_rit",
                                it.ad_key
                            )
                            intent.putExtra("is_express", false)
                            intent.putExtra("is_half_size", false)
                            mContext.startActivity(intent)
                        }
                    }
                    //有量汇
                    "youlianghui" -> {
                        if (isAdBeyondNum(
                                adKey,
                                it.position,
                                mAdWatchList,
                                mAdWatchDao
                            )
                        ) {
                            mAdSplashList.remove(it)
                            showSplashAd()
                        } else {
                            // This is the SplashActivity imported from start.ui. It receives
                            // ad_key as "pos_id" together with fixed display flags.
                            val intent = Intent(
                                mContext,
                                SplashActivity::class.java
                            )
                            intent.putExtra("pos_id", it.ad_key)
                            intent.putExtra("need_logo", true)
                            intent.putExtra("need_start_demo_list", true)
                            intent.putExtra("custom_skip_btn", true)
                            intent.putExtra("support_zoom_out", false)
                            mContext.startActivity(intent)
                        }
                    }
                    //gromore
                    "gromore" -> {
                        if (isAdBeyondNum(
                                adKey,
                                it.position,
                                mAdWatchList,
                                mAdWatchDao
                            )
                        ) {
                            mAdSplashList.remove(it)
                            showSplashAd()
                        } else {
                            // This SplashActivity is the one in the ad.ui package, a different
                            // class from the start.ui one above. It receives both ad_key and rit.
                            val intent = Intent(
                                mContext,
                                com.melnelix.zhuoyuenovel.ad.ui.SplashActivity::class.java
                            )
                            intent.putExtra("AD_KEY", it.ad_key)
                            intent.putExtra("AD_RIT", it.rit)
                            mContext.startActivity(intent)
                        }
                    }
                    else -> {
                        enterActivity(mContext, MainActivity::class.java)
                    }
                }
                // The cursor advances by one after every attempt. The outer call writes after any
                // recursive call, so its value is the one kept. Example: cursor 1 over three
                // entries with entry 1 capped; it is removed, the recursion shows the new index 1
                // and saves 2, then the outer call saves 1 + 1 = 2.
                val num = position + 1
                SharedPreferencesTool.putSharedPreferences("SPLASH_POSITION", num)
            } ?: kotlin.run {
                enterActivity(mContext, MainActivity::class.java)
            }
        } else {
            enterActivity(mContext, MainActivity::class.java)
        }
    }

    /**
     * 第一次添加广告位
     * @param ad AdDTO?
     * @param freeTime String 新用户免广告时长的存储键
     * @param freeReadTime String 阅读免广告时长的存储键
     */
    private fun addAdPosition(
        ad: AdResponse.PositionDTO.AdDTO?,
        freeTime: String,
        freeReadTime: String,
    ) {
        // number and numberRead track the largest new_user_ignore and largest read_time_ignore in
        // the list; for example, values 0, 30 and 10 give 30. They are saved under the caller's
        // two keys only when ad_list is non-empty, so a null ad or an empty list leaves the
        // earlier values in place.
        var number = 0
        var numberRead = 0
        if (ad != null) {
            val adVersion = ad.ad_version
            if (!ad.ad_list.isNullOrEmpty()) {
                for (adListDTO in ad.ad_list) {
                    // Each server entry creates a watch row, with display_num copied from the
                    // server, and a configuration row built by conversionData and tagged with the
                    // block's ad_version. The in-memory placement list is not filled here, so it
                    // stays empty for the rest of this session.
                    val adWatchBean = AdWatchBean()
                    adWatchBean.ad_app_id = adListDTO.ad_app_id
                    adWatchBean.ad_key = adListDTO.ad_key
                    adWatchBean.adver_code = adListDTO.adver_code
                    adWatchBean.position = adListDTO.position
                    adWatchBean.display_num = adListDTO.display_num
                    mAdWatchDao?.insertAdWatch(adWatchBean)
                    LogTool.logD("addAdPosition", adWatchBean.ad_app_id)
                    if (number < adListDTO.new_user_ignore) {
                        number = adListDTO.new_user_ignore
                    }
                    mAdConfigurationDao?.insertAdConfiguration(
                        conversionData(
                            adListDTO,
                            adVersion
                        )
                    )
                    if (numberRead < adListDTO.read_time_ignore) {
                        numberRead = adListDTO.read_time_ignore
                    }
                }
                SharedPreferencesTool.putSharedPreferences(freeTime, number)
                SharedPreferencesTool.putSharedPreferences(freeReadTime, numberRead)
            }
        }
    }

    /**
     * 检查更新广告位
     */
    private fun updateAdPosition(
        ad: AdResponse.PositionDTO.AdDTO?,
        dataVersion: String?,
        adSplashList: MutableList<AdConfigurationBean>,
        freeTime: String,
        freeReadTime: String,
    ) {
        // Compares the version of the first stored entry with the server block. A null block
        // deletes this placement's watch rows and configurations and empties the list, leaving the
        // free-time keys unchanged. An equal version changes nothing. A different version, such as
        // stored "3" and server "4", deletes the old rows, then converts, stores and appends each
        // server entry and gives it a new watch row. adSplashList is whichever placement list the
        // caller passes, not only the splash list.
        var number = 0
        var numberRead = 0
        if (ad == null) {
            //服务端空数据
            deleteAdWatchData(freeTime)
            for (adConfigurationBean in adSplashList) {
                mAdConfigurationDao?.deleteAdConfiguration(adConfigurationBean)
            }
            // clear empties the caller's field in place, so a later isEmpty check in success sees
            // the deletion.
            adSplashList.clear()
        } else {
            val adVersion = ad.ad_version
            // dataVersion is null when the first stored entry has no version. A non-null server
            // version then counts as a change.
            if (dataVersion != adVersion) {
                deleteAdWatchData(freeTime)
                for (adConfigurationBean in adSplashList) {
                    mAdConfigurationDao?.deleteAdConfiguration(adConfigurationBean)
                }
                adSplashList.clear()
                //重新获取数据
                val list = ad.ad_list
                for (adListDTO in list) {
                    val adConfigurationBean = conversionData(adListDTO, adVersion)
                    mAdConfigurationDao?.insertAdConfiguration(adConfigurationBean)
                    adSplashList.add(adConfigurationBean)

                    val adWatchBean = AdWatchBean()
                    adWatchBean.ad_app_id = adListDTO.ad_app_id
                    adWatchBean.adver_code = adListDTO.adver_code
                    adWatchBean.ad_key = adListDTO.ad_key
                    adWatchBean.position = adListDTO.position
                    adWatchBean.display_num = adListDTO.display_num
                    mAdWatchDao?.insertAdWatch(adWatchBean)
                }
                // This second pass works out the maxima and writes the free-time keys, as
                // addAdPosition does. It also calls insertAdConfiguration again for each entry.
                if (!ad.ad_list.isNullOrEmpty()) {
                    for (adListDTO in ad.ad_list) {
                        if (number < adListDTO.new_user_ignore) {
                            number = adListDTO.new_user_ignore
                        }
                        mAdConfigurationDao?.insertAdConfiguration(
                            conversionData(
                                adListDTO,
                                adVersion
                            )
                        )
                        if (numberRead < adListDTO.read_time_ignore) {
                            numberRead = adListDTO.read_time_ignore
                        }
                    }
                    SharedPreferencesTool.putSharedPreferences(freeTime, number)
                    SharedPreferencesTool.putSharedPreferences(freeReadTime, numberRead)
                }
            }
        }
    }

    /**
     * 删除广告浏览的数据
     * @param number String 广告分类类型
     */
    private fun deleteAdWatchData(number: String) {
        // Maps the free-time key given by the caller to the position string it stands for and
        // deletes the matching rows from the database; for example, "BANNER_FREE_TIME" deletes
        // rows with position "banner". An unknown key or a null snapshot deletes nothing. The
        // deleted objects remain in mAdWatchList either way.
        mAdWatchList?.let {
            when (number) {
                //开屏广告
                "SPLASH_FREE_TIME" -> {
                    for (adWatchBean in it) {
                        if (adWatchBean.position == "splash") {
                            mAdWatchDao?.deleteAdWatch(adWatchBean)
                        }
                    }
                }
                //激励广告
                "REWARD_FREE_TIME" -> {
                    for (adWatchBean in it) {
                        if (adWatchBean.position == "reward") {
                            mAdWatchDao?.deleteAdWatch(adWatchBean)
                        }
                    }
                }
                //书架广告
                "SLOT_FREE_TIME" -> {
                    for (adWatchBean in it) {
                        if (adWatchBean.position == "slot") {
                            mAdWatchDao?.deleteAdWatch(adWatchBean)
                        }
                    }
                }
                //Banner广告
                "BANNER_FREE_TIME" -> {
                    for (adWatchBean in it) {
                        if (adWatchBean.position == "banner") {
                            mAdWatchDao?.deleteAdWatch(adWatchBean)
                        }
                    }
                }
                //阅读缓存广告
                "REWARD_CACHE_FREE_TIME" -> {
                    for (adWatchBean in it) {
                        if (adWatchBean.position == "reward_cache") {
                            mAdWatchDao?.deleteAdWatch(adWatchBean)
                        }
                    }
                }
                //阅读自动翻页广告
                "REWARD_AUTO_SCROLL_FREE_TIME" -> {
                    for (adWatchBean in it) {
                        if (adWatchBean.position == "reward_auto_scroll") {
                            mAdWatchDao?.deleteAdWatch(adWatchBean)
                        }
                    }
                }
                //阅读朗读广告
                "REWARD_READING_ALOUD_FREE_TIME" -> {
                    for (adWatchBean in it) {
                        if (adWatchBean.position == "reward_reading_aloud") {
                            mAdWatchDao?.deleteAdWatch(adWatchBean)
                        }
                    }
                }
                //插屏广告
                "INTERSTITIAL_FREE_TIME" -> {
                    for (adWatchBean in it) {
                        if (adWatchBean.position == "interstitial") {
                            mAdWatchDao?.deleteAdWatch(adWatchBean)
                        }
                    }
                }
                //书架激励广告
                "REWARD_SLOT_FREE_TIME" -> {
                    for (adWatchBean in it) {
                        if (adWatchBean.position == "reward_slot") {
                            mAdWatchDao?.deleteAdWatch(adWatchBean)
                        }
                    }
                }
            }
        }
    }

    /**
     * The base class handles the reply first. A responseName with no branch below has no further
     * effect.
     */
    override fun success(json: BaseResponse) {
        super.success(json)
        when (json.responseName) {
            "getNovelConfiguration" -> {
                // The as? cast gives null for any other type, and a null result skips this whole
                // branch.
                val novelConfigurationResponse =
                    decodeResponse(json, NovelConfigurationResponse::class.java) as? NovelConfigurationResponse
                novelConfigurationResponse?.let { response ->
                    //版本管理
                    response.version_conf?.let {
                        //推荐书籍移除属性
                        val detail_recommend = it.detail_recommend
                        SharedPreferencesTool.putSharedPreferences("DETAIL_RECOMMEND", detail_recommend)
                        //离线缓存属性
                        val offline_cache = it.offline_cache
                        SharedPreferencesTool.putSharedPreferences("OFFLINE_CACHE", offline_cache)
                        //朗读属性
                        val read_aloud = it.read_aloud
                        SharedPreferencesTool.putSharedPreferences("READ_ALOUD", read_aloud)
                        //个人中心分享属性
                        val share = it.share
                        SharedPreferencesTool.putSharedPreferences("MY_SHARE_URL", share)
                        //朗读分享URL
                        val read_aloud_share_url = it.read_aloud_share_url
                        SharedPreferencesTool.putSharedPreferences("SPEECH_SHARE_URL", read_aloud_share_url)
                    }
                    // The share URL and the three BAIDU_* values are written only when non-empty,
                    // so an empty reply keeps earlier values. The version_conf fields above are
                    // written as they arrive, even when null.
                    val h5_share_url = response.h5_share_url
                    if (!h5_share_url.isNullOrEmpty()) {
                        SharedPreferencesTool.putSharedPreferences("H5_SHARE_URL", h5_share_url)
                    }
                    val baidu_appId = response.baidu_appId
                    if (!baidu_appId.isNullOrEmpty()) {
                        SharedPreferencesTool.putSharedPreferences("BAIDU_APP_ID", baidu_appId)
                    }
                    val baidu_appKey = response.baidu_appKey
                    if (!baidu_appKey.isNullOrEmpty()) {
                        SharedPreferencesTool.putSharedPreferences("BAIDU_APP_KEY", baidu_appKey)
                    }
                    val baidu_appSecret = response.baidu_appSecret
                    if (!baidu_appSecret.isNullOrEmpty()) {
                        SharedPreferencesTool.putSharedPreferences("BAIDU_APP_SECRET", baidu_appSecret)
                    }
                    //界面免广告
                    SharedPreferencesTool.putSharedPreferences("ADS_GIFT_TIME_VIDEO_SHOW", response.ads_gift_time_video_show)
                    // ads_gift_time_video is a number of seconds, turned into an absolute
                    // deadline. Example: stored value 0 and a reply of "300" set
                    // ADS_GIFT_TIME_VIDEO to now + 300000 ms and save 300. A later reply of "300"
                    // matches the saved value, so the old deadline is kept and relaunching does
                    // not extend it. A reply of "0", or an empty one, clears the deadline.
                    // Non-numeric text makes toLong throw NumberFormatException.
                    val ads_gift_time_video = response.ads_gift_time_video
                    if (!ads_gift_time_video.isNullOrEmpty()) {
                        val adsGiftTimeVideo = SharedPreferencesTool.getSharedPreferencesLong("ADS_GIFT_TIME_VIDEO_VALUE", 0L)
                        val time = ads_gift_time_video.toLong()
                        when (time) {
                            0L -> {
                                SharedPreferencesTool.putSharedPreferences("ADS_GIFT_TIME_VIDEO", 0L)
                            }
                            adsGiftTimeVideo -> {
                                //免广告时间不变，不进行时间更新
                            }
                            else -> {
                                //免广告时间有变化，更新新的免广告时间
                                val videoTime = System.currentTimeMillis() + time * 1000
                                SharedPreferencesTool.putSharedPreferences("ADS_GIFT_TIME_VIDEO", videoTime)
                                SharedPreferencesTool.putSharedPreferences("ADS_GIFT_TIME_VIDEO_VALUE", time)
                            }
                        }
                    } else {
                        SharedPreferencesTool.putSharedPreferences("ADS_GIFT_TIME_VIDEO", 0L)
                    }
                    //书城插屏广告默认时间
                    SharedPreferencesTool.putSharedPreferences("SLOT_IGNORE_TIME", response.slot_ignore_time)
                    //广告切换时长
                    SharedPreferencesTool.putSharedPreferences("AD_SWITCH_INTERVAL", response.ad_switch_interval)
                    //小说阅读插页广告间隔
                    val ads_xxl_pages = response.ads_xxl_pages
                    // The page interval is used only when the text parses to a positive Int; 0 or
                    // a negative number leaves ReadActivity.sAdSwitchInterval unchanged. toInt
                    // throws on non-numeric text.
                    if (!ads_xxl_pages.isNullOrEmpty() && ads_xxl_pages.toInt() > 0) {
                        ReadActivity.sAdSwitchInterval = ads_xxl_pages.toInt()
                    }
                    //书籍详情banner广告时间间隔
                    val banner_refersh_time = response.banner_refersh_time
                    if (!banner_refersh_time.isNullOrEmpty()) {
                        SharedPreferencesTool.putSharedPreferences("BANNER_REFERSH_TIME", banner_refersh_time)
                    }
                    //静态资源域名后面不要加“/”
                    val host_book_cover = response.host_book_cover
                    SharedPreferencesTool.putSharedPreferences("HOST_BOOK_COVER", host_book_cover)
                    //百度AI地址
                    val baidu_ai_url = response.baidu_ai_url
                    SharedPreferencesTool.putSharedPreferences("BAIDU_AI_URL", baidu_ai_url)
                    // Retrofit base URLs must end in "/", so "/" is added before saving. The
                    // client is rebuilt at once, so later requests in this session use the new
                    // host, and initView restores it from NOVEL_URL on the next launch.
                    val host_main = response.host_main
                    if (!host_main.isNullOrEmpty()) {
                        SharedPreferencesTool.putSharedPreferences("NOVEL_URL", "$host_main/")
                        BASE_URL = "$host_main/"
                        RetrofitOkHttpClient.createRetrofit()
                    }
                    //保存默认图片域名地址
                    val hostBase = SharedPreferencesTool.getSharedPreferencesString("HOST_BASE")
                    // hostBase is read before anything in this block writes to it. The three
                    // static hosts are saved with "/" added, but the comparison below uses their
                    // raw values.
                    val host_static = response.host_static
                    if (!host_static.isNullOrEmpty()) {
                        SharedPreferencesTool.putSharedPreferences("HOST_STATIC", "$host_static/")
                    }
                    val host_static_a = response.host_static_a
                    if (!host_static_a.isNullOrEmpty()) {
                        SharedPreferencesTool.putSharedPreferences("HOST_STATIC_A", "$host_static_a/")
                    }
                    val host_static_b = response.host_static_b
                    if (!host_static_b.isNullOrEmpty()) {
                        SharedPreferencesTool.putSharedPreferences("HOST_STATIC_B", "$host_static_b/")
                    }
                    //是相同的域名地址
                    val isDomainNameA = (hostBase == host_static)
                    val isDomainNameB = (hostBase == host_static_a) || isDomainNameA
                    val isDomainName = (hostBase == host_static_b) || isDomainNameB
                    if (!isDomainName) {
                        SharedPreferencesTool.putSharedPreferences("HOST_BASE", host_static)
                    }
                    //获取小说主要接口地址
                    val host_book = response.host_book
                    // Follows the same save-and-rebuild steps as host_main, but for BASE_NOVEL_URL
                    // and the book client.
                    if (!host_book.isNullOrEmpty()) {
                        SharedPreferencesTool.putSharedPreferences("HOST_BOOK", "$host_book/")
                        BASE_NOVEL_URL = "$host_book/"
                        NovelRetrofitHttpClient.createRetrofit()
                    }
                }
            }
            "getAd" -> {
                val adModel =
                    decodeResponse(json, AdResponse::class.java) as? AdResponse
                adModel?.let { response ->
                    LogTool.logD("addAdPosition", "getAd")
                    // App ids are saved whether or not consent was given, but the SDKs start here
                    // only when isAgree is true. Without consent, the saved ids let initView start
                    // the SDKs on a later launch once consent exists.
                    response.adver?.let {
                        it.youlianghui?.let {
                            //初始化广点通
                            if (isAgree) {
                                GDTAdSdk.init(mContext, it.app_id)
                            }
                            SharedPreferencesTool.putSharedPreferences("YOU_APP_ID", it.app_id)
                        }
                        it.chuanshanjia?.let {
                            //初始化穿山甲
                            SharedPreferencesTool.putSharedPreferences("PANGLE_APP_ID", it.app_id)
                            if (isAgree) {
                                TTAdManagerHolder.init(mContext)
                            }
                        }
                        it.gromore?.let {
                            //初始化gromore
                            SharedPreferencesTool.putSharedPreferences("GROMORE_APP_ID", it.app_id)
                            if (isAgree) {
                                GMAdManagerHolder.init(mContext)
                            }
                            SharedPreferencesTool.putSharedPreferences("GROMORE_RIT_ID", it.rit)
                        }
                    }
                    // Repeats the same choice for all nine placements. An empty list, meaning no
                    // valid stored configuration at startup, takes the addAdPosition path;
                    // otherwise updateAdPosition compares against the first entry's
                    // position_ad_version. Each placement has its own pair of free-time keys. The
                    // splash list may already have lost capped entries in showSplashAd, and if all
                    // of them were removed it takes the add path.
                    response.position?.let { position ->
                        //开屏广告
                        if (mAdSplashList.isEmpty()) {
                            addAdPosition(
                                position.splash,
                                "SPLASH_FREE_TIME",
                                "SPLASH_FREE_READ_TIME"
                            )
                        } else {
                            val adVersion = mAdSplashList[0].position_ad_version
                            updateAdPosition(
                                position.splash, adVersion, mAdSplashList,
                                "SPLASH_FREE_TIME", "SPLASH_FREE_READ_TIME"
                            )
                        }
                        //Banner广告
                        if (mAdBannerList.isEmpty()) {
                            addAdPosition(
                                position.banner,
                                "BANNER_FREE_TIME",
                                "BANNER_FREE_READ_TIME"
                            )
                        } else {
                            val adVersion = mAdBannerList[0].position_ad_version
                            updateAdPosition(
                                position.banner, adVersion, mAdBannerList,
                                "BANNER_FREE_TIME", "BANNER_FREE_READ_TIME"
                            )
                        }
                        //激励广告
                        if (mAdRewardList.isEmpty()) {
                            addAdPosition(
                                position.reward,
                                "REWARD_FREE_TIME",
                                "REWARD_FREE_READ_TIME"
                            )
                        } else {
                            val adVersion = mAdRewardList[0].position_ad_version
                            updateAdPosition(
                                position.reward, adVersion, mAdRewardList,
                                "REWARD_FREE_TIME", "REWARD_FREE_READ_TIME"
                            )
                        }
                        //书架广告
                        if (mAdSlotList.isEmpty()) {
                            addAdPosition(
                                position.slot,
                                "SLOT_FREE_TIME",
                                "SLOT_FREE_READ_TIME"
                            )
                        } else {
                            val adVersion = mAdSlotList[0].position_ad_version
                            updateAdPosition(
                                position.slot, adVersion, mAdSlotList,
                                "SLOT_FREE_TIME", "SLOT_FREE_READ_TIME"
                            )
                        }
                        //插屏广告
                        if (mAdInterstitialList.isEmpty()) {
                            addAdPosition(
                                position.interstitial,
                                "INTERSTITIAL_FREE_TIME",
                                "INTERSTITIAL_FREE_READ_TIME"
                            )
                        } else {
                            val adVersion = mAdInterstitialList[0].position_ad_version
                            updateAdPosition(
                                position.interstitial, adVersion, mAdInterstitialList,
                                "INTERSTITIAL_FREE_TIME", "INTERSTITIAL_FREE_READ_TIME"
                            )
                        }
                        //阅读朗读页广告
                        if (mAdRewardReadingAloudList.isEmpty()) {
                            addAdPosition(
                                position.reward_reading_aloud,
                                "REWARD_READING_ALOUD_FREE_TIME",
                                "REWARD_READING_ALOUD_FREE_READ_TIME"
                            )
                        } else {
                            val adVersion =
                                mAdRewardReadingAloudList[0].position_ad_version
                            updateAdPosition(
                                position.reward_reading_aloud, adVersion, mAdRewardReadingAloudList,
                                "REWARD_READING_ALOUD_FREE_TIME", "REWARD_READING_ALOUD_FREE_READ_TIME"
                            )
                        }
                        //阅读自动翻页广告
                        if (mAdRewardAutoScrollList.isEmpty()) {
                            addAdPosition(
                                position.reward_auto_scroll,
                                "REWARD_AUTO_SCROLL_FREE_TIME",
                                "REWARD_AUTO_SCROLL_FREE_READ_TIME"
                            )
                        } else {
                            val adVersion =
                                mAdRewardAutoScrollList[0].position_ad_version
                            updateAdPosition(
                                position.reward_auto_scroll, adVersion, mAdRewardAutoScrollList,
                                "REWARD_AUTO_SCROLL_FREE_TIME", "REWARD_AUTO_SCROLL_FREE_READ_TIME"
                            )
                        }
                        //阅读点击广告
                        if (mAdRewardCacheList.isEmpty()) {
                            addAdPosition(
                                position.reward_cache,
                                "REWARD_CACHE_FREE_TIME",
                                "REWARD_CACHE_FREE_READ_TIME"
                            )
                        } else {
                            val adVersion = mAdRewardCacheList[0].position_ad_version
                            updateAdPosition(
                                position.reward_cache, adVersion, mAdRewardCacheList,
                                "REWARD_CACHE_FREE_TIME", "REWARD_CACHE_FREE_READ_TIME"
                            )
                        }
                        //书架激励广告
                        if (mAdRewardSlotList.isEmpty()) {
                            addAdPosition(
                                position.reward_slot,
                                "REWARD_SLOT_FREE_TIME",
                                "REWARD_SLOT_FREE_READ_TIME"
                            )
                        } else {
                            val adVersion = mAdRewardSlotList[0].position_ad_version
                            updateAdPosition(
                                position.reward_slot, adVersion, mAdRewardSlotList,
                                "REWARD_SLOT_FREE_TIME", "REWARD_SLOT_FREE_READ_TIME"
                            )
                        }
                    }
                }
            }
            "login" -> {
                // The reply is cast directly to LoginResponse rather than decoded, and a
                // non-matching type throws ClassCastException. The profile fields are saved, with
                // user_id stored as text. toActivity runs again only when isUuid is false.
                val data = (json as LoginResponse).data
                if (data != null) {
                    SharedPreferencesTool.putSharedPreferences("USER_TOKEN", data.token)
                    SharedPreferencesTool.putSharedPreferences("USER_COVER", data.cover)
                    SharedPreferencesTool.putSharedPreferences("USER_PHONE", data.phone)
                    SharedPreferencesTool.putSharedPreferences("USER_CREATE_TIME", data.create_time)
                    SharedPreferencesTool.putSharedPreferences("USER_ID", data.user_id.toString())
                    SharedPreferencesTool.putSharedPreferences("USER_NICK_NAME", data.nick_name)
                    SharedPreferencesTool.putSharedPreferences("USER_BOOK_GOLD", data.book_balance)
                    if (!isUuid) {
                        toActivity()
                    }
                }
            }
            "getProtocol" -> {
                // The reply is cast directly to ProtocolResponse. Each entry is matched by its
                // exact display name to one of three URL keys (user agreement, privacy agreement,
                // membership agreement), and any other name is ignored.
                val data = (json as ProtocolResponse).data
                if (!data.isNullOrEmpty()) {
                    for (protocolDTO in data) {
                        when (protocolDTO.name) {
                            "用户协议" -> {
                                SharedPreferencesTool.putSharedPreferences(
                                    "USER_AGREEMENT_URL",
                                    protocolDTO.url
                                )
                            }
                            "隐私协议" -> {
                                SharedPreferencesTool.putSharedPreferences(
                                    "PRIVACY_AGREEMENT_URL",
                                    protocolDTO.url
                                )
                            }
                            "会员协议" -> {
                                SharedPreferencesTool.putSharedPreferences(
                                    "VIP_AGREEMENT_URL",
                                    protocolDTO.url
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
