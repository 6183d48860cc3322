/*
 * Downloads and installs a speech package for the book-listening feature. hintInstall stores the
 * context and anchor view and shows a confirmation popup; confirming calls installFile, which
 * reads the package URL from preferences and hands it to DownloadManager. A broadcast receiver for
 * that download ID then extracts the gzipped tar into TEMP_FILE_NAME and initialises SpeechUtil,
 * while a polling thread drives a full-screen progress popup. mContext, mView and mDialog are
 * shared state, so hintInstall must run before installFile.
 */
package com.melnelix.zhuoyuenovel.bookcase.page.util

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.ProgressBar
import com.melnelix.zhuoyuenovel.base.MyApp
import com.melnelix.zhuoyuenovel.bookcase.page.voice.SpeechUtil
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool
import com.melnelix.zhuoyuenovel.utils.ToastUtil
import com.melnelix.zhuoyuenovel.utils.widget.CommonPopupWindow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import org.apache.commons.compress.archivers.tar.TarArchiveEntry
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream

object TTsDownloadUtil {

    /**
     * The folder that extraction writes to, inside the app's external downloads directory. It is
     * computed once, when the object is first used.
     */
    private val TEMP_FILE_NAME =
            MyApp.sMyApplication.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath + "/melnelixTTS"

    private var mContext: Context? = null

    private var mView: View? = null

    private var mDialog: PopupWindow? = null

    /**
     * The completion receiver passes this file to doUnTarGz, so it is read as a gzipped tar
     * whatever its extension.
     */
    fun getInstallFilePath(): String {
        return MyApp.sMyApplication.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                ?.absolutePath + "/" + "melnelixTTs.zip"

    }

    fun installFile() {
        val txt = SharedPreferencesTool.getSharedPreferencesString(
                "BAIDU_AI_URL")
        // With a null or empty URL nothing is downloaded and no popup appears.
        if (txt.isNullOrEmpty()) return
        // Needs the mContext stored by hintInstall; calling this first throws a
        // NullPointerException.
        downloadZip(txt, mContext!!)
    }

    fun hintInstall(context: Context, view: View) {
        mView = view
        mContext = context
        // The trailing lambda runs on confirm and starts the download.
        val dialog = CommonPopupWindow(context, "听书",
                "使用听书功能需要下载语音包，是否下载？", true) {
            TTsDownloadUtil.installFile()
        }
        dialog.setTvDialogSureText("确定")
        dialog.showAsDropDown(view)
    }

    fun getTEMP_FILE_NAME(): String {
        return TEMP_FILE_NAME
    }

