package com.melnelix.zhuoyuenovel.utils.update

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.ProgressBar
import com.melnelix.zhuoyuenovel.databinding.AppDialogDownloadProgressBinding
import com.melnelix.zhuoyuenovel.utils.ToastUtil
import com.melnelix.zhuoyuenovel.utils.widget.CommonPopupWindow
import java.io.File

/**
 * App update: shows the new version's message, downloads the APK with DownloadManager while a
 * progress popup is up, then hands the APK to the system installer. Where the app may not yet
 * install packages, the user is first sent to that setting; the activity's result for
 * REQUEST_CODE_APP_INSTALL must then call installApp() again.
 */
class UpdatePopupWindow {
    private var mContext: Context? = null
    private var mAnchor: View? = null
    private var mDownloadId = -1L
    private var mProgressWindow: PopupWindow? = null
    private var mProgressBar: ProgressBar? = null
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Polls the download every 500 ms until it has succeeded (then installs) or failed.
     */
    private val mQueryProgress = object : Runnable {
        override fun run() {
            val context = mContext ?: return
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // A download that is no longer listed (e.g. cancelled from the notification) counts as
            // failed.
            var status = DownloadManager.STATUS_FAILED
            downloadManager.query(DownloadManager.Query().setFilterById(mDownloadId))?.use {
                if (it.moveToFirst()) {
                    status = it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                    val downloaded = it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    val total = it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    if (total > 0) mProgressBar?.progress = (downloaded * 100 / total).toInt()
                }
            }
            when (status) {
                DownloadManager.STATUS_SUCCESSFUL -> {
                    mProgressWindow?.dismiss()
                    installApp()
                }
                DownloadManager.STATUS_FAILED -> {
                    mProgressWindow?.dismiss()
                    ToastUtil.showShort("下载失败，请稍后再试")
                }
                else -> mHandler.postDelayed(this, 500)
            }
        }
    }

    /**
     * With isForce the popup has no cancel button and cannot be closed with back, so the only way
     * on is to update. Confirming passes url to onUpdate; an empty url does nothing.
     */
    fun showUpDateDialog(
        isForce: Boolean,
        context: Context,
        msg: String?,
        url: String?,
        anchor: View,
        onUpdate: (String) -> Unit
    ) {
        mContext = context
        mAnchor = anchor
        val dialog = CommonPopupWindow(context, "发现新版本", msg ?: "", !isForce) {
            if (!url.isNullOrEmpty()) onUpdate(url)
        }
        dialog.setTvDialogSureText("立即更新")
        dialog.setTvSureText("立即更新")
        dialog.setTvDialogCancelText("以后再说")
        if (isForce) dialog.isFocusable = false
        dialog.showAsDropDown(anchor)
    }

    /**
     * Downloads url into the app's external Downloads folder as APK_NAME, replacing an earlier
     * copy, and installs it when done.
     */
    fun downloadNewApk(url: String, context: Context) {
        mContext = context
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        File(dir, APK_NAME).delete()
        val request = DownloadManager.Request(Uri.parse(url))
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, APK_NAME)
        request.setMimeType(APK_MIME_TYPE)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        mDownloadId = downloadManager.enqueue(request)
        showProgress(context)
        mHandler.post(mQueryProgress)
    }

    /**
     * Hands the downloaded APK to the installer, or first asks for the install permission.
     */
    fun installApp() {
        val context = mContext ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.packageManager.canRequestPackageInstalls()) {
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.packageName))
            (context as Activity).startActivityForResult(intent, REQUEST_CODE_APP_INSTALL)
            return
        }
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // A content URI from DownloadManager, which the installer may read through the grant.
        val uri = downloadManager.getUriForDownloadedFile(mDownloadId) ?: return
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, APK_MIME_TYPE)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }

    private fun showProgress(context: Context) {
        val binding = AppDialogDownloadProgressBinding.inflate(LayoutInflater.from(context))
        binding.tvDialogTitle.text = "正在下载新版本"
        mProgressBar = binding.pbDownloadProgress
        mProgressWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            isFocusable = false
            isOutsideTouchable = false
            setBackgroundDrawable(BitmapDrawable())
            mAnchor?.let { showAsDropDown(it) }
        }
    }

    companion object {
        const val REQUEST_CODE_APP_INSTALL = 10086
        private const val APK_NAME = "update.apk"
        private const val APK_MIME_TYPE = "application/vnd.android.package-archive"
    }
}
