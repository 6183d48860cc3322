/*
 * Reads the whole response body without consuming it, so subclasses can inspect it as text. The
 * chain method loads the full source into its buffer and works only on clones. It unzips a clone
 * when Content-Encoding is gzip and decodes it with the content type's charset, or UTF-8. It then
 * hands the response, request URL and text to the abstract intercept and returns that result.
 */
package com.melnelix.zhuoyuenovel.utils.retrofit.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okio.GzipSource
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

abstract class ResponseBodyInterceptor: Interceptor {

    /**
     * Its return value becomes the chain's result.
     */
    abstract fun intercept(response: Response,url:String, body: String): Response

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originResponse: Response = chain.proceed(chain.request())
        val responseBody = originResponse.body()
        val bodySize=responseBody?.contentLength()
        val source = responseBody?.source()
        // Loads the entire body into the buffer, and later reads use clones, so the caller can
        // still read the body.
        source?.request(Long.MAX_VALUE)
        var bufferCopy =source?.buffer
        if(bufferCopy!=null) {
            if ("gzip".equals(originResponse.header("Content-Encoding", null), ignoreCase = true)) {
                // Unzips a clone, so the compressed bytes stay in the buffer.
                val gzippedResponseBody: GzipSource? = GzipSource(bufferCopy.clone())
                gzippedResponseBody.use { gzipSource ->
                    bufferCopy = Buffer().apply { writeAll(gzipSource!!) }
                }
            }


            val contentType = responseBody?.contentType()
            val charset: Charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

            // An unknown length (-1) is still inspected; only a declared length of 0 skips the
            // subclass.
            return if(bodySize==null||bodySize!=0L){
                val str = bufferCopy!!.clone().readString(charset)
                intercept(originResponse, chain.request().url().toString(), str)
            }else{
                originResponse
            }
        }
        return originResponse
    }
}
