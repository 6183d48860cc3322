/*
 * Wraps one Baidu SpeechSynthesizer for reading text aloud, keeping the engine, the playback flags
 * and a sentence queue in one shared object. initSpeech must run first: it reads the saved
 * credentials, speed and speaker from preferences, points the engine at offline model files when
 * the download folder has content, and starts it in mixed mode. Callers fill sTexts and set
 * sPosition, then batchSpeak queues every sentence from that index on; changeSpeed and
 * changeSpeaker stop playback and requeue from sPosition. release tears the engine down, so
 * initSpeech is needed again afterwards.
 */
package com.melnelix.zhuoyuenovel.bookcase.page.voice

import android.os.Environment
import android.util.Pair
import com.baidu.tts.client.SpeechSynthesizeBag
import com.baidu.tts.client.SpeechSynthesizer
import com.baidu.tts.client.TtsMode
import com.melnelix.zhuoyuenovel.base.MyApp
import com.melnelix.zhuoyuenovel.bookcase.page.util.NoticeUtil
import com.melnelix.zhuoyuenovel.bookcase.page.util.TTsDownloadUtil
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object SpeechUtil {
    /**
     * 默认
     */
    private var appKey = "YOUR_BAIDU_APP_KEY"
    private var appId = "YOUR_BAIDU_APP_ID"
    private var secretKey = "YOUR_BAIDU_SECRET_KEY"

    /**
     * isRead turns true when batch reading starts and false only in release, while isReading also
     * flips with pause and resume, so the pair tells a paused session apart from no session.
     */
    var isRead: Boolean = false
    var isReading: Boolean = false
    var sSpeechSynthesizer: SpeechSynthesizer? = null

    /*
     * 包含纯文本数据模型文件、男声和女声的模型文件共3个文件。
     * */
    // 本地文本模型文件 下载的资源文件名
    private val PATH_BD_DAT = MyApp.sMyApplication.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath + "/melnelixTTS"
    private val TEXT_NAME = "/text.dat"
    private val MODEL_MALE_NAME = "/male.dat"
    private val MODEL_FEMALE_NAME = "/female.dat"
    private val TEXT_FILE = PATH_BD_DAT + TEXT_NAME
    private val MALE_FILE = PATH_BD_DAT + MODEL_MALE_NAME
    private val FEMALE_FILE = PATH_BD_DAT + MODEL_FEMALE_NAME

    fun initSpeech() {
        appId = SharedPreferencesTool.getSharedPreferencesString("BAIDU_APP_ID") ?: "YOUR_BAIDU_APP_ID"
        appKey = SharedPreferencesTool.getSharedPreferencesString("BAIDU_APP_KEY") ?: "YOUR_BAIDU_APP_KEY"
        secretKey = SharedPreferencesTool.getSharedPreferencesString("BAIDU_APP_SECRET") ?: "YOUR_BAIDU_SECRET_KEY"
        sSpeechSynthesizer = SpeechSynthesizer.getInstance()
        sSpeechSynthesizer?.context = MyApp.sMyApplication
        sSpeechSynthesizer?.setAppId(appId)

        var iSpeed = SharedPreferencesTool.getSharedPreferencesInt("USER_PARAM_SPEED",5)
        var iSpeaker = SharedPreferencesTool.getSharedPreferencesInt("USER_PARAM_SPEAKER",1)
        // Offline models are set up only when this directory exists and lists at least one entry.
        val file = File(TTsDownloadUtil.getTEMP_FILE_NAME())
        if (file.exists() && file.isDirectory){
            val list = file.list()
            if (list.isNotEmpty()){
                sSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, TEXT_FILE)
                // A saved speaker of 0 picks the female model; any other value, including the
                // default 1, picks the male one.
                if (iSpeaker == 0){
                    sSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, FEMALE_FILE)
                    sSpeechSynthesizer?.loadModel(TEXT_FILE, FEMALE_FILE)
                }else{
                    sSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, MALE_FILE)
                    sSpeechSynthesizer?.loadModel(TEXT_FILE, MALE_FILE)
                }
            }
        }
        // Speed falls back to 5 when none is saved; volume and pitch are fixed.
        sSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_SPEED, iSpeed.toString())
        sSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_VOLUME, "10")
        sSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_PITCH, "5")
        sSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_HIGH_SPEED_SYNTHESIZE_WIFI)
        // Runs after every parameter above is set, so the engine starts with them.
        sSpeechSynthesizer?.initTts(TtsMode.MIX)
    }

    /**
     * 切换语速
     */
    fun changeSpeed(speed: Int){
        SharedPreferencesTool.putSharedPreferences("USER_PARAM_SPEED",speed)
        sSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_SPEED, speed.toString())
        // Stopping and re-running batchSpeak restarts from the sentence at sPosition, so the new
        // speed takes effect at once.
        sSpeechSynthesizer?.stop()
        // With an empty queue a speed change is only stored and applied to the next playback.
        if (sTexts.isNotEmpty()){
            batchSpeak()
        }
    }
    /**
     * 切换音色
     */
    fun changeSpeaker(speaker: Int){
        SharedPreferencesTool.putSharedPreferences("USER_PARAM_SPEAKER",speaker)
        // Playback is stopped before the speech model is swapped.
        sSpeechSynthesizer?.stop()
        if (speaker == 0){
            sSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, FEMALE_FILE)
            sSpeechSynthesizer?.loadModel(TEXT_FILE, FEMALE_FILE)
        }else{
            sSpeechSynthesizer?.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, MALE_FILE)
            sSpeechSynthesizer?.loadModel(TEXT_FILE, MALE_FILE)
        }
        // Restart waits 500 ms on the main thread after loading the new model before requeuing
        // from sPosition.
        CoroutineScope(Dispatchers.Main).launch {
            delay(500)
            if (sTexts.isNotEmpty()){
                batchSpeak()
            }
        }
    }
    /**
     * 朗读,传入要朗读的文字
     */
    fun speak(str: String) {
        // Speaks one string outside the queue and leaves both flags unchanged.
        sSpeechSynthesizer?.speak(str)
    }

    var sTexts: MutableList<String> = mutableListOf()
    /**
     * Starts at -1 and must be set to a valid index into sTexts before batchSpeak, which reads
     * from it directly.
     */
    var sPosition = -1
    fun batchSpeak() {
        if (sTexts.isNotEmpty() && sSpeechSynthesizer != null){
            isRead = true
            isReading = true
            var texts : MutableList<Pair<String, String>> = mutableListOf()
            // Each sentence's utterance id is its index, and the last is tagged "end"; with three
            // sentences and sPosition 1 the ids are "1" and "end".
            for (i in sPosition until sTexts.size){
                val text = sTexts[i]
                if (i == sTexts.size-1){
                    texts.add(Pair(text,"end"))
                }else{
                    texts.add(Pair(text,i.toString()))
                }
            }
            val bags: MutableList<SpeechSynthesizeBag> = mutableListOf()
            for (t in texts){
                var bag = SpeechSynthesizeBag()
                bag.text = t.first
                if (t.second != null){
                    bag.utteranceId = t.second
                }
                bags.add(bag)
            }
            // The whole remaining list is handed to the engine in one call.
            sSpeechSynthesizer?.batchSpeak(bags)
        }
    }

    /**
     * 暂停
     */
    fun pause() {
        // Only isReading is cleared, so isRead still marks the session as active.
        isReading = false
        sSpeechSynthesizer?.pause()
        NoticeUtil.setMusicNotification()

    }

    /**
     * 暂停后恢复
     */
    fun resume() {
        isReading = true
        sSpeechSynthesizer?.resume()
        NoticeUtil.setMusicNotification()
    }

    /**
     * 释放资源
     */
    fun release() {
        // Nulling the engine turns later calls into no-ops until initSpeech runs again; sPosition
        // is left as it was.
        isReading = false
        isRead = false
        sSpeechSynthesizer?.release()
        sSpeechSynthesizer = null
        sTexts.clear()
    }

}
