/*
 * Formats a time in epoch milliseconds as text using a pattern the caller gives.
 */
package com.melnelix.zhuoyuenovel.bookcase.page.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 把毫秒时间按 pattern 格式化，如 "yyyy-MM-dd'T'HH:mm:ss"
     */
    public static String dateConvert(long time, String pattern) {
        // A new formatter per call because SimpleDateFormat is not thread-safe; the default time
        // zone is used, and Locale.CHINA only changes localized fields such as month or weekday
        // names.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        return format.format(new Date(time));
    }
}
