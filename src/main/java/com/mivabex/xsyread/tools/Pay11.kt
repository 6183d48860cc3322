/*
 * Runs one in-app purchase at a time and then checks the resulting order on the server. productBuy
 * caches its arguments and the activity in this singleton, asks the server for an order, decodes
 * the returned contents into an OrderBean and then takes one of three routes: a web payment page,
 * an Alipay deduction signing for continuous payments, or a one-off Alipay payment. After a
 * successful Alipay step the flow calls getOrderStatus, which queries the order id stored by
 * productBuy. Every outcome is reported through XsyReader.payResult. The order id is clear again
 * once a status query finishes.
 */
package com.mivabex.xsyread.tools

import android.app.Activity
import android.os.Handler
import android.text.TextUtils
import com.alipay.sdk.app.OpenAuthTask
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.mivabex.xsyread.XsyReader

object Pay11 {

    /**
     * Shared between productBuy, which fills it from the decoded order, and getOrderStatus, which
     * reads it and clears it when its query finishes; an empty value makes getOrderStatus do
     * nothing.
     */
    var order_id = ""

    private var payType = 0
    private var payProductType = 0
    private var payMoney = 0f
    private var product_id = 0
    private var productName = ""
    private var couponsId = 0
    private var book_id = 0
    private var isContinu = 0

    var isWeb = false //当前订单是否处于web支付  true ：是  false：否
    /**
     * Within this object only payAliPaySec sets this, and only to true, after a successful signing
     * while an order id is held.
     */
    var isWebPay:Boolean = false //用户是否处于支付流程

