/*
 * Runs text-to-speech reading as a started service that is driven by EventBus events and by taps
 * on the notification. A SpeechControlEvent with status 0 starts a reading session: the engine is
 * set up, a listener is attached that reports playback progress through SpeechViewEvent, and batch
 * speaking begins. Status 1 either moves on to the next batch of text or shuts reading down and
 * posts ExitListenEvent. Notification taps come in through onStartCommand and toggle pause and
 * resume. Destroying the service posts SpeechResetEvent.
 */
package com.melnelix.zhuoyuenovel.bookcase.page.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.baidu.tts.client.SpeechError
import com.baidu.tts.client.SpeechSynthesizerListener
import com.melnelix.zhuoyuenovel.bookcase.event.ExitListenEvent
import com.melnelix.zhuoyuenovel.bookcase.event.SpeechControlEvent
import com.melnelix.zhuoyuenovel.bookcase.event.SpeechResetEvent
import com.melnelix.zhuoyuenovel.bookcase.event.SpeechViewEvent
import com.melnelix.zhuoyuenovel.bookcase.page.voice.SpeechUtil
import com.melnelix.zhuoyuenovel.utils.eventBusRegister
import com.melnelix.zhuoyuenovel.utils.eventBusUnRegister
import com.melnelix.zhuoyuenovel.utils.LogTool

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SpeechService : Service() {

    /**
     * Binding is not supported, so callers can only start the service, never bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        // The service must be registered here, before any SpeechControlEvent is posted, or that
        // event is not delivered.
        eventBusRegister(this)
        LogTool.logD("SpeechService","onCreate")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        //粘性重启时 intent 可能为空
        val index = intent?.getIntExtra("NOTIFICATION", -1) ?: -1
        // Any extra other than -1 toggles playback. Speech that is reading gets paused, and
        // anything else gets resumed.
        if (index != -1) {
            if (SpeechUtil.isReading) SpeechUtil.pause()
            else SpeechUtil.resume()
        }
        // START_STICKY makes the system recreate the service after killing it, which leads to the
        // null-intent case handled above.
        return START_STICKY
    }

    override fun onDestroy() {
        eventBusUnRegister(this)
        // The reset event is posted only after this service has unsubscribed from the bus.
        EventBus.getDefault().post(SpeechResetEvent())
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSpeechControlEvent(speechControlEvent: SpeechControlEvent) {
        // Statuses other than 0 and 1 are ignored.
        when (speechControlEvent.status) {
            0 -> {
                SpeechUtil.initSpeech()
                //添加语音监听器
                SpeechUtil.sSpeechSynthesizer?.setSpeechSynthesizerListener(object : SpeechSynthesizerListener {
                    override fun onSynthesizeDataArrived(progress: String, data: ByteArray, utteranceId: Int) {}

                    //开始合成
                    override fun onSynthesizeStart(s: String) { LogTool.logD("SpeechSynthesizerListener", "准备开始合成,序列号:$s") }

                    //合成结束
                    override fun onSynthesizeFinish(utteranceId: String) { LogTool.logD("SpeechSynthesizerListener", "准备开始合成,序列号:$utteranceId") }

                    //播放开始
                    override fun onSpeechStart(utteranceId: String) {
                        LogTool.logD("SpeechSynthesizerListener", "播放开始回调, 序列号:$utteranceId")
                        // View status 0 tells subscribers which utterance has just started
                        // playing.
                        EventBus.getDefault().post(SpeechViewEvent(0, utteranceId))
                    }

                    override fun onSpeechProgressChanged(utteranceId: String, progress: Int) {}

                    //播放结束
                    override fun onSpeechFinish(utteranceId: String) {
                        LogTool.logD("SpeechSynthesizerListener", "播放结束回调, 序列号:$utteranceId")

                        // Only the utterance whose id is "end" posts view status 1. Finishing any
                        // other utterance is only logged.
                        if (utteranceId == "end") EventBus.getDefault().post(SpeechViewEvent(1, utteranceId))
                    }

                    override fun onError(utteranceId: String, speechError: SpeechError) {
                        LogTool.logD("SpeechSynthesizerListener","错误发生：" + speechError.description + "，错误编码："
                                + speechError.code + "，序列号:$utteranceId")
                    }
                })
                SpeechUtil.batchSpeak()
            }
            1 -> {
                // If isNext is true, speechList must be non-null or the !! throws. After the 500
                // ms pause, reading restarts at position 0 of the new list.
                if (speechControlEvent.isNext) {
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(500)//暂停后，过半秒再进行连续阅读
                        SpeechUtil.sPosition = 0
                        SpeechUtil.sTexts = speechControlEvent.speechList!!
                        SpeechUtil.batchSpeak()
                    }
                }else{
                    // The engine is released before ExitListenEvent goes out, so subscribers see
                    // reading already stopped.
                    SpeechUtil.release()
                    EventBus.getDefault().post(ExitListenEvent())
                }
            }
        }
    }
}
