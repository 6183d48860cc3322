/*
 * Runs a VIP purchase screen. It reads cached user and agreement data from shared preferences,
 * fills a payment-method list and a package list from results that arrive as EventBus events,
 * keeps one selected item in each list, and starts payment with the chosen product and pay type.
 * initView must run first, because it creates the adapters that the event handlers fill and
 * registers this object on EventBus; onCleared unregisters it. The usual order is: initView asks
 * for pay types, onVipPayListEvent fills that list and asks for type-1 packages, and
 * onVipPackageEvent fills the packages. After that, payOrder runs, then onPaySuccessEvent asks for
 * user info, and onUserInfoEvent stores the new VIP state.
 */
package com.melnelix.zhuoyuenovel.mine.mvvm.view_model

import android.content.Intent
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseViewModel
import com.melnelix.zhuoyuenovel.databinding.MineActivityVipBinding
import com.melnelix.zhuoyuenovel.mine.adapter.VipPackageAdapter
import com.melnelix.zhuoyuenovel.mine.adapter.VipPayAdapter
import com.melnelix.zhuoyuenovel.mine.bean.PayBean
import com.melnelix.zhuoyuenovel.mine.bean.VipPackageBean
import com.melnelix.zhuoyuenovel.mine.event.PaySuccessEvent
import com.melnelix.zhuoyuenovel.mine.event.UserInfoEvent
import com.melnelix.zhuoyuenovel.mine.event.VipChangeEvent
import com.melnelix.zhuoyuenovel.mine.event.VipPackageEvent
import com.melnelix.zhuoyuenovel.mine.event.VipPayListEvent
import com.melnelix.zhuoyuenovel.mine.mvvm.model.VipModel
import com.melnelix.zhuoyuenovel.mine.ui.BindPhoneActivity
import com.melnelix.zhuoyuenovel.mine.ui.WebViewActivity
import com.melnelix.zhuoyuenovel.utils.GlideUtil
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool
import com.melnelix.zhuoyuenovel.utils.ToastUtil
import com.melnelix.zhuoyuenovel.utils.enterActivity
import com.melnelix.zhuoyuenovel.utils.eventBusRegister
import com.melnelix.zhuoyuenovel.utils.eventBusUnRegister
import com.melnelix.zhuoyuenovel.utils.setGridRecyclerView
import com.melnelix.zhuoyuenovel.utils.setVerticalLinearRecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipViewModel : BaseViewModel<MineActivityVipBinding>() {
    /**
     * Built with this view model as its argument; every server request in this class goes through
     * it.
     */
    private val mModel = VipModel(this)
    private lateinit var mVipPayAdapter: VipPayAdapter
    private lateinit var mVipPackageAdapter: VipPackageAdapter
    /**
     * Index of the selected row in the pay adapter, or -1 when no row is selected; click handling
     * uses it to clear the old row so only one stays selected.
     */
    private var mPayOldIndexItem: Int = -1
    /**
     * Same as mPayOldIndexItem, but for the package adapter; onVipPackageEvent resets it whenever
     * a new list arrives.
     */
    private var mPackageOldIndexItem: Int = -1
    /**
     * Pay type passed to payOrder. It starts at 1, which matches the WeChat row that
     * onVipPayListEvent preselects, and clicks only ever set it to 1 or 11.
     */
    private var mPayType: Int = 1
    /**
     * Product sent by payOrder and payNotify; 0 means no package is selected yet.
     */
    private var mProductId: Int = 0
    private var mProductName: String = ""
    private var mPrivacyAgreementUrl: String = ""
    private var mUserAgreementUrl: String = ""
    private var mVipAgreementUrl: String = ""


    /**
     * Empty fallbacks let openAgreement skip opening a page whose URL was never stored.
     */
    fun initView() {
        // 协议
        mPrivacyAgreementUrl = SharedPreferencesTool.getSharedPreferencesString("PRIVACY_AGREEMENT_URL")
            ?: ""
        mUserAgreementUrl = SharedPreferencesTool.getSharedPreferencesString("USER_AGREEMENT_URL")
            ?: ""
        mVipAgreementUrl = SharedPreferencesTool.getSharedPreferencesString("VIP_AGREEMENT_URL") ?: ""

        // 用户信息
        mDataBinding.tvName.text = SharedPreferencesTool.getSharedPreferencesString("USER_NICK_NAME")
        // Only a cached VIP flag of 1 shows the expiry text and avatar; userCover!! throws if a
        // VIP user has no cover stored.
        if (SharedPreferencesTool.getSharedPreferencesInt("USER_IS_VIP", 0) == 1) {
            val userCover = SharedPreferencesTool.getSharedPreferencesString("USER_COVER")
            val expireTime =
                SharedPreferencesTool.getSharedPreferencesString("USER_VIP_EXPIRE_TIME")
            mDataBinding.tvContent.text = "到期时间: $expireTime"
            GlideUtil.loadImage(userCover!!, mDataBinding.ivAvatar)
        }

        // 支付类型
        mModel.getPayTypeList()
        mVipPayAdapter = VipPayAdapter(mContext)
        mDataBinding.rvPayWay.setVerticalLinearRecyclerView(mContext, mVipPayAdapter)
        // Tapping the selected row does nothing. For example, with row 0 selected, tapping row 1
        // clears row 0, marks row 1 and sets mPayOldIndexItem to 1.
        mVipPayAdapter.setOnItemClickListener { item, position ->
            if (item.isSelect) return@setOnItemClickListener
            if (mPayOldIndexItem != -1) {
                (mVipPayAdapter.dataList[mPayOldIndexItem] as PayBean).isSelect = false
                mVipPayAdapter.notifyItemChanged(mPayOldIndexItem)
            }
            mPayOldIndexItem = position
            item.isSelect = true
            mVipPayAdapter.notifyItemChanged(position)

            // A recharge type other than 1 or 11 leaves mPayType unchanged, but the packages for
            // that type are still reloaded.
            item.payTypeResp?.let { payTypeResp ->
                when (payTypeResp.recharge_type) {
                    1 -> {
                        // 微信
                        mPayType = 1
                    }
                    11 -> {
                        // 支付宝
                        mPayType = 11
                    }
                }

                // 项目列表
                mModel.getBuyItems(payTypeResp.recharge_type)
            }
        }


        // 套餐列表
        mVipPackageAdapter = VipPackageAdapter(mContext)
        // Packages are laid out in a three-column grid.
        mDataBinding.rvVipPackage.setGridRecyclerView(mContext, mVipPackageAdapter, 3)
        mVipPackageAdapter.setOnItemClickListener { item, position ->
            if (item.isSelect) return@setOnItemClickListener
            if (mPackageOldIndexItem != -1) {
                (mVipPackageAdapter.dataList[mPackageOldIndexItem] as VipPackageBean).isSelect = false
                mVipPackageAdapter.notifyItemChanged(mPackageOldIndexItem)
            }
            mPackageOldIndexItem = position
            item.isSelect = true
            // If resp is null, the product id and name from the earlier selection stay.
            item.resp?.let {
                mProductId = it.product_id ?: 0
                mProductName = it.product_name
            }
            mVipPackageAdapter.notifyItemChanged(position)
            // This text is later read back as the paid amount in onPaySuccessEvent; resp!! throws
            // when resp is null.
            mDataBinding.tvTotalNum.text = item.resp!!.price.toString()
        }

        // Registered after both adapters exist, since the handlers call setData on them.
        eventBusRegister(this)
    }

    /**
     * 订单支付
     */
    fun payOrder() {
        val userPhone = SharedPreferencesTool.getSharedPreferencesString("USER_PHONE")
        // A missing or empty phone opens the bind-phone screen and places no order.
        if (userPhone.isNullOrEmpty()) {
            enterActivity(mContext, BindPhoneActivity::class.java)
            ToastUtil.showLong("请您先绑定手机号")
            return
        }
        // If no package has been chosen, mProductId is still 0 here.
        mModel.payOrder(mContext, mProductId, mPayType)
    }

    /**
     * 跳转协议
     */
    fun openAgreement(type: Int) {
        val intent = Intent(mContext, WebViewActivity::class.java)
        when (type) {
            0 -> {
                // Each branch returns before startActivity when its URL is empty, so no blank page
                // opens.
                if (mPrivacyAgreementUrl.isEmpty()) return
                intent.putExtra("AGREEMENT", "隐私协议")
                intent.putExtra("AGREEMENT_URL", mPrivacyAgreementUrl)
            }
            1 -> {
                if (mUserAgreementUrl.isEmpty()) return
                intent.putExtra("AGREEMENT", "用户协议")
                intent.putExtra("AGREEMENT_URL", mUserAgreementUrl)
            }
            2 -> {
                if (mVipAgreementUrl.isEmpty()) return
                intent.putExtra("AGREEMENT", "会员服务协议")
                intent.putExtra("AGREEMENT_URL", mVipAgreementUrl)
            }
        }
        mContext.startActivity(intent)
    }

    /**
     * 支付类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipPayListEvent(vipPayListEvent: VipPayListEvent) {
        vipPayListEvent.payTypeResp?.let {
            // A null or empty result asks for the list again instead of showing an empty list.
            if (it.result == null || it.result!!.isEmpty()) {
                mModel.getPayTypeList()
                return@let
            }
            val list = ArrayList<PayBean>()
            for ((index, item) in it.result!!.withIndex()) {
                val payBean = PayBean()
                when (item.recharge_type) {
                    // The WeChat row starts selected, and its index is stored so a later click can
                    // clear it.
                    1 -> {
                        // 微信
                        mPayOldIndexItem = index
                        payBean.isSelect = true
                        payBean.img = R.mipmap.app_wechat
                    }
                    11 -> {
                        // 支付宝
                        payBean.img = R.mipmap.app_alipay
                    }
                }
                payBean.payTypeResp = item
                list.add(payBean)
            }
            mVipPayAdapter.setData(list)
            // Loads the packages for type 1 so they match the preselected WeChat row.
            mModel.getBuyItems(1)
        }
    }

    /**
     * 项目列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipPackageEvent(vipPackageEvent: VipPackageEvent) {
        vipPackageEvent.result?.let {
            // An empty list keeps the current packages and selection.
            if (it.isEmpty()) return@let
            // Selection state is cleared before rebuilding, so an index from the old list never
            // points into the new one.
            mPackageOldIndexItem = -1
            mProductId = 0
            mProductName = ""
            val list = ArrayList<VipPackageBean>()
            for ((index, item) in it.withIndex()) {
                val packageBean = VipPackageBean()
                packageBean.resp = item
                // The row the server marks with is_select 1 becomes the selection. If several rows
                // are marked, all show as selected, but the last one sets the stored index,
                // product and price.
                if (item.is_select == 1) {
                    packageBean.isSelect = true
                    mDataBinding.tvTotalNum.text = item.price.toString()
                    mPackageOldIndexItem = index
                    mProductId = item.product_id ?: 0
                    mProductName = item.product_name
                }
                list.add(packageBean)
            }
            mVipPackageAdapter.setData(list)
        }
    }

    /**
     * 支付成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(paySuccessEvent: PaySuccessEvent) {
        val orderId = paySuccessEvent.orderid
        // The amount is the displayed price of the last selected package, not a value taken from
        // the event.
        val payMoney = mDataBinding.tvTotalNum.text.toString()
        // Refreshes the user data; the reply is handled in onUserInfoEvent.
        mModel.getUserInfo()
        mModel.payNotify(payMoney, orderId, mProductId.toString(), mProductName)
    }

    /**
     * 用户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoEvent(userInfoEvent: UserInfoEvent) {
        userInfoEvent.userInfo?.let {
            it.result?.let { userInfo ->
                SharedPreferencesTool.putSharedPreferences(
                    "USER_VIP_EXPIRE_TIME",
                    userInfo.vip_expire_time
                )
                // The effective time is stored as a Long, while the expire time is kept as it
                // arrives.
                SharedPreferencesTool.putSharedPreferences(
                    "USER_VIP_EFFECTIVE_TIME",
                    userInfo.vip_effective_time?.toLong()
                )
                // Read before the new is_vip value is written, so b is true when the user was not
                // VIP before this update; swapping the two lines would lose that.
                val b = SharedPreferencesTool.getSharedPreferencesInt("USER_IS_VIP", 0) == 0
                SharedPreferencesTool.putSharedPreferences("USER_IS_VIP", userInfo.is_vip)
                mDataBinding.tvContent.text = "到期时间: ${userInfo.vip_expire_time}"
                // VipChangeEvent carries whether the user had no VIP status before this update.
                EventBus.getDefault().post(VipChangeEvent(b))
                mModel.modifyUserVipInfo(
                    userInfo.vip_effective_time.toString(),
                    userInfo.vip_expire_time ?: "",
                    userInfo.is_vip ?: 0
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Matches the registration in initView, so a cleared view model gets no more events.
        eventBusUnRegister(this)
    }
}
