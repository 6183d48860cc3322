/*
 * Builds the Retrofit instance for BASE_NOVEL_URL, used by NOVEL_INFO_API and RANK_CLASSIFY_API in
 * RetrofitApi. Its OkHttp client logs full bodies, runs HandleErrorInterceptor, then passes each
 * request on unchanged. createRetrofit must run before retrofit is read.
 */
package com.melnelix.zhuoyuenovel.utils.retrofit

import com.melnelix.zhuoyuenovel.utils.LogTool
import com.melnelix.zhuoyuenovel.utils.retrofit.interceptor.HandleErrorInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object NovelRetrofitHttpClient {
    /**
     * Reading this before createRetrofit throws UninitializedPropertyAccessException; each later
     * call replaces it.
     */
    lateinit var retrofit: Retrofit

    fun createRetrofit() {
        // BASE_NOVEL_URL is read only here, so a changed host needs another createRetrofit call.
        retrofit = Retrofit.Builder()
            .baseUrl(BASE_NOVEL_URL)
            .client(createOkHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun createOkHttpClient(): OkHttpClient {
        val httpLoggingInterceptor =
            HttpLoggingInterceptor { message -> LogTool.logD(JSON_LOG, message) }
        // BODY logs headers and bodies of both requests and responses under the JSON_LOG tag.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        return OkHttpClient.Builder()
            //设置连接超时时间
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            //设置读取超时时间
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            //写出超时
            .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
            //打印请求数据拦截器
            .addInterceptor(httpLoggingInterceptor)
            //处理业务逻辑拦截器
            .addInterceptor(HandleErrorInterceptor())
            //原样转发请求
            .addInterceptor { chain ->
                val request = chain.request()
                // newBuilder().build() copies the request with nothing changed.
                val builder = request.newBuilder()
                val build = builder.build()
                chain.proceed(build)
            }.build()
    }
}