    /**
     * Writes every non-directory ZIP entry flat into TEMP_FILE_NAME, so entries with the same
     * final name overwrite each other. Returns false on any exception and true otherwise.
     */
    private fun unzipFile(zipPath: String): Boolean {
        try {

            //保存解压文件目录
            var destDir = File(TEMP_FILE_NAME)
            if (!destDir.exists()) {
                destDir.mkdirs()
            }
            //1.创建读取对象
            val fis = FileInputStream(zipPath)
            val zipInputStream = ZipInputStream(fis)

            //2.获取ZipEntry ---> 轻量级文件描述
            var zipEntry: ZipEntry? = zipInputStream.nextEntry
            val buf = ByteArray(1024 * 1024)
            var len = 0
            while (zipEntry != null) {
                //如果是文件
                if (!zipEntry.isDirectory) {
                    val fileName = zipEntry.getName()
                    // For "voice/model.dat", lastIndexOf gives 5, so the file is named
                    // "model.dat". With no '/', the index is 0 and the full name is kept.
                    val fileNameStartIndex = fileName.lastIndexOf("/") + 1
                    var file =
                            File(TEMP_FILE_NAME + File.separator + fileName.substring(fileNameStartIndex))
                    file.createNewFile()
                    //输出流,将数据写入文件
                    var fos = FileOutputStream(file)
                    //循环 读取数据
                    while (true) {
                        // read returns -1 at the end of the current entry, which ends this loop
                        // before nextEntry moves on.
                        len = zipInputStream.read(buf)
                        if (len > 0) {
                            fos.write(buf, 0, len)
                        } else {
                            break
                        }
                    }
                    fos.close()
                }
                //获取下一个文件
                zipEntry = zipInputStream.nextEntry
            }
            zipInputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    @Throws(IOException::class)
    fun doUnTarGz(targzPath: String) {
        val targzDir = File(TEMP_FILE_NAME)
        //保存解压文件目录
        if (!targzDir.exists()) {
            targzDir.mkdirs()
        }
        //1.创建读取对象
        val buf = ByteArray(1024 * 1024)
        var entry: TarArchiveEntry? = null
        var len = 0
        val gzIn = TarArchiveInputStream(
                GzipCompressorInputStream(
                        BufferedInputStream(
                                FileInputStream(targzPath))))

        //2.获取TarArchiveEntry ---> 轻量级文件描述
        entry = gzIn.nextTarEntry
        while (entry != null) {
            //如果是文件
            if (!entry.isDirectory) {
                val fileName = entry.name
                val fileNameStartIndex = fileName.lastIndexOf("/") + 1
                val fos =
                        FileOutputStream(File(TEMP_FILE_NAME + File.separator + fileName.substring(
                                fileNameStartIndex)).apply { createNewFile() })
                while (true) {
                    // The tar stream's read stops at the current entry's size and returns -1
                    // there, so each output file holds only its own entry.
                    len = gzIn.read(buf)
                    if (len > 0) {
                        fos.write(buf, 0, len)
                    } else {
                        break
                    }
                }
                fos.close()
            }
            //获取下一个文件
            entry = gzIn.nextTarEntry
        }

        gzIn.close()
        SpeechUtil.initSpeech()
    }

    /**
     * Enqueues the download to getInstallFilePath, then registers the completion receiver and
     * shows the progress popup, both keyed by the returned ID. Any exception from building or
     * enqueuing the request shows a toast instead.
     */
    private fun downloadZip(url: String, context: Context) {
        val f = File(getInstallFilePath())

        val downLoadManager = context
                .getSystemService(
                    Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri = Uri.parse(url)
        try {
            var request = DownloadManager.Request(uri)
            request.setDestinationUri(Uri.fromFile(f))
            val downloadID = downLoadManager.enqueue(request)
            registerDownLoadFinishReceiver(downloadID)
            showDownloadDialog(downloadID, context)
        } catch (exception: Exception) {
            ToastUtil.showShort("功能异常，请稍后再试！")
        }

    }

    private fun registerDownLoadFinishReceiver(downloadId: Long) {
        val intentFilter = IntentFilter("android.intent.action.DOWNLOAD_COMPLETE")
        // DOWNLOAD_COMPLETE is broadcast for every download, so the receiver matches on the ID. It
        // then unregisters itself, so it handles exactly one completion.
        mContext!!.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val receiverDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                if (downloadId == receiverDownloadId) {
                    context.unregisterReceiver(this)
                    // Extraction runs on IO to keep file work off the main thread. On IOException,
                    // dismissing the popup and showing the toast are posted to Main because they
                    // touch the UI.
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            doUnTarGz(getInstallFilePath())
                        } catch (e: IOException) {
                            CoroutineScope(Dispatchers.Main).launch {
                                mDialog?.dismiss()
                                ToastUtil.showShort("文件异常")
                            }
                        }
                    }
                }
            }
        }, intentFilter)

    }

    /**
     * Shows a full-screen popup anchored to mView that outside touches do not close. It then
     * starts a plain thread that queries DownloadManager for this ID and pushes the percentage to
     * the progress bar. Polling stops when the status is successful or failed, or when no row for
     * the ID exists.
     */
    private fun showDownloadDialog(downloadId: Long, context: Context) {
        mDialog = PopupWindow()
        val inflater =
                MyApp.sMyApplication.applicationContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView = inflater.inflate(com.melnelix.zhuoyuenovel.R.layout.app_dialog_download_progress, null)
        val progressBar =
                contentView.findViewById<ProgressBar>(com.melnelix.zhuoyuenovel.R.id.pb_download_progress)
        mDialog?.contentView = contentView
        mDialog?.width = WindowManager.LayoutParams.MATCH_PARENT
        mDialog?.height = WindowManager.LayoutParams.MATCH_PARENT
        mDialog?.isOutsideTouchable = false
        mDialog?.setBackgroundDrawable(BitmapDrawable())
        mDialog?.showAsDropDown(mView)

        val thread = Thread(Runnable {
            var isDown = true
            while (isDown) {
                val query = DownloadManager.Query()
                query.setFilterById(downloadId)
                val downloadManager =
                        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val cursor = downloadManager.query(query)
                // No row for the ID means there is nothing to track, so the popup closes and
                // polling stops.
                if (!cursor.moveToFirst()) {
                    cursor.close()
                    CoroutineScope(Dispatchers.Main).launch { mDialog?.dismiss() }
                    break
                }
                val downloadedBytes =
                        cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                val downloadBytes =
                        cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                // A terminal status ends the loop after this pass, and progress is still posted
                // once more below.
                if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                    isDown = false
                    try {
                        CoroutineScope(Dispatchers.Main).launch {
                            mDialog?.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Multiplying as Long avoids Int overflow, e.g. 300,000,000 of 600,000,000 bytes:
                // 30,000,000,000 / 600,000,000 = 50.
                val current = ((downloadedBytes.toLong() * 100L) / downloadBytes.toLong()).toInt()
                // This runs on a background thread, so the view update is posted to Main.
                CoroutineScope(Dispatchers.Main).launch { progressBar.progress = current }
                cursor.close()
            }
        })
        thread.start()
    }
}
