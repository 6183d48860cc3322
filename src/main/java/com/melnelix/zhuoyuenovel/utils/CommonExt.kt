/*
 * Shared top-level helpers for the app: view and keyboard shortcuts, RecyclerView setup, number
 * and date string formatting, EventBus registration guards, ad configuration checks, directory
 * deletion, device and build queries, and response decoding. Many helpers read resources and
 * package data through MyApp.sMyApplication, so they depend on that application instance. Several
 * extension functions have a plain twin with its own @JvmName, so both forms can be called from
 * Java. The ad helpers work as a chain: conversionData builds an AdConfigurationBean from a server
 * entry, isScopeTime checks its daily time window, and isAdBeyondNum counts displays per ad key
 * and position and saves the count through the DAO.
 */
package com.melnelix.zhuoyuenovel.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.tts.tools.FileTools
import com.google.gson.Gson
import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.MyApp
import com.melnelix.zhuoyuenovel.bookcase.bean.Des3Bean
import com.melnelix.zhuoyuenovel.room.AdConfigurationBean
import com.melnelix.zhuoyuenovel.room.AdWatchBean
import com.melnelix.zhuoyuenovel.room.AdWatchDao
import com.melnelix.zhuoyuenovel.start.api.bean.AdResponse

import java.io.File
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.UUID

import org.greenrobot.eventbus.EventBus

/**
 * 描述：项目中一些公用的扩展和一些辅助的静态方法
 **/

fun TextView.setContentColor(color: Int) {
    // color is a color resource id, not an ARGB value, and it is resolved through the view's own
    // context.
    this.setTextColor(ContextCompat.getColor(context, color))
}

/**
 * The JvmName keeps this plain form from clashing on the JVM with the extension above, which
 * compiles to the same static signature of (TextView, Int).
 */
@JvmName("setContentColorOf")
fun setContentColor(textView: TextView, color: Int) = textView.setContentColor(color)

fun View.setVisible(visible: Boolean) {
    // Hiding uses GONE, so the view also gives up its layout space instead of only stopping
    // drawing.
    visibility = if (visible) View.VISIBLE else View.GONE
}

@JvmName("setVisibleOf")
fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

fun enterActivity(context: Context, clazz: Class<*>) {
    val intent = Intent(context, clazz)
    // The intent is explicit and carries no extras, so the target activity must not need any.
    context.startActivity(intent)
}

@JvmName("enterActivityOf")
fun Context.enterActivity(clazz: Class<*>) = enterActivity(this, clazz)

fun getResourcesColor(color: Int): Int {
    // Resolves the color against the application context rather than an activity, so it works
    // without a view but does not use an activity theme.
    return ContextCompat.getColor(MyApp.sMyApplication, (color))
}

fun EditText.getString(): String {
    return this.text.toString()
}

