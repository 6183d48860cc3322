/*
 * Wraps the module's network and payment calls behind one singleton for the host app. `initSdk`
 * fills the shared fields, stores the login token through `PMan` and hands back the user info.
 * Most other methods subscribe to a `NeMa` request with a `SESber` and pass the response to an
 * optional callback, or null on error. `payBuyItem` keeps its listener in the `listener` field,
 * and `payResult` later reports to it on the main thread. If `NeMa.instance()` returns null, the
 * safe-call chain skips the request and no callback ever fires.
 */
package com.mivabex.xsyread

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.mivabex.xsyread.listener.XsyReaderInitListener
import com.mivabex.xsyread.listener.XsyReaderPayListener
import com.mivabex.xsyread.tools.BookChapterBean
import com.mivabex.xsyread.tools.BuyBookInfoResp
import com.mivabex.xsyread.tools.ChapterBuyResp
import com.mivabex.xsyread.tools.ConsumeOrderResp
import com.mivabex.xsyread.tools.ContentLocalResp
import com.mivabex.xsyread.tools.NeMa
import com.mivabex.xsyread.tools.Ok
import com.mivabex.xsyread.tools.PMan
import com.mivabex.xsyread.tools.Pay11
import com.mivabex.xsyread.tools.PayOrderResp
import com.mivabex.xsyread.tools.PayTypeResp
import com.mivabex.xsyread.tools.ProductResp
import com.mivabex.xsyread.tools.SESber
import com.mivabex.xsyread.tools.SysInitResp
import com.mivabex.xsyread.tools.UserInfoBean

object XsyReader {

    /**
     * Null until `initSdk` assigns it.
     */
    var application: Application? = null
    /**
     * `appid`, `channel` and `deviceid` are internal so other code in the module can read them,
     * and they stay empty until `initSdk` runs.
     */
    internal var appid: String=""
    internal var channel: String=""
    internal var deviceid: String=""

    /**
     * Holds only the most recent `payBuyItem` listener, so a second purchase replaces it and any
     * late result from the first goes to the newer listener.
     */
    private var listener: XsyReaderPayListener? = null

    /**
     * 初始化获取token
     * @param app
     * @param appid
     * @param channel
     * @param deviceid
     * @param isMan
     * @param listener
     */
    fun initSdk(
        app: Application, appid: String,
        channel: String, deviceid: String,
        isMan: Boolean,
        listener: XsyReaderInitListener
    ) {
        application = app
        this.appid = appid
        this.channel = channel
        this.deviceid = deviceid
        // Clears any earlier token first, so a failed init leaves the token empty rather than
        // stale.
        PMan.setUserToken("")
        Ok.isM = isMan
        // The `listener` parameter is called exactly once here, either with user info or with
        // null.
        NeMa.instance()?.sysInit()?.subscribe(object : SESber<SysInitResp>() {
            override fun onSuccess(t: SysInitResp?) {
                super.onSuccess(t)
                var token = ""
                t?.let {
                    // The token is saved to `PMan` and also kept locally so it can be copied into
                    // `user_info`, and it is empty when `login_info` or its token is missing.
                    token = it.result?.login_info?.token?.also { value ->
                        PMan.setUserToken(value)
                    } ?: ""
                    // `os_key_id` is copied into `Ok.oskey` and then blanked in the response
                    // object.
                    it.result?.sys_conf?.os_key_id?.let {
                        Ok.oskey = it
                    }
                    it.result?.sys_conf?.os_key_id = ""
                }
                val data = t?.result?.user_info
                // A response without `result` or `user_info` reports null, even if a token was
                // already saved above.
                if (t == null || t.result == null || data == null) {
                    listener.complet(null)
                } else {
                    // Attaches the login token to the user info handed to the caller.
                    data.token = token
                    listener.complet(data)
                }
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                // Network failure reports null; any token saved earlier stays cleared.
                listener.complet(null)
            }
        })
    }
    /**
     * 调用第三方支付
     * @param activity
     * @param productid 商品id
     * @param payPlatformType
     * @param buyType
     * @param isContinu
     * @param listener
     */
    fun payBuyItem(
        activity: Activity,
        productid: Int, payPlatformType: Int,
        buyType: Int,
        isContinu: Boolean,
        listener: XsyReaderPayListener
    ) {
        // Stored before the checks, but the early rejections below call the listener directly, not
        // through `payResult`.
        this.listener = listener
        // WeChat combined with continuous monthly billing is refused before any request is made.
        if (payPlatformType == PayType.WEIXIN && isContinu) {
            listener.onError("微信暂时不支持连续包月")
            return
        }
        if (payPlatformType == PayType.WEIXIN) {
            // The API is created with a null app id only to check whether WeChat is installed.
            val iwxapi = WXAPIFactory.createWXAPI(activity, null);
            if (!iwxapi.isWXAppInstalled) {
                listener.onError("请安装微信")
                return
            }
        }
        // Nothing is returned here; apart from the early errors above, the listener hears back
        // only through `payResult`. `isContinu` is passed as 1 or 0.
        Pay11.productBuy(
            activity,
            payPlatformType,
            productid, 0, buyType, 1f, "",
            if (isContinu)
                1
            else 0
            , 111
        )

    }

