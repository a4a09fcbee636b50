// Stand-in for the com.xs speech scoring SDK (not obtainable here): the engine's interface and
// its callbacks; newInstance gives the stand-in engine (SingEngine).
package com.xs;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseSingEngine {
    protected OnRealTimeResultListener listener;

    public static BaseSingEngine newInstance(Context context) {
        return new SingEngine();
    }

    public void setListener(OnRealTimeResultListener listener) {
        this.listener = listener;
    }

    /** {"app": {"userId": userId}, "request": request}; request holds coreType, refText, rank. */
    public JSONObject buildStartJson(String userId, JSONObject request) throws JSONException {
        return new JSONObject().put("app", new JSONObject().put("userId", userId)).put("request", request);
    }

    public abstract void setStartCfg(JSONObject cfg);

    public abstract void setWavPath(String wavPath);

    public abstract void start();

    public abstract void stop();

    /**
     * SingEngine calls only onBegin, onResult and onEnd. The volume, VAD, buffer, ready and
     * playback callbacks never fire, since nothing is recorded.
     */
    public interface OnRealTimeResultListener {
        void onResult(JSONObject result);

        void onEnd(int code, String msg);

        void onBegin();

        void onUpdateVolume(int volume);

        void onFrontVadTimeOut();

        void onBackVadTimeOut();

        void onRecordingBuffer(byte[] buffer, int length);

        void onRecordLengthOut();

        void onReady();

        void onPlayCompeleted();

        void onRecordStop();

        void onRealTimeEval(JSONObject result);
    }
}
