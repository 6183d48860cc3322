/*
 * Checks runtime permissions and, when any are missing, starts the system request dialog from an
 * Activity. The check methods return true only when nothing has to be asked. A false return means
 * a request is now pending, and its result comes back to the Activity's onRequestPermissionsResult
 * under the same request code. verifyPermissions and noTips take the grant arrays delivered there
 * to decide whether everything was granted, or whether a denial came with rationale suppressed.
 */
package com.melnelix.zhuoyuenovel.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtil {

    //获取读写、相机权限
    var PERMISSIONS_WRITE_EXTERNAL_STORAGE = 0
    /**
     * These mutable ints (0 to 4) are distinct values that callers can pass as reqCode, so a
     * result callback can tell the requests apart.
     */
    var PERMISSIONS_CAMERA = 1
    var PERMISSIONS_READ_PHONE_STATE = 2
    var PERMISSIONS_READ_CONTACTS = 3
    var RECORD_AUDIO = 4


    /**
     * 判断是否有权限
     */
    private fun permissionCheckSelf(context: Context, permission: String): Boolean {
        // Returns true when the permission is not granted; that is what makes permissionCheck go
        // on to request it.
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) != PackageManager.PERMISSION_GRANTED
    }

    /**
     * 请求权限
     */
    private fun setRequestCode(context: Context, permission: String, requestCode: Int) {
        // The context must be an Activity; any other Context fails the cast with
        // ClassCastException.
        ActivityCompat.requestPermissions(context as Activity, arrayOf(permission), requestCode)
    }


    /**
     * 检查权限
     */
    fun permissionCheck(
        context: Context, permission: String,
        reqCode: Int
    ): Boolean {
        // Below API 23, permissions are granted at install time, so true is returned without
        // asking.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            true
        } else if (permissionCheckSelf(context, permission)) {
            setRequestCode(context, permission, reqCode)
            // False only means the dialog was launched; the user's answer arrives later in the
            // Activity callback.
            false
        } else {
            true
        }
    }

    /**
     * 检查权限
     *
     * @param permissions     权限列表
     * @param permissionsList 需要请求权限具体列表
     * @param reqCode         请求码
     */
    fun permissionsCheck(
        activity: Activity,
        permissions: Array<String>, permissionsList: MutableList<String>?,
        reqCode: Int
    ): Boolean {
        // Below API 21, true is returned without checking anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return true
        }
        val requestPerm: MutableList<String>
        // A list supplied by the caller is cleared and filled in place, so afterwards it holds
        // exactly the missing permissions. With null, a fresh list is used and then dropped.
        requestPerm = permissionsList?.apply { clear() } ?: arrayListOf()

        for (s in permissions) {
            if (ContextCompat.checkSelfPermission(activity, s) != PackageManager.PERMISSION_GRANTED) {
                requestPerm.add(s)
            }
        }
        //有未授予的权限则请求，否则视为已授予
        if (requestPerm.size > 0) {
            // Example: for [CAMERA, READ_CONTACTS] with CAMERA already granted, only READ_CONTACTS
            // is requested and the method returns false.
            ActivityCompat.requestPermissions(activity, requestPerm.toTypedArray(), reqCode)
        } else {
            return true
        }
        return false
    }


    //权限回调判断
    fun verifyPermissions(grantResults: IntArray): Boolean {
        // An empty result array, which the system gives when a request is interrupted, yields false
        // here.
        if (grantResults.isEmpty()) return false
        // A single denial is enough: [GRANTED, DENIED] gives false.
        for (grantResult in grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }


    //某权限被拒绝 Tips提示权限 true 用户选择了禁止不再提醒（解释）
    fun noTips(
        activity: Activity, permissions: Array<String>,
        grantResults: IntArray
    ): Boolean {
        val size = grantResults.size
        for (i in 0 until size) {
            // Assumes permissions and grantResults have matching length; true on the first
            // denied permission whose rationale is not to be shown.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED &&
                !ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    permissions[i]
                )
            ) {
                return true
            }
        }
        // Also false for empty arrays, and when every denied permission can still show a
        // rationale.
        return false
    }
}