fun hideKeyboard(context: Context) {
    // 隐藏输入法
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // A window token is available only when the context is an Activity whose decor view is
    // attached; otherwise it is null and the else branch runs.
    val windowToken = (context as? Activity)?.window?.decorView?.windowToken
    if (windowToken != null) {
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    } else {
        // Without a token, the input method is toggled instead of being hidden for a specific
        // window.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

fun showInput(et: EditText, context: Context) {
    // Focus is requested first because the input method shows only for a view that has focus.
    et.requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(et, 1)
}

fun copyContent(context: Context, content: String) {
    val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip label is fixed; only the text content varies.
    cmb.setPrimaryClip(ClipData.newPlainText("Label", content))
}

/**
 * 获取app 版本号
 */
fun getAppVersionName(): String? {
    // Stays null if the package lookup throws, so callers get null instead of an exception.
    var versionName: String? = null
    try {
        // ---get the package info---
        val pm = MyApp.sMyApplication.packageManager
        val packageInfo = pm.getPackageInfo(MyApp.sMyApplication.packageName, 0)
        versionName = packageInfo.versionName
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return versionName
}

fun getPackageName(context: Context): String? {
    try {
        // Reads package info for the context's own package and returns its packageName, or null
        // when the lookup throws.
        return context.packageManager.getPackageInfo(context.packageName, 0).packageName
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

fun keepTwoDecimals(num: String): String {
    // BigDecimal(String) throws NumberFormatException on non-numeric input. HALF_DOWN rounds a tie
    // toward zero, so "2.345" gives "2.34", "2.346" gives "2.35" and "3" gives "3.00".
    val bigDecimal = BigDecimal(num)
    return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_DOWN).toString()
}

fun zeroStr(str: String): String {
    // Every ".00" in the string is removed, so "12.00" becomes "12", while "12.50" has no ".00"
    // and is returned unchanged.
    return if (str.indexOf(".00") != -1) str.replace(".00", "") else str
}

fun zeroStr2(str: String): String {
    var str2 = str
    // The cut happens only when the first ".0" ends the string: "5.0" becomes "5", while "5.05"
    // and "5.00" are returned unchanged.
    if (str.indexOf(".0") != -1 && str2.length == (str2.indexOf(".0") + 2)) {
        str2 = str.replace(".0", "")
    }

    return str2
}

// <editor-fold defaultstate="expanded" desc="注册,反注册">
fun eventBusRegister(any: Any) {
    // The isRegistered check lets this run more than once for the same object, since EventBus
    // throws when a subscriber that is already registered registers again.
    if (!EventBus.getDefault().isRegistered(any)) {
        EventBus.getDefault().register(any)
    }
}

fun eventBusUnRegister(any: Any) {
    // Unregistering only when registered lets teardown code call this even if registration never
    // happened.
    if (EventBus.getDefault().isRegistered(any)) {
        EventBus.getDefault().unregister(any)
    }
}
// </editor-fold default state>

/**
 * @description : 获取状态栏高度
 */
fun getStatusBarHeight(): Int {
    var result = 0
    // Looks up the platform dimension status_bar_height by name. An id of 0 means it was not
    // found, and the function then returns 0.
    val resourceId = MyApp.sMyApplication.resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        result = MyApp.sMyApplication.resources.getDimensionPixelSize(resourceId)
    }
    return result
}

/**
 * @description : 设置顶部状态布局
 */
fun setStatusBarHeight(view: View) {
    // A cached height of 0 leaves the margin as laid out. Otherwise the top margin becomes the
    // status bar height plus 30 pixels. The view's layout params must be
    // ConstraintLayout.LayoutParams or the cast throws.
    if (MyApp.sStatusBarHeight != 0) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = MyApp.sStatusBarHeight + 30
        view.layoutParams = params
    }
}


// <editor-fold defaultstate="expanded" desc="获取屏幕高度、宽度">
fun getScreenWidth(): Int {
    val resources = MyApp.sMyApplication.resources
    val dm = resources.displayMetrics
    // Width and height are the application resources' display metrics, in pixels.
    return dm.widthPixels
}

fun getScreenHeight(): Int {
    val resources = MyApp.sMyApplication.resources
    val dm = resources.displayMetrics
    return dm.heightPixels
}
// </editor-fold>

fun isSameData(currentTime: Long, lastTime: Long): Boolean {
    // Both times are formatted to whole seconds and parsed back in the default time zone before
    // the day comparison, so only the calendar day matters: 23:59 on one day and 00:01 on the next
    // give false. Any exception gives false.
    try {
        val currentCal = Calendar.getInstance()
        val lastCal = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd  HH:mm:ss")
        val sdf2 = SimpleDateFormat("yyyy-MM-dd  HH:mm:ss")
        val date1 = sdf.format(currentTime)
        val date2 = sdf2.format(lastTime)
        val c1 = sdf.parse(date1)
        val c2 = sdf2.parse(date2)
        currentCal.time = c1
        lastCal.time = c2
        return isSameDay(currentCal, lastCal)
    } catch (e: Exception) {
        e.printStackTrace()
        return false
    }
}

fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
    // Era, year and day-of-year must all match; comparing the day-of-year alone would equate the
    // same day in different years.
    return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
}

fun backgroundAlpha(bgAlpha: Float, context: Context) {
    // context must be an Activity or the cast throws. Alpha applies to the whole window, with 1.0
    // fully opaque and lower values fading it.
    val lp = (context as Activity).window.attributes
    lp.alpha = bgAlpha
    // Writing the attributes back is what applies the change; editing lp alone does not update the
    // window.
    context.window.attributes = lp
}

fun setStatusBarColor(activity: Activity, colorId: Int ) {
    // Runs only on API 21 and later, where Window.statusBarColor exists. Translucent status must
    // be cleared and system bar backgrounds enabled for the color to show. colorId is a color
    // resource id.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = activity.resources.getColor(colorId)
    }
}

