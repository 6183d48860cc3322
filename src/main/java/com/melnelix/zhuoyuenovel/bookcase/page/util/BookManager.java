/*
 * Disk-plus-memory store for chapter text. getBookFile hands out the file to write,
 * isChapterCached checks it, and getChapterContent reads it through a small least-recently-read
 * map. Getting a file through getBookFile evicts that chapter's memory copy, so the next read
 * picks up the new text.
 */
package com.melnelix.zhuoyuenovel.bookcase.page.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 书籍章节的本地缓存
 * Each chapter is a file BOOK_CACHE_PATH + bookId + "/" + title + ".nb", written by the presenter
 * through getBookFile. The text of the chapters read last is also kept in memory; clear() drops it,
 * for example after the book's files were deleted.
 */
public class BookManager {
    //内存中最多保留的章节数
    private static final int MAX_CACHE_COUNT = 10;

    /**
     * volatile so the double-checked getInstance never exposes a partly built instance to another
     * thread.
     */
    private static volatile BookManager sInstance;

    //最近读取的章节内容，key 为 bookId + "/" + title，按访问顺序淘汰最久未读的
    private final Map<String, String> mChapterCache = new LinkedHashMap<String, String>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, String> eldest) {
            return size() > MAX_CACHE_COUNT;
        }
    };

    public static BookManager getInstance() {
        // The outer check avoids locking once the instance exists; the inner one stops two threads
        // that both saw null from creating two instances.
        if (sInstance == null) {
            synchronized (BookManager.class) {
                if (sInstance == null) {
                    sInstance = new BookManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 章节的缓存文件，不存在时创建（空文件）
     * Callers write the chapter into it, so the copy kept in memory is dropped here.
     */
    public static File getBookFile(String bookId, String title) {
        // Evicting before handing out the file means a stale memory copy is not served after the
        // caller rewrites it.
        getInstance().remove(bookId, title);
        return FileUtils.getFile(getChapterPath(bookId, title));
    }

    /**
     * 章节是否已缓存
     * An empty file counts as not cached: getBookFile creates it before the text is written.
     */
    public static boolean isChapterCached(String bookId, String title) {
        File file = new File(getChapterPath(bookId, title));
        return file.exists() && file.length() > 0;
    }

    private static String getChapterPath(String bookId, String title) {
        // Example: bookId "42" and title "Chapter1" give BOOK_CACHE_PATH + "42/Chapter1.nb".
        return Constant.BOOK_CACHE_PATH + bookId + File.separator + title + FileUtils.SUFFIX_NB;
    }

    private static String getKey(String bookId, String title) {
        // Same as the path without the root and suffix, so one key maps to one file.
        return bookId + File.separator + title;
    }

    /**
     * 读取章节内容，未缓存时返回 null
     */
    public synchronized String getChapterContent(String bookId, String title) {
        // The whole method is synchronized because even get() reorders the access-ordered map.
        String key = getKey(bookId, title);
        String content = mChapterCache.get(key);
        if (content != null) {
            return content;
        }
        // Also returns null for an empty file, which getBookFile creates before any text is
        // written.
        if (!isChapterCached(bookId, title)) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(getChapterPath(bookId, title)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings and each line gets "\n" back, so "a\r\nb" becomes
                // "a\nb\n"; the text always ends with a newline.
                builder.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A failed read is not cached, so the next call tries the file again.
            return null;
        }
        content = builder.toString();
        // Only complete reads reach the map; a null result is never stored.
        mChapterCache.put(key, content);
        return content;
    }

    private synchronized void remove(String bookId, String title) {
        mChapterCache.remove(getKey(bookId, title));
    }

    /**
     * 清空内存中的章节内容
     */
    public synchronized void clear() {
        mChapterCache.clear();
    }
}
