// Stand-in for the Baidu speech SDK's SpeechSynthesizer (com.baidu.tts.client). The engine and
// its licence cannot be had: auth() is the licence check and always refuses, so the engine is
// never started, and initTts/speak answer with an error code.
package com.baidu.tts.client;

import android.content.Context;

import com.baidu.tts.answer.auth.AuthInfo;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";

    /** Returned by the calls an unlicensed engine cannot carry out. */
    private static final int ERROR_NOT_AUTHORIZED = -1;

    private static SpeechSynthesizer instance;

    /**
     * The context and listener are stored but never used, so the listener gets no callback here,
     * unlike the SDK, which reports synthesis progress and errors to it.
     */
    private Context context;
    private SpeechSynthesizerListener listener;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setAppId(String appId) {
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        return 0;
    }

    /**
     * Ignores the key and value and returns 0.
     */
    public int setParam(String key, String value) {
        return 0;
    }

    public AuthInfo auth(TtsMode mode) {
        return new AuthInfo(false);
    }

    public int initTts(TtsMode mode) {
        return ERROR_NOT_AUTHORIZED;
    }

    public int speak(String text) {
        return ERROR_NOT_AUTHORIZED;
    }

    public int stop() {
        return 0;
    }
}
