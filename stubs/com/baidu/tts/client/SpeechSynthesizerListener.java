// Stand-in for the Baidu TTS SDK (com.baidu.tts), which no registry serves: the events of each utterance.
package com.baidu.tts.client;

public interface SpeechSynthesizerListener {
    void onSynthesizeStart(String utteranceId);

    /**
     * The stub never calls this, as it makes no audio; the SDK delivers audio data here.
     */
    void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress);

    void onSynthesizeFinish(String utteranceId);

    void onSpeechStart(String utteranceId);

    /**
     * @param progress number of characters of the utterance spoken so far
     */
    void onSpeechProgressChanged(String utteranceId, int progress);

    void onSpeechFinish(String utteranceId);

    void onError(String utteranceId, SpeechError error);
}
