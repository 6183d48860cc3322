/*
 * Drives the user profile screen: it fills the header and a menu list from values cached in shared
 * preferences, then refreshes them from a getInfo request whose result comes back through success,
 * error or failure, dispatched by responseName. initView must run first, because it creates the
 * adapter and the book coin dialog that later callbacks and menu clicks use, and it registers the
 * EventBus subscribers that onCleared removes. A successful getInfo also recomputes the
 * per-ad-type user times in preferences from the account creation time. When the response carries
 * a promoted book not yet shown, a second getBookDetail request decodes the book and opens the
 * recommendation popup once for that book.
 */
package com.melnelix.zhuoyuenovel.mine.mvvm.view_model

import android.annotation.SuppressLint
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.melnelix.zhuoyuenovel.base.BaseRecyclerViewAdapter
import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.BaseViewModel
import com.melnelix.zhuoyuenovel.bookcase.bean.Des3Bean
import com.melnelix.zhuoyuenovel.bookcase.ui.HistoryActivity
import com.melnelix.zhuoyuenovel.databinding.MineFragmentMineBinding
import com.melnelix.zhuoyuenovel.library.api.bean.BookDetailsResponse
import com.melnelix.zhuoyuenovel.mine.adapter.MineContentAdapter
import com.melnelix.zhuoyuenovel.mine.api.bean.UserInfoResponse
import com.melnelix.zhuoyuenovel.mine.bean.MineContentBean
import com.melnelix.zhuoyuenovel.mine.event.BindPhoneEvent
import com.melnelix.zhuoyuenovel.mine.event.BookUserInfoEvent
import com.melnelix.zhuoyuenovel.mine.event.ModifyUserEvent
import com.melnelix.zhuoyuenovel.mine.event.UploadImgEvent
import com.melnelix.zhuoyuenovel.mine.event.VipChangeEvent
import com.melnelix.zhuoyuenovel.mine.mvvm.model.MineModel
import com.melnelix.zhuoyuenovel.mine.ui.FeedbackActivity
import com.melnelix.zhuoyuenovel.mine.ui.MineFragment
import com.melnelix.zhuoyuenovel.mine.ui.NovelCacheActivity
import com.melnelix.zhuoyuenovel.mine.ui.SettingActivity
import com.melnelix.zhuoyuenovel.mine.ui.WebViewActivity
import com.melnelix.zhuoyuenovel.mine.widget.BookGoldDialog
import com.melnelix.zhuoyuenovel.mine.widget.CustomerServiceDialog
import com.melnelix.zhuoyuenovel.mine.widget.UserRecommendPopupWindow
import com.melnelix.zhuoyuenovel.room.BookcaseBean
import com.melnelix.zhuoyuenovel.start.event.HostResetEvent
import com.melnelix.zhuoyuenovel.start.event.LoginEvent
import com.melnelix.zhuoyuenovel.start.ui.SexSelectionActivity
import com.melnelix.zhuoyuenovel.utils.Des3Util
import com.melnelix.zhuoyuenovel.utils.GlideUtil
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool
import com.melnelix.zhuoyuenovel.utils.enterActivity
import com.melnelix.zhuoyuenovel.utils.eventBusRegister
import com.melnelix.zhuoyuenovel.utils.eventBusUnRegister
import com.melnelix.zhuoyuenovel.utils.isClick
import com.melnelix.zhuoyuenovel.utils.setVerticalLinearRecyclerView
import com.melnelix.zhuoyuenovel.utils.setVisible
import com.melnelix.zhuoyuenovel.utils.retrofit.BASE_FILE_URL
import java.text.SimpleDateFormat
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every subscriber below uses ThreadMode.MAIN, so these handlers can write to the binding's views
 * directly.
 */
