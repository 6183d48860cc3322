/*
 * Connects the membership screen to two back ends: the XsyReader SDK and the mine Retrofit API.
 * SDK callbacks for pay types, purchasable items, payment results and user info are posted again
 * as EventBus events. The Retrofit calls for payment notify and VIP update report through the
 * injected IBaseNetworkCallback. Each Retrofit call runs on an IO thread, delivers on the main
 * thread and hands its Disposable to untie. Each one also tags its response with responseName so
 * one shared callback can tell the requests apart.
 */
package com.melnelix.zhuoyuenovel.mine.mvvm.model

import android.app.Activity
import android.content.Context

import com.mivabex.xsyread.XsyReader
import com.mivabex.xsyread.listener.XsyReaderPayListener
import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.IBaseNetworkCallback
import com.melnelix.zhuoyuenovel.mine.api.bean.ModifyUserVipInfoRequest
import com.melnelix.zhuoyuenovel.mine.api.bean.PayNotifyRequest
import com.melnelix.zhuoyuenovel.mine.event.PaySuccessEvent
import com.melnelix.zhuoyuenovel.mine.event.UserInfoEvent
import com.melnelix.zhuoyuenovel.mine.event.VipPackageEvent
import com.melnelix.zhuoyuenovel.mine.event.VipPayListEvent
import com.melnelix.zhuoyuenovel.utils.ToastUtil
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitApi

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

/**
 * networkCallback receives every Retrofit result from this model; the SDK-backed methods ignore it
 * and use EventBus instead.
 */
class VipModel(var networkCallback: IBaseNetworkCallback) {

    fun getPayTypeList() {

        XsyReader.getPayTypeList {
            EventBus.getDefault().post(VipPayListEvent(it))
        }
    }

    fun getBuyItems(rechargeType:Int) {
        XsyReader.getBuyItems(rechargeType, 4) {
            // A null result posts nothing, so VipPackageEvent subscribers simply get no update.
            it?.let {
                EventBus.getDefault().post(VipPackageEvent(it.result))
            }

        }
    }

    //支付
    fun payOrder(context: Context, productId: Int, type: Int) {
        // The context must be an Activity, because the cast throws otherwise. Errors only show a
        // toast and post no event, so PaySuccessEvent listeners hear only about successful orders.
        XsyReader.payBuyItem(
            context as Activity,
            productId,
            type,
            3,
            false,
            object : XsyReaderPayListener {
                override fun onError(message: String) {
                    ToastUtil.showShort(message)
                }

                override fun onSuccess(orderid: String) {
                    //支付回调
                    EventBus.getDefault().post(PaySuccessEvent(orderid))
                }

            })
    }

    fun payNotify(amount: String, order_id: String, product_id: String, product_name: String) {
        val request = PayNotifyRequest().apply {
            this.amount = amount
            this.order_id = order_id
            this.product_id = product_id
            this.product_name = product_name
        }
        RetrofitApi.MINE_API.payNotify(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse?> {
                override fun onSubscribe(d: Disposable) {
                    // Hands the subscription to the callback owner as soon as the request starts,
                    // before any result arrives.
                    networkCallback.untie(d)
                }
                override fun onSuccess(response: BaseResponse) {
                    response.responseName = "payNotify"
                    // Only code 0 counts as success. A response that arrives normally but carries
                    // any other code still goes to error, while transport failures go to failure.
                    if (response.code == 0) {
                        networkCallback.success(response)
                    } else {
                        networkCallback.error(response)
                    }
                }
                override fun onError(e: Throwable) {
                    networkCallback.failure(e)
                }
            })
    }

    //修改用户vip信息
    fun modifyUserVipInfo(
        vip_effective_time: String,
        vip_expire_time: String,
        isVip: Int
    ) {
        val request =
            ModifyUserVipInfoRequest().apply {
                // isVip and both time strings are sent as given, with no parsing or range check
                // here.
                this.is_vip = isVip
                this.vip_effective_time = vip_effective_time
                this.vip_expire_time = vip_expire_time
            }
        RetrofitApi.MINE_API.modifyUserVipInfo(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse?> {
                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }
                override fun onSuccess(response: BaseResponse) {
                    response.responseName = "modifyUserVipInfo"
                    if (response.code == 0) {
                        networkCallback.success(response)
                    } else {
                        networkCallback.error(response)
                    }
                }
                override fun onError(e: Throwable) {
                    networkCallback.failure(e)
                }
            })
    }

    fun getUserInfo() {
        // The SDK callback's value is wrapped unchanged into UserInfoEvent.
        XsyReader.getUserInfo {
            EventBus.getDefault().post(UserInfoEvent(it))
        }
    }

}
