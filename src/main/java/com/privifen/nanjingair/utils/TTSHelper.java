/*
 * Wraps a Baidu SpeechSynthesizer for speaking text and reports its state through OnCallBack.
 * Construction runs init, which sets the context, listener and credentials, authenticates in MIX
 * mode and, on success, initialises online TTS and enables speaking. speak works only after a
 * successful init. isSpeaking is set by speak and cleared when speech finishes, errors or stop is
 * called.
 */
package com.privifen.nanjingair.utils;

import android.content.Context;

import com.baidu.tts.answer.auth.AuthInfo;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

/**
 * tts
 */

public class TTSHelper {
    private Context context;
    private SpeechSynthesizer speechSynthesizer;
    private boolean isTTSEnabled = false;
    private boolean isSpeaking = false;
    private OnCallBack callBack;

    /**
     * Uses a callback whose methods do nothing, so callers need not supply one.
     */
    public TTSHelper(Context context) {
        this(context, new OnCallBack() {
            @Override
            public void onInitSucess() {

            }

            @Override
            public void onInitFailed() {

            }

            @Override
            public void onSpeaking() {

            }

            @Override
            public void onSpeakingCompleted() {

            }
        });
    }

    public TTSHelper(Context context, OnCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
        init();
    }

    public void init() {
        speechSynthesizer = SpeechSynthesizer.getInstance();

        speechSynthesizer.setContext(context);


        // Only finish and error change state; an error clears isSpeaking without any callback.
        speechSynthesizer.setSpeechSynthesizerListener(new SpeechSynthesizerListener() {

            @Override
            public void onSynthesizeStart(String s) {

            }

            @Override
            public void onSynthesizeDataArrived(String s, byte[] bytes, int i) {

            }

            @Override
            public void onSynthesizeFinish(String s) {

            }

            @Override
            public void onSpeechStart(String s) {

            }

            @Override
            public void onSpeechProgressChanged(String s, int i) {

            }

            @Override
            public void onSpeechFinish(String s) {
                if(callBack!=null)callBack.onSpeakingCompleted();
                isSpeaking = false;
            }

            @Override
            public void onError(String s, SpeechError speechError) {
                isSpeaking = false;
            }
        });

        speechSynthesizer.setAppId("YOUR_APP_ID");

        speechSynthesizer.setApiKey("YOUR_API_KEY", "YOUR_SECRET_KEY");


        AuthInfo authInfo = speechSynthesizer.auth(TtsMode.MIX);

        // Authentication decides isTTSEnabled; a failure lasts for this helper unless init is
        // called again.
        if (authInfo.isSuccess()) {
            speechSynthesizer.initTts(TtsMode.ONLINE);
            isTTSEnabled = true;
            if(callBack!=null)callBack.onInitSucess();
        } else {
            isTTSEnabled = false;
            if(callBack!=null)callBack.onInitFailed();
        }
    }


    private void initPrarm() {
        // 设置合成的音量
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, "5");
        // 设置合成的语速
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, "5");
        // 设置合成的语调
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_PITCH, "5");
        // 设置合成的说话人
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");
    }

    public void speak(String mesasge) {
        if (isTTSEnabled) {
            // The flag is set before speaking starts, and onSpeaking follows the speak call.
            isSpeaking = true;
            speechSynthesizer.speak(mesasge);
            if(callBack!=null)callBack.onSpeaking();
        } else {
            // With TTS disabled nothing is spoken, and each call reports onInitFailed again.
            if(callBack!=null)callBack.onInitFailed();
        }
    }

    public SpeechSynthesizer getSpeechSynthesizer() {
        return speechSynthesizer;
    }


    public void pause() {
    }

    public void stop() {
        // Stops without checking isTTSEnabled and clears the flag even if nothing was playing.
        speechSynthesizer.stop();
        isSpeaking = false;
    }

    public boolean isSpeaking() {
        return isSpeaking;
    }

    /**
     * Notifications from this helper: init reports success or failure, speak reports speaking or,
     * when disabled, failure again, and the listener reports completion.
     */
    public interface OnCallBack {
        void onInitFailed();

        void onInitSucess();
        
        void onSpeaking();

        void onSpeakingCompleted();
    }
}