class MineViewModel : BaseViewModel<MineFragmentMineBinding>()  {
    //图书币充值
    private lateinit var mBookGoldDialog: BookGoldDialog
    //客服弹窗
    private var mCustomerServiceDialog:CustomerServiceDialog?=null
    /**
     * Assigned in initView and filled in success, so success must not run before initView.
     */
    private lateinit var mMineContentAdapter: MineContentAdapter
    //阅读器推荐弹窗
    private var mUserRecommendPopupWindow:UserRecommendPopupWindow?=null
    /**
     * The model is given this view model; its getInfo and getBookDetail results are handled by the
     * "getInfo" and "getBookDetail" branches of success.
     */
    private val mModel = MineModel(this)
    /**
     * Set from the promotion in a getInfo response and passed on to the recommendation popup, so
     * it holds the chapter of the latest promotion seen.
     */
    private var mChapterId = ""

    @SuppressLint("SetTextI18n")
    fun initView() {
        //手机号
        val phone = SharedPreferencesTool.getSharedPreferencesString("USER_PHONE")
        // A stored phone number means the user is already bound, so the login prompt is hidden.
        if (!phone.isNullOrEmpty()){
            mDataBinding.tvLogin.setVisible(false)
        }

        //是否有VIP
        val vipLogo =  SharedPreferencesTool.getSharedPreferencesInt("USER_IS_VIP",0)
        // Only the value 1 switches the header to the member state; any other stored value, or the
        // default 0, leaves the layout's default views.
        if (vipLogo==1){
            val time = SharedPreferencesTool.getSharedPreferencesString("USER_VIP_EXPIRE_TIME")
            mDataBinding.tvVipContent1.text = "已开通会员"
            mDataBinding.tvVipContent2.text = "到期时间: $time"
            mDataBinding.tvOpen.setVisible(false)
            mDataBinding.ivClick.setVisible(true)
            mDataBinding.ivVip.setVisible(true)
        }

        //书币
        val bookGold = SharedPreferencesTool.getSharedPreferencesInt("USER_BOOK_GOLD",0)
        mDataBinding.tvBookGoldNum.text = bookGold.toString()
        // Created here, so showBookGoldDialog works only after initView has run.
        mBookGoldDialog = BookGoldDialog()

        //分享
        val share = SharedPreferencesTool.getSharedPreferencesString("MY_SHARE_URL")
        // Only the exact value "off" removes the share entry; the URL the share item opens is read
        // from H5_SHARE_URL instead.
        if (share=="off"){//关闭分享
            mModel.mMineContents.apply {
                for (i in this) {
                    if (i.name=="分享"){
                        this.remove(i)
                        // The loop stops right after the removal, so it never advances over the
                        // changed list; only the first entry named "分享" is removed.
                        break
                    }
                }
            }
        }
        mMineContentAdapter = MineContentAdapter(mContext)
        mDataBinding.rvMineContent.setVerticalLinearRecyclerView(mContext,mMineContentAdapter)
        mMineContentAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<MineContentBean> {
            override fun onItemClick(item: MineContentBean, position: Int) {
                // Clicks are dropped when isClick() returns false.
                if (!isClick()){return}
                // Items are matched by their display name, so a renamed entry in the model's list
                // no longer triggers any action.
                when(item.name){
                    "阅读历史" -> mContext.enterActivity(HistoryActivity::class.java)
                    "阅读偏好" -> mContext.enterActivity(SexSelectionActivity::class.java)
                    "书籍缓存" -> mContext.enterActivity(NovelCacheActivity::class.java)
                    "联系客服" -> showCustomerServiceDialog()
                    "意见反馈" -> mContext.enterActivity(FeedbackActivity::class.java)
                    "充值书币" -> showBookGoldDialog()
                    "设置" -> mContext.enterActivity(SettingActivity::class.java)
                    "分享" -> {
                        // The share page opens in WebViewActivity, which receives a title extra
                        // and the URL from H5_SHARE_URL.
                        val intent = Intent(mContext, WebViewActivity::class.java)
                        intent.putExtra("AGREEMENT","分享")
                        val share = SharedPreferencesTool.getSharedPreferencesString("H5_SHARE_URL")
                        intent.putExtra("AGREEMENT_URL",share)
                        mContext.startActivity(intent)
                    }
                    "填写邀请码" -> mModel.showConfirmDialog(mContext)
                }
            }

        })

