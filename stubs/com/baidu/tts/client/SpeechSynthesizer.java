// Stand-in for the Baidu TTS SDK (com.baidu.tts), which no registry serves: an engine that plays no audio but paces and reports each utterance.
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A speech engine without audio. initTts succeeds when the text and speech model files named by
 * the parameters exist. Every text given to speak/batchSpeak is queued and "spoken" in order, one
 * character per step at a pace set by PARAM_SPEED, reporting onSynthesizeStart, onSynthesizeFinish,
 * onSpeechStart, onSpeechProgressChanged per character, then onSpeechFinish, all on the main thread.
 * pause holds the current utterance and resume goes on with it; a speak or batchSpeak while paused
 * replaces what was held and plays the new texts. stop drops the queue, and release drops everything
 * and needs initTts again.
 */
public class SpeechSynthesizer {
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";
    public static final String PARAM_SPEED = "speed";
    public static final String PARAM_VOLUME = "volume";
    public static final String PARAM_PITCH = "pitch";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_HIGH_SPEED_SYNTHESIZE_WIFI = "high_speed_synthesize_wifi";

    private static final int RESULT_OK = 0;
    private static final int ERROR_NOT_INITIALISED = -1;
    private static final int ERROR_MODEL_FILE = -2;
    private static final int DEFAULT_SPEED = 5;

    private static SpeechSynthesizer sInstance;

    /**
     * Every event is posted to the main thread here, while the SDK calls its listener on its own
     * worker threads.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Runnable mStep = this::step;
    private final Map<String, String> mParams = new HashMap<>();
    private final ArrayDeque<Utterance> mQueue = new ArrayDeque<>();
    private Context mContext;
    private String mAppId;
    private SpeechSynthesizerListener mListener;
    private boolean mInitialised;
    private boolean mPaused;
    private boolean mStepPending;
    private Utterance mCurrent;
    private int mSpoken;
    private int mNextUtteranceId;

    private SpeechSynthesizer() {
    }

    public static synchronized SpeechSynthesizer getInstance() {
        if (sInstance == null) {
            sInstance = new SpeechSynthesizer();
        }
        return sInstance;
    }

    public synchronized Context getContext() {
        return mContext;
    }

    public synchronized void setContext(Context context) {
        mContext = context;
    }

    /**
     * The id is stored but never read by this stub; the SDK uses it to identify the app.
     */
    public synchronized int setAppId(String appId) {
        mAppId = appId;
        return RESULT_OK;
    }

