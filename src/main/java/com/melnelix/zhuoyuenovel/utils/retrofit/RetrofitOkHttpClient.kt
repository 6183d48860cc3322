/*
 * Builds the Retrofit instance for BASE_URL, which START_API, BOOKCASE_API, LIBRARY_API and
 * MINE_API in RetrofitApi use to create their services on each access. Its OkHttp client logs full
 * bodies and runs HandleErrorInterceptor. It then stamps every request with token, appid, channel,
 * version, user-agent and deviceid headers. createRetrofit must run before retrofit is read, and a
 * changed BASE_URL only takes effect after another call.
 */
package com.melnelix.zhuoyuenovel.utils.retrofit

import com.melnelix.zhuoyuenovel.base.MyApp
import com.melnelix.zhuoyuenovel.utils.LogTool
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool
import com.melnelix.zhuoyuenovel.utils.getAppVersionName
import com.melnelix.zhuoyuenovel.utils.getChannelName
import com.melnelix.zhuoyuenovel.utils.getDeviceId
import com.melnelix.zhuoyuenovel.utils.retrofit.interceptor.HandleErrorInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitOkHttpClient {
    lateinit var retrofit: Retrofit

    fun createRetrofit() {
        retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(createOkHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun createOkHttpClient(): OkHttpClient {
        val httpLoggingInterceptor =
            HttpLoggingInterceptor { message -> LogTool.logD(JSON_LOG, message) }
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        // Application interceptors see the request in the order added, so the logging interceptor
        // logs it before the header interceptor adds its headers.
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
            //设置请求头
            .addInterceptor { chain ->
                val channel = getChannelName()
                val request = chain.request()
                // header() replaces any same-named header. All values are read per request, so a
                // new USER_TOKEN in shared preferences applies without rebuilding the client.
                val builder = request.newBuilder()
                    .header("token", SharedPreferencesTool.getSharedPreferencesString("USER_TOKEN"))
                    .header("appid", PORT)
                    .header("channel", channel)
                    .header("version", getAppVersionName())
                    .header("user-agent","Android")
                    .header("deviceid", getDeviceId(MyApp.sMyApplication))
                val build = builder.build()
                // The !! throws NullPointerException if getDeviceId returns null.
                LogTool.logD("deviceid", getDeviceId(MyApp.sMyApplication)!!)
                LogTool.logD("app_channel", channel)
                // Sends the rebuilt request, not the original, down the chain.
                chain.proceed(build)
            }.build()
    }
}
