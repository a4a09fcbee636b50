/*
 * A shared instance creates the BaseSingEngine on the first start, with the app context, and keeps
 * it. The listener may be set before or after that: it is stored and handed to the engine when it
 * is created, or set on the engine directly once it exists. Each start builds a request from the
 * reference text and the user id, points the engine at the WAV file and starts it.
 */
package com.galsalia.aiyou.util;

import android.text.TextUtils;

import com.galsalia.aiyou.app.App;
import com.galsalia.go.common.utils.UserSP;
import com.xs.BaseSingEngine;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The one speech-evaluation engine of the app. A recorded WAV file is scored against the text
 * read (a single word is scored as a word, anything longer as a sentence, on a 0-100 scale);
 * the engine's result goes to the listener set last (onResult, then onEnd).
 */
public class EngineUtil {

    private static final String CORE_WORD = "en.word.score";
    private static final String CORE_SENTENCE = "en.sent.score";
    private static final int RANK = 100;

    private static final EngineUtil INSTANCE = new EngineUtil();

    private BaseSingEngine engine;
    private BaseSingEngine.OnRealTimeResultListener listener;

    private EngineUtil() {
    }

    public static EngineUtil get() {
        return INSTANCE;
    }

    public void setListener(BaseSingEngine.OnRealTimeResultListener listener) {
        this.listener = listener;
        if (engine != null) {
            engine.setListener(listener);
        }
    }

    /**
     * Scores the recording at wavPath against refText. standardAudio is the address of the
     * model reading, passed along with the request.
     */
    public void start(String refText, String wavPath, String standardAudio) {
        if (engine == null) {
            engine = BaseSingEngine.newInstance(App.getContext());
            engine.setListener(listener);
        }
        String text = refText == null ? "" : refText.trim();
        try {
            JSONObject request = new JSONObject();
            // After trimming, a space decides the type: "apple" is scored as a word and "an apple"
            // as a sentence. A null text becomes "" and a word request.
            request.put("coreType", text.contains(" ") ? CORE_SENTENCE : CORE_WORD);
            request.put("refText", text);
            request.put("rank", RANK);
            // The model reading is sent only when one is given.
            if (!TextUtils.isEmpty(standardAudio)) {
                request.put("refAudio", standardAudio);
            }
            String userId = UserSP.get().getUserId();
            // Without a stored user id the request goes out as "guest".
            engine.setStartCfg(engine.buildStartJson(TextUtils.isEmpty(userId) ? "guest" : userId, request));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The path is set before start so the engine reads that recording.
        engine.setWavPath(wavPath);
        engine.start();
    }

    /**
     * Ends the evaluation in progress, if any.
     */
    public void stop() {
        if (engine != null) {
            engine.stop();
        }
    }
}