    public synchronized void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        mListener = listener;
    }

    public synchronized int setParam(String key, String value) {
        mParams.put(key, value);
        return RESULT_OK;
    }

    /**
     * Switches to the given models, which must both exist.
     */
    public synchronized int loadModel(String textModelFile, String speechModelFile) {
        if (!fileExists(textModelFile) || !fileExists(speechModelFile)) {
            return ERROR_MODEL_FILE;
        }
        mParams.put(PARAM_TTS_TEXT_MODEL_FILE, textModelFile);
        mParams.put(PARAM_TTS_SPEECH_MODEL_FILE, speechModelFile);
        return RESULT_OK;
    }

    /**
     * The mode argument is ignored and only the two model files decide success, while the SDK
     * chooses its engine by the mode.
     */
    public synchronized int initTts(TtsMode mode) {
        mInitialised = fileExists(mParams.get(PARAM_TTS_TEXT_MODEL_FILE))
                && fileExists(mParams.get(PARAM_TTS_SPEECH_MODEL_FILE));
        return mInitialised ? RESULT_OK : ERROR_MODEL_FILE;
    }

    public synchronized int speak(String text) {
        Utterance utterance = new Utterance(text, String.valueOf(mNextUtteranceId++));
        return enqueue(Collections.singletonList(utterance));
    }

    public synchronized int batchSpeak(List<SpeechSynthesizeBag> bags) {
        Utterance[] utterances = new Utterance[bags.size()];
        for (int i = 0; i < utterances.length; i++) {
            SpeechSynthesizeBag bag = bags.get(i);
            String utteranceId = bag.getUtteranceId() != null
                    ? bag.getUtteranceId() : String.valueOf(mNextUtteranceId++);
            utterances[i] = new Utterance(bag.getText(), utteranceId);
        }
        return enqueue(Arrays.asList(utterances));
    }

    public synchronized int pause() {
        mPaused = true;
        cancelStep();
        return RESULT_OK;
    }

    public synchronized int resume() {
        if (mPaused) {
            mPaused = false;
            scheduleStep(0);
        }
        return RESULT_OK;
    }

    /**
     * Stops speaking and drops the queue; the engine stays initialised for the next texts.
     */
    public synchronized int stop() {
        cancelStep();
        mQueue.clear();
        mCurrent = null;
        mPaused = false;
        return RESULT_OK;
    }

    /**
     * Stops speaking and drops the queue, the listener and the initialisation.
     */
    public synchronized int release() {
        stop();
        mInitialised = false;
        mListener = null;
        return RESULT_OK;
    }

    private int enqueue(List<Utterance> utterances) {
        if (!mInitialised) {
            // Errors are reported on the main thread like every other event.
            for (Utterance utterance : utterances) {
                mMainHandler.post(() -> reportError(utterance.id));
            }
            return ERROR_NOT_INITIALISED;
        }
        if (mPaused) {
            mPaused = false;
            mQueue.clear();
            mCurrent = null;
            cancelStep();
        }
        mQueue.addAll(utterances);
        if (!mStepPending) {
            scheduleStep(0);
        }
        return RESULT_OK;
    }

    /**
     * One step of speech, on the main thread. The next step is scheduled before the listener is
     * called, so a listener that pauses, releases or queues more text sees a consistent state.
     */
    private synchronized void step() {
        mStepPending = false;
        if (mPaused) {
            return;
        }
        SpeechSynthesizerListener listener = mListener;
        if (mCurrent == null) {
            mCurrent = mQueue.poll();
            if (mCurrent == null) {
                return;
            }
            mSpoken = 0;
            String utteranceId = mCurrent.id;
            scheduleStep(mCurrent.text.isEmpty() ? 0 : millisPerCharacter());
            if (listener != null) {
                listener.onSynthesizeStart(utteranceId);
                listener.onSynthesizeFinish(utteranceId);
                listener.onSpeechStart(utteranceId);
            }
        } else if (mSpoken < mCurrent.text.length()) {
            int progress = ++mSpoken;
            String utteranceId = mCurrent.id;
            scheduleStep(progress < mCurrent.text.length() ? millisPerCharacter() : 0);
            if (listener != null) {
                listener.onSpeechProgressChanged(utteranceId, progress);
            }
        } else {
            String utteranceId = mCurrent.id;
            mCurrent = null;
            scheduleStep(0);
            if (listener != null) {
                listener.onSpeechFinish(utteranceId);
            }
        }
    }

    private synchronized void reportError(String utteranceId) {
        if (mListener != null) {
            mListener.onError(utteranceId, new SpeechError(ERROR_NOT_INITIALISED, "engine not initialised"));
        }
    }

    private void scheduleStep(long delayMillis) {
        mMainHandler.removeCallbacks(mStep);
        mMainHandler.postDelayed(mStep, delayMillis);
        mStepPending = true;
    }

    private void cancelStep() {
        mMainHandler.removeCallbacks(mStep);
        mStepPending = false;
    }

    /**
     * PARAM_SPEED runs from 0 to 15 (default 5): 400 ms a character at 0, 200 ms at 5, 100 ms at 15.
     */
    private long millisPerCharacter() {
        int speed;
        try {
            speed = Integer.parseInt(mParams.get(PARAM_SPEED));
        } catch (NumberFormatException e) {
            speed = DEFAULT_SPEED;
        }
        speed = Math.max(0, Math.min(15, speed));
        return 2000L / (speed + 5);
    }

    private static boolean fileExists(String path) {
        return path != null && new File(path).isFile();
    }

    private static final class Utterance {
        final String text;
        final String id;

        Utterance(String text, String id) {
            this.text = text;
            this.id = id;
        }
    }
}