fun getUUID() :String {
    return UUID.randomUUID().toString()
}

fun compareDate(nowDate: String, compareDate: String): Boolean {
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    return try {
        // True only when nowDate is a strictly earlier day than compareDate. The same day or a
        // parse failure gives false.
        sdf.parse(nowDate).before(sdf.parse(compareDate))
    } catch (e: ParseException) {
        e.printStackTrace()
        false
    }

}

fun getChannelName(): String? {
    var channelName: String? = ""
    val packageManager = MyApp.sMyApplication.packageManager
    if (packageManager != null) {
        val applicationInfo = packageManager.getApplicationInfo(MyApp.sMyApplication.packageName, PackageManager.GET_META_DATA)
        // If there is no application info or no metadata, the result is an empty string. If
        // metadata has no CHANNEL entry, a fixed default name is used.
        channelName =
            if (applicationInfo == null || applicationInfo.metaData == null) "" else applicationInfo.metaData.getString("CHANNEL") ?: "baidu"
    }

    return channelName
}

fun setVerticalLinearRecyclerView(rvView: RecyclerView, context: Context, adapter: RecyclerView.Adapter<*>) {
    // 必须设置adapter
    rvView.adapter = adapter
    val manager = LinearLayoutManager(context)
    manager.orientation = LinearLayoutManager.VERTICAL
    rvView.layoutManager = manager
    // Turning off motion event splitting keeps one multi-touch gesture from reaching two children
    // at once.
    rvView.isMotionEventSplittingEnabled = false
    // setHasFixedSize lets RecyclerView skip relayout of itself when adapter contents change,
    // which holds only while its size does not depend on its items.
    rvView.setHasFixedSize(true)
}

@JvmName("setVerticalLinearRecyclerViewOf")
fun RecyclerView.setVerticalLinearRecyclerView(context: Context, adapter: RecyclerView.Adapter<*>) = setVerticalLinearRecyclerView(this, context, adapter)

fun setHorizontalLinearRecyclerView(rvView: RecyclerView, context: Context, adapter: RecyclerView.Adapter<*>) {
    // 必须设置adapter
    rvView.adapter = adapter
    val manager = LinearLayoutManager(context)
    manager.orientation = LinearLayoutManager.HORIZONTAL
    rvView.layoutManager = manager
    rvView.isMotionEventSplittingEnabled = false
    rvView.setHasFixedSize(true)
}

fun setGridRecyclerView(rvView: RecyclerView, context: Context, adapter: RecyclerView.Adapter<*>, num: Int) {
    // 必须设置adapter
    rvView.adapter = adapter
    // num is the span count, so each row holds num items; GridLayoutManager throws if it is below
    // 1.
    rvView.layoutManager = GridLayoutManager(context, num)
    rvView.isMotionEventSplittingEnabled = false
    rvView.setHasFixedSize(true)
}

@JvmName("setGridRecyclerViewOf")
fun RecyclerView.setGridRecyclerView(context: Context, adapter: RecyclerView.Adapter<*>, num: Int) = setGridRecyclerView(this, context, adapter, num)


/**
 * 判断时效
 */
