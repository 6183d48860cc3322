// Stand-in for the Baidu TTS SDK (com.baidu.tts), which no registry serves: its file helper.
package com.baidu.tts.tools;

import java.io.File;

public class FileTools {

    /**
     * @return true when the file was deleted
     */
    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