    /**
     * 阅读章节
     * @param bookid
     * @param chapterid
     * @param bookFromId 书籍来源
     * @param complet
     */
    fun getBookContent(bookid: String, chapterid: String, bookFromId: String, complet : ((BookChapterBean?)->Unit)?) {
        // `bookFromId` is passed first, ahead of the book and chapter ids.
        NeMa.instance()?.getChapterContent(bookFromId, bookid, chapterid)?.subscribe(object :SESber<ContentLocalResp>(){
            override fun onSuccess(t: ContentLocalResp?) {
                super.onSuccess(t)
                val data = t?.result
                // On a missing response or result, the callback gets null directly on the
                // subscriber's thread.
                if (t == null || data == null) {
                    complet?.invoke(null)
                } else {
                    // Decoding runs on a new thread and the result is posted to the main looper,
                    // so the success callback always runs on the main thread.
                    Thread(Runnable {
                        var content = Ok.getStrContent(data.content) ?: ""
                        // When `pay_status` is 1, content is cut to its first 100 characters (250
                        // characters become 100, while 80 stay unchanged), and a null decode
                        // becomes an empty string.
                        if (content.length > 100 && data.pay_status == 1) content = content.substring(0, 100)
                        // Overwrites the response's own content field, so the caller gets the
                        // decoded, possibly truncated text.
                        data.content = content
                        Handler(Looper.getMainLooper()).post {
                            complet?.invoke(data)
                        }
                    }).start()
                }
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                complet?.invoke(null)
            }
        })
    }

    /**
     * 购买章节
     * @param bookid
     * @param chapterid
     * @param isAllBook
     * @param complet
     */
    fun buyChapter(bookid: String, chapterid: String, isAllBook:Boolean, complet : ((ChapterBuyResp?)->Unit)?) {
        val requestMap = HashMap<String, String>()
        requestMap["book_id"] = bookid
        requestMap["chapter_id"] = chapterid
        // `chapter_number` is fixed at "1"; `asset_type` is "2" for the whole book and "1" for a
        // single chapter.
        requestMap["chapter_number"] = "1"
        requestMap["asset_type"] = if (isAllBook) "2" else "1"
        requestMap["buy_chapter_status"] = "2"
        NeMa.instance()?.getChapterBuy(requestMap)?.subscribe(object :SESber<ChapterBuyResp>(){
            override fun onSuccess(t: ChapterBuyResp?) {
                super.onSuccess(t)
                // The response is passed through unchecked, so the caller must inspect it for a
                // failed purchase.
                complet?.invoke(t)
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                complet?.invoke(null)
            }
        })
    }