    /**
     * Held so the Alipay tasks, which run on worker threads, can be built from it and so the
     * delayed status query can be posted back to the UI thread.
     */
    private var activity: Activity? = null
    /**
     * @param
     *  Activity activity,
     *  int recharge_type, // 1 微信支付
     *  int product_id,
     *  int coupons_id, //（0：代表没有优惠券信息）
     *  int payProductType,
     *  float payMoney
     *  String productName
     *  int isContinu, // 1 连续包月支付
     *  int book_id //（0：代表没有书籍信息）
     */
    internal fun productBuy(activity: Activity, recharge_type: Int, product_id: Int,
                            coupons_id: Int = 0, payProductType: Int,
                            payMoney: Float, productName: String,
                            isContinu: Int, book_id: Int = 0) {
        // These fields are set before the request starts because payAliPay and payAliPaySec read
        // activity from this object, not from a parameter.
        Pay11.activity = activity
        Pay11.payType = recharge_type
        Pay11.payProductType = payProductType
        Pay11.payMoney = payMoney
        Pay11.product_id = product_id
        Pay11.productName = productName
        Pay11.couponsId = coupons_id
        Pay11.book_id = book_id
        Pay11.isContinu = isContinu

        val map = HashMap<String, String>()
        map["product_id"] = product_id.toString()
        map["recharge_type"] = recharge_type.toString()
        // Zero means "none", so the key is left out of the request entirely; for example
        // product_id 15, recharge_type 2 with no coupon or book sends only {product_id=15,
        // recharge_type=2}.
        if (coupons_id != 0) map["coupons_id"] = coupons_id.toString()
        if (book_id != 0) map["book_id"] = book_id.toString()
        NeMa.instance()?.productBuy(map)?.subscribe(object : SESber<BuyResp>() {
            override fun onSuccess(t: BuyResp?) {
                super.onSuccess(t)
                if (FunUtils.isSuccess(t?.code)) {
                    // With no encoded contents there is nothing to decode, so the callback returns
                    // without reporting any result.
                    val contents: String = t?.result?.contents ?: return
                    val order: OrderBean? = GsonUtils.fromJson(
                        Ok.decode(contents, "YOUR_DECODE_KEY"),
                        OrderBean::class.java
                    )
                    // The id is stored before the open_type check, so a later getOrderStatus can
                    // still query it even when this callback returns early.
                    order?.order_id?.let { order_id = it }
                    if (order?.open_type == null) return

                    if (order.open_type == "web") {//需要调用h5支付
                        isWeb = true
                        // Missing order fields are passed as empty strings, so the web flow always
                        // receives non-null values.
                        WAc.invokeOrder(
                            activity,
                            order?.payment_url ?: "",
                            order?.pay_type ?: "",
                            order?.referer_url ?: "",
                            order?.return_url ?: "", ""
                        )
                    } else {//调用APP支付
                        // For app payment, recharge_type 1 only reports an error. Otherwise
                        // isContinu 1 selects the signing flow, and any other value selects a
                        // one-off payment.
                        isWeb = false
                        //微信支付
                        if (recharge_type == 1) XsyReader.payResult("微信支付有误，请联系开发者", false)
                        else if (isContinu == 1) payAliPaySec(order)
                        else payAliPay(order)
                    }
                } else t?.message?.let { XsyReader.payResult(it, false) }
            }

            // A network or parse failure is reported as a generic failure, without any order id.
            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                XsyReader.payResult("请稍后", false)
            }
        })
    }

    //查询订单状态
    internal fun getOrderStatus() {
       LogUtils.e(order_id)
        // The snapshot is only used for the empty check; the request itself reads order_id again.
        val tem_order_id = order_id
        if (tem_order_id == "") return
        NeMa.instance()?.getOrderStatus(order_id)?.subscribe(object : SESber<OrderStatusResp>() {
            override fun onSuccess(t: OrderStatusResp?) {
                super.onSuccess(t)
                if (FunUtils.isSuccess(t?.code)) {
                    LogUtils.e(t?.result)
                    val type = if (t?.result != null) t.result?.product_type else null
                    // For product_type 4, success requires order_status 1. Any other status
                    // reports the server message, and a not-found message is reworded as
                    // cancelled.
                    if (type != null && type == 4) { //产品(1充值、2购买单本、3包月充值、4连续包月)
                       if(t?.result?.order_status==1) XsyReader.payResult("ok", true, order_id)
                        else{
                           if(t?.message=="查无此订单")
                           XsyReader.payResult("交易已取消", false)
                           else XsyReader.payResult(t?.message ?: "", false)
                       }
                    }
                    else if (type != null && type == 3) XsyReader.payResult("ok", true, order_id) //包月充值
                } else {  //付款失败/暂未付款
                    // Known "not found" messages are mapped to fixed texts; any other message, or
                    // an empty string when there is none, is passed through as a failure.
                    if (t?.message == "查无此订单") XsyReader.payResult("查无此订单", false)
                    else if (t?.message == "没有此订单！") XsyReader.payResult("已取消", false)
                    else XsyReader.payResult(t?.message ?: "", false)
                    // For product_type 4, payResult is called a second time with the raw server
                    // message after the mapped call above.
                    val typ = if (t?.result != null) t.result?.product_type else null
                    if (typ != null && typ == 4) XsyReader.payResult(t?.message ?: "", false)
                }
            }
            override fun onFinish(suc: Boolean, result: OrderStatusResp?, throwable: Throwable?) {
                super.onFinish(suc, result, throwable)
                // Clearing here makes any later call return at the empty check until productBuy
                // stores a new id.
                order_id = ""
            }
        })

    }

    //发起支付-连续包月签约
    private fun payAliPaySec(order: OrderBean?){
        // Without a signing string there is nothing to hand to Alipay, so no result is reported.
        val signStr = order?.sign_url ?: return
        // The Alipay task runs on a new thread rather than the caller's thread.
        Thread(Runnable {
            val callback: OpenAuthTask.Callback =
                OpenAuthTask.Callback { resultCode, _, _ ->
                    if (resultCode == 9000) {
                        if(order_id.isNotEmpty()){
                            isWebPay = true
                        }
                        // The Handler is created inside runOnUiThread so it binds to the main
                        // looper. If activity is null, no status query is scheduled.
                        activity?.runOnUiThread {
                            Handler().postDelayed({ getOrderStatus() }, 1000) //延迟1秒查询订单状态
                        }
                    } else {
                        XsyReader.payResult("打开支付宝失败", false)
                    }
                }
            // The signing is requested as a Deduct business type, with the server's sign string
            // passed under sign_params.
            val authTask = OpenAuthTask(activity)
            authTask.execute(
                "xiaoshuoyun_aliac",
                OpenAuthTask.BizType.Deduct, mapOf("sign_params" to signStr),
                callback, true
            )
        }).start()
    }

    /**
     * 发起支付
     */
    private fun payAliPay(order: OrderBean?) {
        //提取参数
        val payInfo = order?.sign_url ?: return
        // payV2 blocks until the user finishes in Alipay, which is why it runs on its own thread.
        Thread(Runnable {
            val alipay = PayTask(activity)
            val result = alipay.payV2(payInfo, true)
            val payResult = PayResult(result)
            val resultStatus = payResult.resultStatus
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // Here the status query starts directly on this worker thread, with no delay,
                // unlike the signing flow.
                getOrderStatus()
            } else {// 判断resultStatus 为非"9000"则代表可能支付失败
                XsyReader.payResult("支付失败", false)
            }
        }).start()
    }

    /**
     * Copies the three known keys from the raw Alipay result map and ignores any other keys. A
     * null map or a missing key leaves the field null, so {"resultStatus":"6001"} gives
     * resultStatus "6001" with result and memo null.
     */
    class PayResult(rawResult: Map<String, String>?) {
        var resultStatus: String? = null
        var result: String? = null
        var memo: String? = null

        init {
            if (rawResult != null) {
                for (key in rawResult.keys) {
                    if (TextUtils.equals(key, "resultStatus")) resultStatus = rawResult[key]
                    else if (TextUtils.equals(key, "result")) result = rawResult[key]
                    else if (TextUtils.equals(key, "memo")) memo = rawResult[key]
                }
            }
        }
    }

}
