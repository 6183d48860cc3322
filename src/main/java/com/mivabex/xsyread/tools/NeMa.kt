/*
 * Sends the reader's HTTP requests: each public method forwards to one NeMaS endpoint and returns
 * its Rx Observable, with the request run on the io scheduler and the result or error delivered on
 * the Android main thread, so subscribers may update views. Nothing is sent until a caller
 * subscribes. instance() builds the one shared NeMa: an OkHttpClient whose interceptor rewrites
 * the headers of every request, then a Retrofit whose service proxy every wrapper uses. A wrapper
 * returns null when the service call yields null, so callers check before subscribing.
 */
package com.mivabex.xsyread.tools

import android.webkit.WebSettings
import com.mivabex.xsyread.XsyReader
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class NeMa
protected constructor(okHttpClient: OkHttpClient) {


    private val service: NeMaS
    // Filled in init with each public method of NeMaS keyed by its name; a later method with the
    // same name replaces an earlier one. It is declared above init so that it already exists when
    // init fills it.
    private val mMethodMap: MutableMap<String, Method> = HashMap()

    /**
     * 启动初始化
     */
    fun sysInit(): Observable<SysInitResp>? {
        // A fresh map is built on each call, so calls share no form state.
        val jsonObj = HashMap<String,String>()
        jsonObj["device_token"]=""
        return service.syin(jsonObj)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 商品购买
     */
    fun productBuy(map: Map<String, String>?): Observable<BuyResp>? {
        return service.prob(map)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 订单状态查询
     */
    fun getOrderStatus(order_id: String?): Observable<OrderStatusResp>? {
        return service.rdetat(order_id)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 小说章节内容获取
     */
    fun getChapterContent( book_from_id:String? ,book_id:String?,chapter_id:String? ): Observable<ContentLocalResp>? {
        // The three ids go as separate form fields; the reply's result is a BookChapterBean.
        return service.gchco(book_from_id,book_id,chapter_id)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 购买章节
     */
    fun getChapterBuy(map: HashMap<String, String>): Observable<ChapterBuyResp>? {
        return service.gchb(map)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取充值列表
     */
    fun getPayList(): Observable<PayTypeResp>? {
        // Sends no form fields of its own; the request carries only the headers the interceptor
        // adds.
        val jsonObj = HashMap<String,String>()
        return service.geyst(jsonObj)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取充值商品列表
     */
    fun getProductList(map: Map<String, String>?): Observable<ProductResp>? {
        return service.etduct(map)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取用户信息
     */
    fun userInfo(string: String?): Observable<UserInfoBean>? {
        return service.usfo(string)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取充值历史
     */
    fun getPayOrderList(map: Map<String, String>?): Observable<PayOrderResp>? {
        return service.tayist(map)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取消费记录
     */
    fun getConsumeOrderList(map: Map<String, String>?): Observable<ConsumeOrderResp>? {
        return service.tsumest(map)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }
    /**
     * 购买信息
     */
    fun getBIn(bookId: Int): Observable<BuyBookInfoResp>? {
        // bookId goes as the nid field to /novel/detail; the reply's result is a Book.
        return service.getNovelDetail(bookId)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }


    init {
        // Retrofit resolves each endpoint path against this base URL; the converter turns each
        // reply into the declared response class.
        val baseUrl = Ok.baseu
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()

        val methods = NeMaS::class.java.methods
        for (method in methods) {
            val methodName = method.name
            mMethodMap[methodName] = method
        }
        service = retrofit.create(NeMaS::class.java)

    }

    companion object {

        @Volatile
        private var instance: NeMa? = null


        fun instance(): NeMa? {
            // The outer check skips the lock once the instance exists; the inner check stops a
            // second thread that was waiting on the lock from building another client.
            if (instance == null) {
                synchronized(NeMa::class.java) {
                    if (instance == null) {
                        instance =
                            NeMa(getOkHttpClient())
                    }
                }
            }
            return instance
        }

        private fun getOkHttpClient(): OkHttpClient {
            // Connect and read each time out after 20 seconds; a failed connection is retried.
            val timeOut = 20
            val builder = OkHttpClient.Builder()
                .connectTimeout(timeOut.toLong(), TimeUnit.SECONDS)
                .readTimeout(timeOut.toLong(), TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor { chain ->
                    val original = chain.request()
                    val builder1 = original.newBuilder()
                    // Removing before adding leaves exactly one User-Agent, the WebView default,
                    // rather than two.
                    builder1.removeHeader("User-Agent")
                    builder1.addHeader("User-Agent", WebSettings.getDefaultUserAgent(
                        XsyReader.application
                    ))
                    // The header map is copied; when it is null, no extra headers are set.
                    val headers = HashMap<String, String>()
                    val headerMap = Ok.getHeaderMap()
                    if (headerMap != null) {
                        headers.putAll(headerMap)
                    }
                    // header() replaces any header of the same name, so a User-Agent entry in the
                    // map overrides the WebView value set above.
                    for (headerKey in headers.keys) {
                        builder1.header(headerKey, headers[headerKey])
                    }

                    val request = builder1.build()
                    chain.proceed(request)
                }
            val okHttpClient = builder.build()
            val dispatcher = okHttpClient.dispatcher()
            // At most three enqueued calls run at once; further enqueued calls wait in the
            // dispatcher's queue.
            dispatcher.maxRequests = 3
            return okHttpClient
        }
    }

}
