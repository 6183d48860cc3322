/*
 * Resolves the app's private storage root and creates the folders and empty files that the chapter
 * cache writes into.
 */
package com.melnelix.zhuoyuenovel.bookcase.page.util;

import android.content.Context;

import com.melnelix.zhuoyuenovel.base.MyApp;
import com.melnelix.zhuoyuenovel.utils.CommonExtKt;

import java.io.File;
import java.io.IOException;

/**
 * 章节缓存文件的工具类
 */
public class FileUtils {
    //章节缓存文件的后缀
    public static final String SUFFIX_NB = ".nb";

    /**
     * 应用私有的存储目录，书籍缓存放在它下面
     * The files dir is used rather than the cache dir, so the system does not drop the chapters
     * the user has downloaded for offline reading.
     */
    public static String getCachePath() {
        // Reads MyApp.sMyApplication directly; Constant builds BOOK_CACHE_PATH from this when it
        // is first loaded, so the application must already be set by then.
        Context context = MyApp.sMyApplication;
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * 获取文件夹，不存在时创建
     */
    public static File getFolder(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            // mkdirs also creates missing parents; its result is not checked, so the returned
            // folder may still not exist.
            file.mkdirs();
        }
        return file;
    }

    /**
     * 获取文件，不存在时连同上级目录一起创建
     */
    public static synchronized File getFile(String filePath) {
        File file = new File(filePath);
        try {
            // The method is synchronized so two threads asking for the same new file do not race
            // between exists and createNewFile.
            if (!file.exists()) {
                getFolder(file.getParent());
                file.createNewFile();
            }
        } catch (IOException e) {
            // The File is returned even when creation failed, so callers see the problem only when
            // they use it.
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 删除文件夹（包括其中的全部内容）
     */
    public static void deleteFile(String filePath) {
        CommonExtKt.deleteDirectory(filePath);
    }
}
