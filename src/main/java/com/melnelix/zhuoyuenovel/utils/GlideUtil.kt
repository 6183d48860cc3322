/*
 * Wraps Glide, always using the application context, to load a URL into an ImageView in three
 * ways: with a placeholder, with no caching, or at a fixed size. It also empties Glide's caches.
 */
package com.melnelix.zhuoyuenovel.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.MyApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object GlideUtil {

    //加载图片
    fun loadImage(url: String, imageView: ImageView) {
        // The application context ties the request to the app's lifecycle rather than to the
        // ImageView's screen. The same placeholder is shown while loading and on failure.
        Glide.with(MyApp.sMyApplication)
            .load(url)
            .dontAnimate()
            .placeholder(R.mipmap.app_placeholder) //占位符
            .error(R.mipmap.app_placeholder) //错误占位图片
            .into(imageView)
    }
    // 加载图 不从磁盘和内存中获取
    fun loadImageNoCache(url: String, imageView: ImageView) {
        // Skipping both caches fetches the URL afresh on every call, so a new image served behind
        // the same URL is shown.
        Glide.with(MyApp.sMyApplication)
            .load(url)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(imageView)
    }
    //加载图片 指定大小
    fun loadSizeImage(url: String, imageView: ImageView, size:Int) {
        Glide.with(MyApp.sMyApplication)
            .load(url)
            .override(size)
            .into(imageView)
    }

    fun clearCache() {
        // Glide needs clearDiskCache off the main thread and clearMemory on it. So the disk part
        // runs in an IO coroutine while memory is cleared at once, and callers must be on the main
        // thread.
        CoroutineScope(Dispatchers.IO).launch { Glide.get(MyApp.sMyApplication).clearDiskCache() }
        Glide.get(MyApp.sMyApplication).clearMemory()
    }
}
