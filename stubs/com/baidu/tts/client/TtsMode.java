// Stand-in for the Baidu TTS SDK (com.baidu.tts), which no registry serves: the engine mode passed to initTts.
package com.baidu.tts.client;

/**
 * Only MIX exists here; the SDK's enum also has ONLINE.
 */
public enum TtsMode {
    MIX
}
