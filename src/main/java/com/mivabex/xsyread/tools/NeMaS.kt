/*
 * Declares the Retrofit endpoints that NeMa calls; each is a form-encoded POST whose reply Gson
 * maps onto the stated response class. Parameters become form fields either one by one through
 * @Field or from a whole map through @FieldMap, where each entry becomes one field. Paths start
 * with a slash, so Retrofit resolves them from the host of the base URL and drops any path the
 * base URL has.
 */
package com.mivabex.xsyread.tools

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import rx.Observable

interface NeMaS {
    /**
     * 初始化接口
     */
    @FormUrlEncoded
    @POST("/public/sys_init")
    fun syin(@FieldMap params: Map<String, String>): Observable<SysInitResp>?
    /**
     * 购买接口
     */
    @FormUrlEncoded
    @POST("/pay/buy")
    fun prob(@FieldMap params: Map<String, String>?): Observable<BuyResp>?
    /**
     * 订单状态查询
     */
    @FormUrlEncoded
    @POST("/pay/order_status")
    fun rdetat(@Field("order_id") order_id:String?):Observable<OrderStatusResp>?
    /**
     * 章节详情
     */
    @FormUrlEncoded
    @POST("/chapterefs/content")
    fun gchco(@Field("book_from_id") book_from_id:String?,
              @Field("book_id") book_id:String?,
              @Field("chapter_id") chapter_id:String?):Observable<ContentLocalResp>?
    /**
     * 购买章节
     */
    @FormUrlEncoded
    @POST("/book/buy")
    fun gchb(@FieldMap params: Map<String, String>): Observable<ChapterBuyResp>?

    @FormUrlEncoded
    @POST("/recharge/type_list")
    fun geyst(@FieldMap params: Map<String, String>): Observable<PayTypeResp>

    /**
     * Each entry of the caller's map becomes one form field; NeMa.getProductList passes its map
     * through unchanged.
     */
    @FormUrlEncoded
    @POST("/recharge/product_list")
    fun etduct(@FieldMap params: Map<String, String>?):Observable<ProductResp>?
    /**
     * 个人信息
     */
    @FormUrlEncoded
    @POST("/user/user_space")
    fun usfo(@Field("id")  order_id:String?):Observable<UserInfoBean>?

    @FormUrlEncoded
    @POST("/pay/order_list ")
    fun tayist(@FieldMap params: Map<String, String>?): Observable<PayOrderResp>?
    @FormUrlEncoded
    @POST("/consume/order_list ")
    fun tsumest(@FieldMap params: Map<String, String>?): Observable<ConsumeOrderResp>?
    /**
     * 获取小说详情
     */
    @FormUrlEncoded
    @POST("/novel/detail")
    fun getNovelDetail(@Field("nid") bookId: Int): Observable<BuyBookInfoResp>
}
