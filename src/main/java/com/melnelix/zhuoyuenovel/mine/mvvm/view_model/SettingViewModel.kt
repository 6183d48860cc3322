/*
 * Drives a settings screen. initView wires the protocol list, fills labels from preferences, the
 * cache size and the book database, and starts three SettingModel calls. success handles results
 * by their responseName, in branches named after those calls. mConfigurationStr is built up in
 * pieces, from initView and from the configuration and ad branches, and is shown only after
 * showConfiguration has been called more than five times. A confirmed logoff goes through
 * SettingModel, and a "logoff" result clears the local bookcase, the reading records and the
 * stored user keys. The view model is registered on EventBus from initView until onCleared.
 */
package com.melnelix.zhuoyuenovel.mine.mvvm.view_model

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import com.melnelix.zhuoyuenovel.base.BaseRecyclerViewAdapter
import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.BaseViewModel
import com.melnelix.zhuoyuenovel.databinding.MineActivitySettingBinding
import com.melnelix.zhuoyuenovel.mine.adapter.ProtocolAdapter
import com.melnelix.zhuoyuenovel.mine.mvvm.model.SettingModel
import com.melnelix.zhuoyuenovel.mine.ui.WebViewActivity
import com.melnelix.zhuoyuenovel.room.AdWatchBean
import com.melnelix.zhuoyuenovel.room.AdWatchDao
import com.melnelix.zhuoyuenovel.room.BookDao
import com.melnelix.zhuoyuenovel.room.BookDatabase
import com.melnelix.zhuoyuenovel.room.BookcaseDao
import com.melnelix.zhuoyuenovel.start.api.bean.AdResponse
import com.melnelix.zhuoyuenovel.start.api.bean.LoginResponse
import com.melnelix.zhuoyuenovel.start.api.bean.NovelConfigurationResponse
import com.melnelix.zhuoyuenovel.start.api.bean.ProtocolResponse
import com.melnelix.zhuoyuenovel.start.event.LoginEvent
import com.melnelix.zhuoyuenovel.utils.CacheUtil
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool.Companion.getSharedPreferencesInt
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool.Companion.getSharedPreferencesString
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool.Companion.putSharedPreferences
import com.melnelix.zhuoyuenovel.utils.widget.CommonPopupWindow
import com.melnelix.zhuoyuenovel.utils.decodeResponse
import com.melnelix.zhuoyuenovel.utils.eventBusRegister
import com.melnelix.zhuoyuenovel.utils.eventBusUnRegister
import com.melnelix.zhuoyuenovel.utils.getAppVersionName
import com.melnelix.zhuoyuenovel.utils.setVisible
import com.melnelix.zhuoyuenovel.utils.setVerticalLinearRecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingViewModel : BaseViewModel<MineActivitySettingBinding>() {
    private val mModel: SettingModel = SettingModel(this)
    /**
     * Diagnostic text: initView writes the registration and reading time first, and later sections
     * follow in whatever order the configuration and ad results are handled.
     */
    private var mConfigurationStr : String = ""
    /**
     * Tap counter for showConfiguration. It is never reset, so once it passes five every later tap
     * refreshes the shown text.
     */
    private var count : Int = 0

    /**
     * Created on first use and then reused, so repeated taps show the same popup instance.
     */
    private var mLogoutPopupWindow : CommonPopupWindow? = null
    private var mBookcaseDao : BookcaseDao? = null
    private var mBookDao : BookDao? = null

    private var mAdWatchDao : AdWatchDao? = null
    /**
     * Snapshot of the ad-watch rows, taken once in initView. getAdStr reads only this copy, so
     * rows written after that are not reflected.
     */
    private var mAdWatchList : MutableList<AdWatchBean>? = null

    private var mProtocolAdapter:ProtocolAdapter? =null
    fun initView() {
        // Tapping a row opens WebViewActivity with the row's name and url as the AGREEMENT and
        // AGREEMENT_URL extras.
        mProtocolAdapter = ProtocolAdapter(mContext)
        mDataBinding.rvProtocol.setVerticalLinearRecyclerView(mContext,mProtocolAdapter!!)
        mProtocolAdapter?.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<ProtocolResponse.ProtocolDTO>{
            override fun onItemClick(item: ProtocolResponse.ProtocolDTO, position: Int) {
                mContext.startActivity(Intent(mContext,WebViewActivity::class.java).apply {
                    putExtra("AGREEMENT",item.name)
                    putExtra("AGREEMENT_URL",item.url)
                })
            }
        })
        // The database reference is nullable. When it is null, every DAO and the snapshot stay
        // null, and the ?. calls in success and getAdStr then do nothing.
        val bookDatabase = BookDatabase.getBookDatabase()
        mBookcaseDao = bookDatabase?.bookcaseDao()
        mBookDao = bookDatabase?.bookDao()
        mAdWatchDao = bookDatabase?.adWatchDao()
        mAdWatchList = mAdWatchDao?.getAllAdWatch()?.toMutableList()

        val phone = getSharedPreferencesString("USER_PHONE")
        // A missing or empty USER_PHONE counts as logged out. The logoff label is hidden but keeps
        // its space (INVISIBLE), and the logout label is relabelled for login.
        if(phone.isNullOrEmpty()){
            mDataBinding.tvLogoutUser.visibility=View.INVISIBLE
            mDataBinding.tvLogout.text="登录"
        }
        val cacheString: String? = CacheUtil.getTotalCacheSize(mContext)
        mDataBinding.tvInfoContent5.text = cacheString
        eventBusRegister(this)
        mDataBinding.tvInfoContent6.text = "V${getAppVersionName()}"

        // Reading time defaults to 0 when it was never stored. Both values end up at the head of
        // mConfigurationStr, ahead of any result text.
        val userTime = getSharedPreferencesInt("USER_READ_TIME",0)
        val userRegisterTime = getSharedPreferencesString("USER_CREATE_TIME")
        mConfigurationStr = mConfigurationStr+"注册时间:  ${userRegisterTime}\n" +
                "阅读时间:  $userTime"+"\n"

        mModel.getNovelConfiguration()
        // getAd runs on the main dispatcher 300 ms after getNovelConfiguration is issued.
        // getProtocol is called right away and does not wait for that delay.
        CoroutineScope(Dispatchers.Main).launch {
            delay(300)
            mModel.getAd()
        }
        mModel.getProtocol()
    }

    //点击超过5次后显示配置信息
    fun showConfiguration() {
        // count is incremented before the test, so the sixth call is the first to show anything.
        // Calls one to five raise it to 1 through 5, and call six makes it 6, which is greater
        // than 5.
        count++
        if(count>5){
            // The text is reassigned on each qualifying tap, so sections appended since the
            // previous tap appear now.
            mDataBinding.tvConfiguration.text = mConfigurationStr
            mDataBinding.tvConfiguration.setVisible(true)
        }
    }

    fun showClearCacheDialog() {
        // The size is measured fresh so the prompt shows the current total. After clearing, the
        // label is set to a fixed 0K instead of being measured again.
        val cacheString: String? = CacheUtil.getTotalCacheSize(mContext)
        CommonPopupWindow(mContext, "清除缓存", "当缓存${cacheString}，确认清除全部缓存吗？", true) {
            CacheUtil.clearAllCache(mContext)
            mDataBinding.tvInfoContent5.text = "0K"
        }.apply {
            setTvDialogSureText("清除")
            showAsDropDown(mDataBinding.tvInfoContent5.rootView)
        }
    }

    fun showLogoutPopupWindow() {
        if(mLogoutPopupWindow==null){
            // The logoff request is sent only from the popup's confirm callback, never when the
            // popup is merely shown.
            mLogoutPopupWindow = CommonPopupWindow(mContext, "注销用户", "注销账户将会删除您账户上所有数据，包含个人信息、VIP会员、书架数据等。请慎重考虑此功能！仍要注销账号？", true) {
                mModel.logoff()
            }
        }
        mLogoutPopupWindow?.showAsDropDown(mDataBinding.tvInfoContent5.rootView)
    }

    @SuppressLint("SetTextI18n")
    private fun getAdStr(item: AdResponse.AdListDTO, name: String): String {
        // With the name "开屏广告 1", the block starts "开屏广告 1 -> " followed by one line per ad field,
        // in the order written below.
        var str: String = "$name -> "
        str = str+"新用户免广告时长:  ${item.new_user_ignore}" + "\n"
        str = str+"新用户免广告阅读时长:  ${item.read_time_ignore}" + "\n"
        str = str+"广告开始结束时间:  ${item.start_time} -- ${item.end_time}" + "\n"
        str = str+"广告每天开始结束时间:  ${item.start_effect_time} -- ${item.end_effect_time}" + "\n"
        str = str+"更新时间:  ${item.update_time}" + "\n"
        str = str+"广告类型:  ${item.adver_code}" + "\n"
        str = str+"广告显示总次数:  ${item.display_num}" + "\n"
        str = str+"广告id:  ${item.ad_key}" + "\n"
        // The shown count comes from the first snapshot row whose ad_key equals the item's ad_key.
        // With no match, or with a null or empty snapshot, that line and its extra blank separator
        // are both left out.
        mAdWatchList?.run {
            if(isNotEmpty()){
                find { item.ad_key == it.ad_key }?.run {
                    str = str+"广告已显示次数:  ${ad_display_num}" + "\n"+"\n"
                }
            }
        }
        return str
    }

    override fun onCleared() {
        super.onCleared()
        // Matches the eventBusRegister call in initView.
        eventBusUnRegister(this)
    }

    @SuppressLint("SetTextI18n")
    override fun success(json: BaseResponse) {
        super.success(json)
        // Only the five names below do anything; any other responseName falls into the empty else.
        when (json.responseName) {
            "logoff" -> {
                // Removes local bookcase and reading records, then resets each user key to an
                // empty string or zero. A later initView therefore finds USER_PHONE empty and
                // shows the logged-out state.
                mBookcaseDao?.deleteAllBookcaseEntity()
                mBookDao?.deleteAllRecordEntity()
                putSharedPreferences("USER_UUID", "")//用户uuid
                putSharedPreferences("USER_IS_VIP", 0)//是否是VIP
                putSharedPreferences("USER_VIP_EXPIRE_TIME", "")//用户vip过期时间

                putSharedPreferences("USER_VIP_EFFECTIVE_TIME",0L)
                putSharedPreferences("USER_GMT_CREATE",0L)//gmt_create

                putSharedPreferences("USER_NUMBER", "")
                putSharedPreferences("USER_ID", "")
                putSharedPreferences("USER_IS_REGISTER", 0)
                putSharedPreferences("USER_TOKEN", "")
                putSharedPreferences("USER_COVER", "")
                putSharedPreferences("USER_NICK_NAME", "")
                putSharedPreferences("USER_PHONE", "")
            }
            "getNovelConfiguration" -> {
                // The safe cast gives null when decoding yields another type, and then nothing is
                // appended.
                val decodeResponse = decodeResponse(json, NovelConfigurationResponse::class.java) as? NovelConfigurationResponse
                if(decodeResponse!=null){
                    mConfigurationStr = mConfigurationStr+"倒霉时刻版本:  ${decodeResponse.ads_gift_diy_version}" + "\n"+
                            "倒霉显示:  ${decodeResponse.ads_gift_time_video_show}" + "\n"+
                            "倒霉间隔:  ${decodeResponse.ads_gift_time_video}" + "\n"+
                            "信息流页数间隔:  ${decodeResponse.ads_xxl_pages}" + "\n"+
                            "开屏秒数间隔:  ${decodeResponse.ad_switch_interval}" + "\n"+"\n"
                }
            }
            "getAd" -> {
                val decodeResponse = decodeResponse(json, AdResponse::class.java) as? AdResponse
                if(decodeResponse!=null){
                    // Each ad position goes through the same steps in a fixed order: splash,
                    // banner, reward, slot, interstitial, reward_reading_aloud,
                    // reward_auto_scroll, reward_cache, reward_slot. A null position or list, or
                    // an empty list, adds nothing.
                    decodeResponse.position?.run {
                        splash?.ad_list?.run {
                            if(isNotEmpty()){
                                // Labels are one-based, so the list entry at index 1 is labelled
                                // "开屏广告 2".
                                forEachIndexed { index, adListDTO ->
                                    mConfigurationStr += getAdStr(adListDTO,"开屏广告 ${index + 1}")
                                }
                            }
                        }
                        banner?.ad_list?.run {
                            if(isNotEmpty()){
                                forEachIndexed { index, adListDTO ->
                                    mConfigurationStr += getAdStr(adListDTO,"banner广告 ${index + 1}")
                                }
                            }
                        }
                        reward?.ad_list?.run {
                            if(isNotEmpty()){
                                forEachIndexed { index, adListDTO ->
                                    mConfigurationStr += getAdStr(adListDTO,"激励广告 ${index + 1}")
                                }
                            }
                        }
                        slot?.ad_list?.run {
                            if(isNotEmpty()){
                                forEachIndexed { index, adListDTO ->
                                    mConfigurationStr += getAdStr(adListDTO,"消息流广告 ${index + 1}")
                                }
                            }
                        }
                        interstitial?.ad_list?.run {
                            if(isNotEmpty()){
                                forEachIndexed { index, adListDTO ->
                                    mConfigurationStr += getAdStr(adListDTO,"插屏广告 ${index + 1}")
                                }
                            }
                        }
                        reward_reading_aloud?.ad_list?.run {
                            if(isNotEmpty()){
                                forEachIndexed { index, adListDTO ->
                                    mConfigurationStr += getAdStr(adListDTO,"听书激励广告 ${index + 1}")
                                }
                            }
                        }
                        reward_auto_scroll?.ad_list?.run {
                            if(isNotEmpty()){
                                forEachIndexed { index, adListDTO ->
                                    mConfigurationStr += getAdStr(adListDTO,"自动阅读激励广告 ${index + 1}")
                                }
                            }
                        }
                        reward_cache?.ad_list?.run {
                            if(isNotEmpty()){
                                forEachIndexed { index, adListDTO ->
                                    mConfigurationStr += getAdStr(adListDTO,"下载小说激励广告 ${index + 1}")
                                }
                            }
                        }
                        reward_slot?.ad_list?.run {
                            if(isNotEmpty()){
                                forEachIndexed { index, adListDTO ->
                                    mConfigurationStr += getAdStr(adListDTO,"信息流免打扰广告 ${index + 1}")
                                }
                            }
                        }
                    }
                }
            }
            "login" -> {
                (json as LoginResponse).data?.run {
                    // Nothing is stored or posted when data is null.
                    putSharedPreferences("USER_BOOK_GOLD",book_balance)//书币
                    putSharedPreferences("USER_TOKEN", token)
                    putSharedPreferences("USER_COVER", cover)
                    putSharedPreferences("USER_NICK_NAME", nick_name)
                    // EventBus delivers this to every registered subscriber. While registered,
                    // that includes onLoginEvent here, which finishes the Activity.
                    EventBus.getDefault().post(LoginEvent())
                }
            }
            "getProtocol"->{
                // The adapter keeps its current rows when the list is null or empty. Otherwise it
                // receives a mutable copy.
                val data=(json as ProtocolResponse).data
                if(data!=null&&data.isNotEmpty()){
                    mProtocolAdapter?.setData(data.toMutableList())
                }
            }
            else->{}
        }
    }

    /**
     * Delivered on the main thread. The cast requires mContext to be an Activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(loginEvent: LoginEvent) {
        (mContext as Activity).finish()
    }
}
