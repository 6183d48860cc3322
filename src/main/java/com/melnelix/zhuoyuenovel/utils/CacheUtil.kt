/*
 * Both public calls walk the same directories: cacheDir always, and externalCacheDir only when
 * external storage reads as mounted. getTotalCacheSize sums file lengths through getFolderSize and
 * formats the byte count; clearAllCache empties both through deleteDir.
 */
package com.melnelix.zhuoyuenovel.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal

/**
 * Size and clearing of the app's cache directories (internal and, when mounted, external).
 */
object CacheUtil {
    fun getTotalCacheSize(context: Context): String? {
        var size = getFolderSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            size += getFolderSize(context.externalCacheDir)
        }
        return getFormatSize(size.toDouble())
    }

    fun clearAllCache(context: Context) {
        deleteDir(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
        }
    }

    /**
     * Deletes everything inside dir; the directory itself stays.
     */
    private fun deleteDir(dir: File?) {
        // A subfolder is emptied before its own delete, since File.delete fails on a non-empty
        // directory. A null or unlistable dir ends the call quietly.
        dir?.listFiles()?.forEach {
            if (it.isDirectory) deleteDir(it)
            it.delete()
        }
    }

    private fun getFolderSize(file: File?): Long {
        // A null dir, such as externalCacheDir when it is unavailable, or a path that does not
        // exist counts as 0 bytes.
        if (file == null || !file.exists()) return 0
        if (!file.isDirectory) return file.length()
        var size = 0L
        file.listFiles()?.forEach { size += getFolderSize(it) }
        return size
    }

    /**
     * Below one kilobyte reads "0K"; otherwise K, M or G with two decimals, e.g. 1572864 -> "1.50M".
     */
    private fun getFormatSize(size: Double): String {
        val kiloByte = size / 1024
        if (kiloByte < 1) return "0K"
        val megaByte = kiloByte / 1024
        // For example, 1536 bytes gives 1.5 KB, written as "1.50K".
        if (megaByte < 1) return BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K"
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) return BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M"
        return BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G"
    }
}
