/*
 * Converts between date strings, epoch milliseconds and calendar fields using SimpleDateFormat and
 * Calendar in the device's default time zone and locale. The parsing functions other than
 * getMillis swallow parse errors and fall back to a default instant instead of failing:
 * getWeekDayList uses epoch 0, while getWeekOfYear, getMonth and getYear use the current time.
 */
package com.melnelix.zhuoyuenovel.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * One day in milliseconds, 86,400,000; multiples up to six days stay within Int range before being
 * added to the Long timestamp.
 */
private var M24HOURMS = 24 * 60 * 60 * 1000

/**
 * 用于获取今天一整周的起始日期
 */
fun getWeekDayList(date: String, formatSrt: String): List<Long> {
    val weekDays = mutableListOf<Long>()
    var now: Long = 0
    try {
        now = getMillis(date, formatSrt)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    val weekInt = Calendar.getInstance().let {
        it.timeInMillis = now
        it.get(Calendar.DAY_OF_WEEK)
    }
    // 距本周周一的天数，周日算作本周最后一天
    val mondayMillis = now - M24HOURMS * ((weekInt + 5) % 7)
    for (i in 0..6) {
        weekDays.add(mondayMillis + M24HOURMS * i)
    }
    return weekDays
}

/**
 * 日期格式转时间戳
 */
@Throws(ParseException::class)
fun getMillis(time: String, formatSrt: String): Long {
    // Parses in the default time zone, so the same string yields different millis on devices in
    // different zones; unparsable input throws to the caller.
    val format = SimpleDateFormat(formatSrt).parse(time)
    return format.time
}

/**
 * 时间戳转日期格式
 */
fun formatDate(date: Long?, format: String): String {
    return SimpleDateFormat(format).format(date)
}

/**
 * 获取当前日期所属的周
 */
fun getWeekOfYear(today: String): Int {
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    val cal = Calendar.getInstance()
    try {
        val date = sdf.parse(today)
        //中国一周从周一开始
        cal.firstDayOfWeek = Calendar.MONDAY
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        cal.time = date
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return cal.get(Calendar.WEEK_OF_YEAR)
}

/**
 * 获取月份
 */
fun getMonth(today: String): Int {
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    val cal = Calendar.getInstance()
    try {
        val date = sdf.parse(today)
        //中国一周从周一开始
        cal.firstDayOfWeek = Calendar.MONDAY
        cal.time = date
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Calendar.MONTH is zero-based, so +1 returns 1..12.
    return cal.get(Calendar.MONTH) + 1
}

/**
 * 获取年
 */
fun getYear(today: String): Int {
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    val cal = Calendar.getInstance()
    try {
        val date = sdf.parse(today)
        //中国一周从周一开始
        cal.firstDayOfWeek = Calendar.MONDAY
        cal.time = date
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return cal.get(Calendar.YEAR)
}

/**
 * 获取当月的最后一天
 */
fun getMonthLastDay(year: Int, month: Int): Int {
    var cal: Calendar = Calendar.getInstance()
    cal.set(Calendar.YEAR, year)
    // Converts the 1-based month argument to Calendar's zero-based MONTH.
    cal.set(Calendar.MONTH, (month - 1))
    cal.set(Calendar.DAY_OF_MONTH, 1)
    // roll changes only the day field and wraps within the month, so day 1 rolled back by one
    // becomes the last day without moving to the previous month, e.g. 29 for a leap-year February.
    cal.roll(Calendar.DATE, -1)
    return cal.get(Calendar.DAY_OF_MONTH)
}