fun isScopeTime(it: AdConfigurationBean): Boolean {
    // start_effect_time and end_effect_time are read as HH:mm and joined to today's date. With a
    // window of 08:00 to 20:00, the result is true at 12:00 and false exactly at 08:00 or 20:00.
    // If the end is earlier than the start, the result is never true. A parse failure leaves it
    // false.
    var isScopeTime = false
    try {
        val currentTime = System.currentTimeMillis()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val data = dateFormat.format(currentTime)
        val startTime = "$data ${it.start_effect_time}"
        val endTime = "$data ${it.end_effect_time}"
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val startDate = simpleDateFormat.parse(startTime)
        val endDate = simpleDateFormat.parse(endTime)
        val start = startDate!!.time
        val end = endDate!!.time
        if (currentTime > start && currentTime < end) {
            isScopeTime = true
        }
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return isScopeTime
}

/**
 * 转换为广告配置
 */
fun conversionData(it: AdResponse.AdListDTO, adVersion: String): AdConfigurationBean {
    // Each field is copied one to one, except position_ad_version, which takes the adVersion
    // argument instead of a value from the entry.
    val adConfigurationBean = AdConfigurationBean()
    adConfigurationBean.ad_id = it.ad_id
    adConfigurationBean.ad_type = it.ad_type
    adConfigurationBean.weight = it.weight
    adConfigurationBean.display_num = it.display_num
    adConfigurationBean.new_user_ignore = it.new_user_ignore
    adConfigurationBean.read_time_ignore = it.read_time_ignore
    adConfigurationBean.start_time = it.start_time
    adConfigurationBean.end_time = it.end_time
    adConfigurationBean.ad_version = it.ad_version
    adConfigurationBean.position_ad_version = adVersion
    adConfigurationBean.start_effect_time = it.start_effect_time
    adConfigurationBean.end_effect_time = it.end_effect_time
    adConfigurationBean.adver_code = it.adver_code
    adConfigurationBean.ad_app_id = it.ad_app_id
    adConfigurationBean.rit = it.rit
    adConfigurationBean.position = it.position
    adConfigurationBean.ad_key = it.ad_key
    return adConfigurationBean
}

fun deleteDirectory(filePath: String): Boolean {
    //如果filePath不以文件分隔符结尾，自动添加文件分隔符
    var filePath = filePath
    if (!filePath.endsWith(File.separator)) {
        filePath += File.separator
    }
    val dirFile = File(filePath);
    //如果dir对应的文件不存在，或者不是一个目录，则退出
    if (!dirFile.exists() || !dirFile.isDirectory) {
        return false;
    }
    var flag = true
    //删除文件夹下的所有文件(包括子目录)
    val files = dirFile.listFiles()
    // Subdirectories are emptied by recursion, depth first, and the first failure ends the loop.
    for (i in files.indices) {
        //删除子文件
        if (files[i].isFile()) {
            flag =
                FileTools.deleteFile(files[i].absolutePath)
            if (!flag) break
        } else  //删除子目录
            flag =deleteDirectory(files[i].absolutePath)
        if (!flag) break
    }
    // The result comes from this delete alone. A directory that still holds children cannot be
    // deleted, so an earlier failure still returns false.
    return dirFile.delete()
}


fun isNetworkConnected(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network, activeNetworkInfo is null and the result is false.
    return connectivityManager.activeNetworkInfo?.isAvailable ?:false
}


/**
 * 判断是否超过次数
 */
fun isAdBeyondNum(
    appKey: String,
    position: String,
    mAdWatchList: MutableList<AdWatchBean>?,
    mAdWatchDao: AdWatchDao?
): Boolean {
    // Returns true only when the first record matching both position and appKey has already
    // reached its display_num limit. Otherwise that record's count goes up by one and is saved, so
    // each false result counts as one display. With a limit of 3 and a count of 2, the call
    // returns false and stores 3, and the next call returns true. With no list or no match, the
    // result is false and nothing is saved.
    var isBeyondNum = false
    if (mAdWatchList == null || mAdWatchList.size <= 0) {
        isBeyondNum = false
    } else {
        val list = ArrayList<AdWatchBean>()
        for (it in mAdWatchList) {
            if (it.position == position) {
                list.add(it)
            }
        }
        if (list.size == 0) {
            isBeyondNum = false
        } else {
            for (it in list) {
                if (it.ad_key == appKey) {
                    isBeyondNum = if (it.ad_display_num >= it.display_num) {
                        true
                    } else {
                        it.ad_display_num = it.ad_display_num + 1
                        if (mAdWatchDao != null) {
                            // The incremented object is the same one held in mAdWatchList, so the
                            // count in memory rises even when no DAO is given.
                            mAdWatchDao.insertAdWatch(it)
                        }
                        false
                    }
                    break
                }
            }
        }
    }
    return isBeyondNum
}

/**
 * One timestamp is shared by every caller in the process, so an accepted click anywhere blocks
 * isClick everywhere for EXIT_TIME milliseconds.
 */
private var EXIT_TIME: Long = 600
private var exitTime: Long = 0
fun isClick(): Boolean {
    var isClick = false
    // A call more than 600 ms after the last accepted one is accepted and restarts the window;
    // calls inside the window return false and leave it unchanged. If a click is accepted at
    // t=1000, a call at 1500 is rejected and a call at 1700 is accepted.
    if (System.currentTimeMillis() - exitTime > EXIT_TIME) {
        exitTime = System.currentTimeMillis()
        isClick = true
    }
    return isClick
}


fun getDeviceId(context: Context):String {
// Nothing is read until the stored agreement flag is true; before that, an empty string is
// returned.
if (SharedPreferencesTool.getSharedPreferencesBoolean("USER_PROTOCOL_IS_AGREE", false)) {
val imeiBuilder = StringBuilder()
imeiBuilder.append("a") //没有意义，防止没定义英文

try {
val wifiMan = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
val wifiInfo = wifiMan.connectionInfo
val macAddress = wifiInfo.macAddress
// Each identifier is appended with its tag only when it is present. Each read has its own try, so
// a refused permission or missing value drops only that part.
if (!macAddress.isNullOrEmpty()) {
imeiBuilder.append("wifi")
imeiBuilder.append(macAddress)
}
} catch (e: Exception) {
}

val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
try {
val deviceId = tm.deviceId
if (!deviceId.isNullOrEmpty()) {
imeiBuilder.append("imei")
imeiBuilder.append(deviceId)
}
} catch (e: Exception) {
}

try {
val serialNum = tm.simSerialNumber
if (!serialNum.isNullOrEmpty()) {
imeiBuilder.append("sn")
imeiBuilder.append(serialNum)
}
} catch (e: Exception) {
}
try {
// The Android ID gets the same "sn" tag as the SIM serial. With only a MAC and an Android ID
// available, the result is "a", then "wifi" and the MAC, then "sn" and the ID.
val androidId = Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
if (!androidId.isNullOrEmpty()) {
imeiBuilder.append("sn")
imeiBuilder.append(androidId)
}
} catch (e: Exception) {
}
LogTool.logD("DeviceIdLog", imeiBuilder.toString())
return imeiBuilder.toString()
}
return ""
}


/**
 * 通用解码
 */
fun decodeResponse(json: BaseResponse, java: Class<*>): Any? {
    // json must be a Des3Bean or the cast throws. Its data string is decoded by Des3Util, and Gson
    // maps the result to the given class. Null or empty data returns null.
    val des3Bean = json as Des3Bean
    var bean: Any? = null
    val data = des3Bean.data
    if (!data.isNullOrEmpty()) {
        val decode = Des3Util.decode(data)
        val gson = Gson()
        bean = gson.fromJson(decode, java)
    }
    return bean
}


/**
 * 是否调试模式
 */
fun isApkInDebug(): Boolean {
    return try {
        val info = MyApp.sMyApplication.applicationInfo
        // Tests the bit with value 2 in ApplicationInfo.flags. A nonzero result gives true, and
        // any exception gives false.
        0 != info.flags and 2
    } catch (e: Exception) {
        false
    }
}