    /**获取用户信息*/
    fun getUserInfo(complet : ((UserInfoBean?)->Unit)?) {
        // Requests the user's info with an empty-string argument.
        NeMa.instance()?.userInfo("")?.subscribe(object : SESber<UserInfoBean>() {
            override fun onSuccess(t: UserInfoBean?) {
                super.onSuccess(t)
                complet?.invoke(t)
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                complet?.invoke(null)
            }
        })
    }

    /**退出登录*/
    fun signOut() {
        // Only the stored token is cleared; `appid`, `channel`, `deviceid` and the pay listener
        // stay set.
        PMan.setUserToken("")
    }

    internal fun payResult(msg: String, isOk: Boolean,orderid :String = "") {
        // Posting to the main looper lets the payment flow report from any thread, and with no
        // stored listener the result is dropped.
        Handler(Looper.getMainLooper()).post({
            if (isOk) {
                // `orderid` defaults to an empty string when the caller omits it.
                listener?.onSuccess(orderid)
            } else {
                listener?.onError(msg)
            }
        })

    }


    /**获取支付方式*/
    fun getPayTypeList(complet : ((PayTypeResp?)->Unit)?) {
        NeMa.instance()?.getPayList()?.subscribe(object : SESber<PayTypeResp>() {
            override fun onSuccess(t: PayTypeResp?) {
                super.onSuccess(t)
                complet?.invoke(t)
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                complet?.invoke(null)
            }
        })
    }

    /**
     * 获取商品列表
     * @param rechargeType
     * @param productType
     * @param complet
     */
    fun getBuyItems(rechargeType:Int, productType:Int, complet : ((ProductResp?)->Unit)?) {
        val map = HashMap<String, String>()
        // Both ids are sent as decimal strings under `recharge_type` and `product_type`.
        map["recharge_type"] = rechargeType.toString()
        map["product_type"] = productType.toString()
        NeMa.instance()?.getProductList(map)?.subscribe(object : SESber<ProductResp>() {
            override fun onSuccess(t: ProductResp?) {
                super.onSuccess(t)
                complet?.invoke(t)
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                complet?.invoke(null)
            }
        })
    }

    /**
     * 获取支付订单
     * @param pageIndex
     * @param pageNum
     * @param complet
     */
    fun getPayOrderList(pageIndex:Int,pageNum:Int,complet : ((PayOrderResp?)->Unit)?) {
        val map = HashMap<String, String>()
        // Paging values go as strings; their base, whether 0 or 1, is decided by the server.
        map["page_num"] = pageNum.toString()
        map["page_index"] = pageIndex.toString()
        NeMa.instance()?.getPayOrderList(map)?.subscribe(object : SESber<PayOrderResp>() {
            override fun onSuccess(t: PayOrderResp?) {
                super.onSuccess(t)
                complet?.invoke(t)
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                complet?.invoke(null)
            }
        })
    }

    /**
     * 获取消费记录
     * @param pageIndex
     * @param pageNum
     * @param complet
     */
    fun getConsumelist(pageIndex:Int,pageNum:Int,complet : ((ConsumeOrderResp?)->Unit)?) {
        val map = HashMap<String, String>()
        // Same paging map as `getPayOrderList`, sent to the consumption-record request.
        map["page_num"] = pageNum.toString()
        map["page_index"] = pageIndex.toString()
        NeMa.instance()?.getConsumeOrderList(map)?.subscribe(object : SESber<ConsumeOrderResp>() {
            override fun onSuccess(t: ConsumeOrderResp?) {
                super.onSuccess(t)
                complet?.invoke(t)
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                complet?.invoke(null)
            }
        })
    }

    /**
     * 用户购买信息
     * @param bookid
     * @param complet
     */
    fun getUserBuyInfo(bookid: Int,complet : ((BuyBookInfoResp?)->Unit)?) {
        // Unlike the chapter calls, `bookid` here is an `Int`.
        NeMa.instance()?.getBIn(bookid)?.subscribe(object : SESber<BuyBookInfoResp>() {
            override fun onSuccess(t: BuyBookInfoResp?) {
                super.onSuccess(t)
                complet?.invoke(t)
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                complet?.invoke(null)
            }
        })
    }

}
