package com.melnelix.zhuoyuenovel.bookcase.page.util;

import java.io.File;

/**
 * 阅读相关的常量
 */
public class Constant {
    /**
     * 书籍缓存的根目录，以分隔符结尾：书籍目录为 BOOK_CACHE_PATH + bookId
     */
    public static final String BOOK_CACHE_PATH = FileUtils.getCachePath() + File.separator
            + "book_cache" + File.separator;
}
