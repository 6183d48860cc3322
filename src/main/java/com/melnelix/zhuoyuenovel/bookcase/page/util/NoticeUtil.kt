/*
 * Shows and refreshes one ongoing notification for the reading session. The notification has id
 * 100 and uses channel_1. Its custom expanded layout shows the novel name, the chapter, a cover
 * image and a play button that sends a toggle intent to SpeechService. createMusicNotification
 * saves the name, chapter and cover URL, and setMusicNotification rebuilds the same notification
 * from those saved values, so it shows empty text until create has run. The play icon is chosen
 * from SpeechUtil.isReading at build time, so the notification has to be rebuilt whenever the
 * reading state changes.
 */
package com.melnelix.zhuoyuenovel.bookcase.page.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.MyApp
import com.melnelix.zhuoyuenovel.bookcase.page.service.SpeechService
import com.melnelix.zhuoyuenovel.bookcase.page.voice.SpeechUtil

object NoticeUtil {

    /**
     * This field is assigned only while a notification is being built. Until then it stays null
     * and noticeCancelAll does nothing.
     */
    private var mNotificationManager: NotificationManager? = null
    private var mRemoteViews: RemoteViews? = null

    private const val mChannel1 = "channel_1"
    private const val mChannelName1 = "channel_name_1"


    /**
     * These values are saved by createMusicNotification and read back by setMusicNotification.
     * Their initial values are empty strings.
     */
    private var mNovelName = ""
    private var mNovelChapter = ""
    private var mNovelCover = ""

    /**
     * Each call builds a fresh RemoteViews, so actions set on an earlier layout are not replayed.
     */
    fun createMusicNotification(novel_name: String, novel_chapter: String, novel_cover: String) {//创建通知的朗读页面
        mNovelName = novel_name
        mNovelChapter = novel_chapter
        mNovelCover = novel_cover
        mRemoteViews = RemoteViews(MyApp.sMyApplication.packageName, R.layout.custom_notice)
        mRemoteViews?.setTextViewText(R.id.widget_title, novel_name)
        mRemoteViews?.setTextViewText(R.id.widget_artist, novel_chapter)
        var bitmap: Bitmap? = null
        try {
            // get() blocks until the 360 by 480 bitmap has loaded or failed. Any exception is
            // swallowed, and the album view then keeps its layout default.
            bitmap = Glide.with(MyApp.sMyApplication).asBitmap().load(novel_cover).submit(360, 480).get()
        } catch (e: Exception) {
        }
        if (bitmap != null) {
            mRemoteViews?.setImageViewBitmap(R.id.widget_album, bitmap)
        }
        // While reading, the button shows the stop icon, and otherwise it shows the play icon.
        if (SpeechUtil.isReading) {
            mRemoteViews?.setImageViewResource(R.id.widget_play, R.mipmap.notice_stop)
        } else {
            mRemoteViews?.setImageViewResource(R.id.widget_play, R.mipmap.notice_play)
        }
        val xxIntent = Intent(MyApp.sMyApplication, SpeechService::class.java)
        // Any extra other than -1 makes SpeechService toggle playback. Request code 103 with
        // FLAG_UPDATE_CURRENT reuses a single PendingIntent across updates; from Android 12 on a
        // PendingIntent must say whether it is mutable.
        xxIntent.putExtra("NOTIFICATION", 2)
        val pendingIntent = PendingIntent.getService(MyApp.sMyApplication, 103, xxIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        mRemoteViews?.setOnClickPendingIntent(R.id.widget_play, pendingIntent)
        // setOnlyAlertOnce keeps later refreshes of id 100 from alerting the user again.
        val notification = NotificationCompat.Builder(MyApp.sMyApplication, mChannel1)
            .setSmallIcon(R.mipmap.app_logo)
            .setOnlyAlertOnce(true)//首次提醒
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setAutoCancel(false)//不能点击清除
            .setOngoing(true)//通知为正在运行
            .setShowWhen(true)//显示时间
            .setCustomBigContentView(mRemoteViews)
            .build()
        mNotificationManager = MyApp.sMyApplication.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel with an id that already exists causes no error, so running this on
        // every build is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(mChannel1, mChannelName1, NotificationManager.IMPORTANCE_DEFAULT)
            channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            mNotificationManager?.createNotificationChannel(channel)
            // Both methods post under id 100, so each refresh replaces the notification that is
            // already shown.
            mNotificationManager?.notify(100, notification)
        }
    }

    /**
     * This method builds the same notification as createMusicNotification, using the saved fields.
     * It is used to update the play icon after the reading state has changed.
     */
    fun setMusicNotification() {//更新通知
        mRemoteViews = RemoteViews(MyApp.sMyApplication.packageName, R.layout.custom_notice)
        mRemoteViews?.setTextViewText(R.id.widget_title, mNovelName)
        mRemoteViews?.setTextViewText(R.id.widget_artist, mNovelChapter)
        var bitmap: Bitmap? = null
        try { bitmap = Glide.with(MyApp.sMyApplication).asBitmap().load(mNovelCover).submit(360, 480).get() } catch (e: Exception) {}
        if (bitmap != null) { mRemoteViews?.setImageViewBitmap(R.id.widget_album, bitmap) }
        if (SpeechUtil.isReading) { mRemoteViews?.setImageViewResource(R.id.widget_play, R.mipmap.notice_stop) }
        else { mRemoteViews?.setImageViewResource(R.id.widget_play, R.mipmap.notice_play) }
        val xxIntent = Intent(MyApp.sMyApplication, SpeechService::class.java)
        xxIntent.putExtra("NOTIFICATION", 2)
        val pendingIntent = PendingIntent.getService(MyApp.sMyApplication, 103, xxIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        mRemoteViews?.setOnClickPendingIntent(R.id.widget_play, pendingIntent)
        val notification = NotificationCompat.Builder(MyApp.sMyApplication, mChannel1)
            .setSmallIcon(R.mipmap.app_logo)
            .setOnlyAlertOnce(true)//首次提醒
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setAutoCancel(false)//不能点击清除
            .setOngoing(true)//通知为正在运行
            .setShowWhen(true)//显示时间
            .setCustomBigContentView(mRemoteViews).build()
        mNotificationManager = MyApp.sMyApplication.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(mChannel1, mChannelName1, NotificationManager.IMPORTANCE_DEFAULT)
            channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            mNotificationManager?.createNotificationChannel(channel)
            mNotificationManager?.notify(100, notification)
        }
    }

    /**
     * This removes every notification this app has posted, not only id 100.
     */
    fun noticeCancelAll() { mNotificationManager?.cancelAll() }
}