        // Pull to refresh re-requests the user info; the spinner is stopped in success, error and
        // failure.
        mDataBinding.refreshLayout.setOnRefreshListener {
            mModel.getInfo()
        }
        // The request starts first and setInfo then fills the header from cached values, so the
        // screen has content while the response is pending.
        mModel.getInfo()
        setInfo()

        // Registered last; onCleared unregisters, so the events below reach this instance only
        // between initView and onCleared.
        eventBusRegister(this)
    }

    /**
     * 显示客服弹窗
     */
    fun showCustomerServiceDialog(){
        // Created on first use and reused for later calls.
        if (mCustomerServiceDialog==null){
            mCustomerServiceDialog = CustomerServiceDialog()
        }
        // The context must be an AppCompatActivity, otherwise the cast throws.
        mCustomerServiceDialog?.showDialogByDefaultTag((mContext as AppCompatActivity).supportFragmentManager)
    }

    /**
     * 显示充值书币弹窗
     */
    fun showBookGoldDialog(){
        mBookGoldDialog.showDialogByDefaultTag((mContext as AppCompatActivity).supportFragmentManager)
    }

    /**
     * 用户推广
     */
    private fun showUserRecommendPopupWindow(bookcaseBean: BookcaseBean){
        // Created once and reused, like the customer service dialog.
        if (mUserRecommendPopupWindow==null){
            mUserRecommendPopupWindow = UserRecommendPopupWindow()
        }
        // The popup is anchored to the name view and shows the book with the chapter id stored
        // from the promotion.
        mUserRecommendPopupWindow?.showUserRecommendDialog(mContext,mDataBinding.tvName,bookcaseBean,mChapterId)
    }
    private fun setInfo(){
        val name = SharedPreferencesTool.getSharedPreferencesString("USER_NICK_NAME")
        val id = SharedPreferencesTool.getSharedPreferencesString("USER_NUMBER")
        mDataBinding.tvID.text = "ID: ${id}"
        mDataBinding.tvName.text = name
        val cover = SharedPreferencesTool.getSharedPreferencesString("USER_COVER")
        if (!cover.isNullOrEmpty()){
            // The cached cover is a path joined to the HOST_STATIC prefix; the getInfo branch in
            // success instead uses BASE_FILE_URL for relative covers.
            val url = SharedPreferencesTool.getSharedPreferencesString("HOST_STATIC")+cover
            GlideUtil.loadImage(url,mDataBinding.ivAvatar)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clears a flag on the fragment's static instance when this view model goes away.
        MineFragment.sMineFragment.isNavigationViewInit = false
        eventBusUnRegister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHostResetEvent(event: HostResetEvent){
        mModel.getInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindPhoneEvent(bindPhoneEvent: BindPhoneEvent){
        var phoneNumber = bindPhoneEvent.phoneNumber
        mDataBinding.tvLogin.setVisible(false)
        // Shows the prefix followed by the last four characters of the bound phone number.
        mDataBinding.tvName.text = "书友${phoneNumber.substring(phoneNumber.length-4,phoneNumber.length)}"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(loginEvent: LoginEvent){
        mDataBinding.tvLogin.setVisible(false)
        mModel.getInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onModifyUserEvent(modifyUserEvent: ModifyUserEvent){
        mDataBinding.tvName.text = modifyUserEvent.name
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadImgEvent(uploadImgEvent: UploadImgEvent){
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipChangeEvent(vipChangeEvent: VipChangeEvent){
        // Records the change in preferences, then applies the same member layout that initView
        // uses when USER_IS_VIP is 1.
        SharedPreferencesTool.putSharedPreferences("USER_VIP_CHANGE",true)
        val time = SharedPreferencesTool. getSharedPreferencesString("USER_VIP_EXPIRE_TIME")
        mDataBinding.tvVipContent1.text = "已开通会员"
        mDataBinding.tvVipContent2.text = "到期时间: $time"
        mDataBinding.tvOpen.setVisible(false)
        mDataBinding.ivClick.setVisible(true)
        mDataBinding.ivVip.setVisible(true)
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBookUserInfoEvent(bookUserInfoEvent: BookUserInfoEvent){
        val bookBalance = bookUserInfoEvent.book_balance
        // A null balance leaves the displayed coins as they were.
        if (bookBalance!=null){
            mDataBinding.tvBookGoldNum.text = bookBalance.toString()
        }
    }

    override fun failure(e: Throwable) {
        super.failure(e)
        // Stops the refresh spinner so a failed request does not leave it running.
        mDataBinding.refreshLayout.finishRefresh()
    }

    override fun error(json: BaseResponse) {
        super.error(json)
        mDataBinding.refreshLayout.finishRefresh()
    }

    override fun success(json: BaseResponse) {
        super.success(json)
        // The spinner stops before dispatch, whichever request finished.
        mDataBinding.refreshLayout.finishRefresh()
        when(json.responseName){
            "getInfo" -> {
                val userInfoResult = (json as UserInfoResponse).data
                // A null data block leaves the whole screen unchanged, including the menu list.
                if (userInfoResult!=null){
                    // The menu list is handed to the adapter only here, after a successful
                    // getInfo.
                    mMineContentAdapter.setData(mModel.mMineContents)
                    mDataBinding.tvName.text = userInfoResult.nick_name
                    mDataBinding.tvID.text = "ID: ${userInfoResult.user_number}"
                    // A cover without "http" anywhere in it is taken as a relative path and
                    // prefixed with BASE_FILE_URL; otherwise it is loaded as given.
                    if (userInfoResult.cover.indexOf("http")==-1){
                        GlideUtil.loadImage(BASE_FILE_URL+userInfoResult.cover,mDataBinding.ivAvatar)
                    }else{
                        GlideUtil.loadImage(userInfoResult.cover,mDataBinding.ivAvatar)
                    }

                    mDataBinding.tvBookGoldNum.text = userInfoResult.book_balance

                    //拉新活动
                    val promotion = userInfoResult.promotion
                    // A book id of "0" means there is no promotion, so no detail request is made.
                    if (promotion!=null&&promotion.book_id!="0"){
                        mChapterId = promotion.chapter_id
                        val bookId = SharedPreferencesTool.getSharedPreferencesString("PROMOTION_BOOK_ID")
                        // The detail is fetched only when no promoted book is stored or the stored
                        // one differs; because the "getBookDetail" branch stores the id after
                        // showing the popup, each promoted book triggers the popup once.
                        if (bookId.isNullOrEmpty()){
                            mModel.getBookDetail(promotion.book_id)
                        }else{
                            if (bookId!=promotion.book_id){
                                mModel.getBookDetail(promotion.book_id)
                            }
                        }
                    }

                    // Converts the server string in "yyyy-MM-dd HH:mm" form to epoch milliseconds;
                    // a string that does not match makes parse throw.
                    val createTime =
                        SimpleDateFormat("yyyy-MM-dd HH:mm").parse(userInfoResult.create_time).time

                    // Each free time is read in seconds from preferences, with 0 as the default.
                    val splashFreeTime =
                        SharedPreferencesTool.getSharedPreferencesInt("SPLASH_FREE_TIME",0)
                    val bannerFreeTime =
                        SharedPreferencesTool.getSharedPreferencesInt("BANNER_FREE_TIME",0)
                    val rewardFreeTime =
                        SharedPreferencesTool.getSharedPreferencesInt("REWARD_FREE_TIME",0)
                    val slotFreeTime =
                        SharedPreferencesTool.getSharedPreferencesInt("SLOT_FREE_TIME",0)
                    val interstitialFreeTime =
                        SharedPreferencesTool.getSharedPreferencesInt("INTERSTITIAL_FREE_TIME",0)
                    val rewardReadingAloudFreeTime =
                        SharedPreferencesTool.getSharedPreferencesInt("REWARD_READING_ALOUD_FREE_TIME",0)
                    val rewardAutoScrollFreeTime =
                        SharedPreferencesTool.getSharedPreferencesInt("REWARD_AUTO_SCROLL_FREE_TIME",0)
                    val rewardCacheFreeTime =
                        SharedPreferencesTool.getSharedPreferencesInt("REWARD_CACHE_FREE_TIME",0)
                    val rewardSlotFreeTime =
                        SharedPreferencesTool.getSharedPreferencesInt("REWARD_SLOT_FREE_TIME",0)

                    // Each user time is the creation time plus its free period; for example
                    // createTime 1,000,000 ms with splashFreeTime 3600 stores 1,000,000 +
                    // 3,600,000 = 4,600,000 ms, and a free time of 0 stores createTime itself.
                    SharedPreferencesTool.putSharedPreferences("SPLASH_USER_TIME",
                        if (splashFreeTime!=0)(createTime+splashFreeTime*1000)else createTime)
                    SharedPreferencesTool.putSharedPreferences("BANNER_USER_TIME",
                        if (bannerFreeTime!=0)(createTime+bannerFreeTime*1000)else createTime)
                    SharedPreferencesTool.putSharedPreferences("REWARD_USER_TIME",
                        if (rewardFreeTime!=0)(createTime+rewardFreeTime*1000)else createTime)
                    SharedPreferencesTool.putSharedPreferences("SLOT_USER_TIME",
                        if (slotFreeTime!=0)(createTime+slotFreeTime*1000)else createTime)
                    SharedPreferencesTool.putSharedPreferences("INTERSTITIAL_USER_TIME",
                        if (interstitialFreeTime!=0)(createTime+interstitialFreeTime*1000)else createTime)
                    SharedPreferencesTool.putSharedPreferences("REWARD_READING_ALOUD_USER_TIME",
                        if (rewardReadingAloudFreeTime!=0)(createTime+rewardReadingAloudFreeTime*1000)else createTime)
                    SharedPreferencesTool.putSharedPreferences("REWARD_AUTO_SCROLL_USER_TIME",
                        if (rewardAutoScrollFreeTime!=0)(createTime+rewardAutoScrollFreeTime*1000)else createTime)
                    SharedPreferencesTool.putSharedPreferences("REWARD_CACHE_USER_TIME",
                        if (rewardCacheFreeTime!=0)(createTime+rewardCacheFreeTime*1000)else createTime)
                    SharedPreferencesTool.putSharedPreferences("REWARD_SLOT_USER_TIME",
                        if (rewardSlotFreeTime!=0)(createTime+rewardSlotFreeTime*1000)else createTime)

                }
            }
            "getBookDetail" -> {
                // The payload is an encoded string; a null or empty one skips the popup and leaves
                // PROMOTION_BOOK_ID unchanged.
                val data = (json as Des3Bean).data
                if (!data.isNullOrEmpty()){
                    // The string is decoded with Des3Util and the result parsed as a
                    // BookDetailsResponse.
                    val bookDetailResult =
                        Gson().fromJson(Des3Util.decode(data), BookDetailsResponse::class.java)
                    val result = bookDetailResult.result
                    if (result!=null){
                        // Copies the detail fields into a BookcaseBean, the type the
                        // recommendation popup takes.
                        val bookcaseBean = BookcaseBean().apply {
                            book_id = result.book_id
                            book_name = result.book_name
                            author_name = result.author_name
                            book_brief = result.book_brief
                            book_cover = result.book_cover
                            update_time = result.update_time
                            chapter_count = result.chapter_count
                            chapter_new_name = result.chapter_new_name
                            pay_type = result.pay_type
                            book_is_action = result.book_is_action
                        }
                        showUserRecommendPopupWindow(bookcaseBean)
                        // Stored after the popup is shown, so a later getInfo with the same
                        // promoted book does not request it again.
                        SharedPreferencesTool.putSharedPreferences("PROMOTION_BOOK_ID",result.book_id)
                    }
                }
            }
        }
    }
}
