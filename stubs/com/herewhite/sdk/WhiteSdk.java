// Stand-in for the herewhite (netless) whiteboard SDK (not obtainable here): joins a room or creates a replay player. A room needs a uuid and a token; it then goes connecting -> connected and the promise gets the Room, all on the main thread.
package com.herewhite.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.SDKError;
import com.herewhite.sdk.domain.PlayerConfiguration;

public class WhiteSdk {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final WhiteboardView view;
    private final WhiteSdkConfiguration configuration;

    public WhiteSdk(WhiteboardView view, Context context, WhiteSdkConfiguration configuration) {
        this.view = view;
        this.configuration = configuration;
    }

    /**
     * This stub opens no connection: any non-empty uuid and token are accepted and the room
     * connects at once, while the SDK checks them against the whiteboard service before
     * connecting.
     */
    public void joinRoom(RoomParams params, AbstractRoomCallbacks callbacks, Promise<Room> promise) {
        MAIN.post(() -> {
            if (params == null || TextUtils.isEmpty(params.getUuid()) || TextUtils.isEmpty(params.getRoomToken())) {
                if (promise != null) promise.catchEx(new SDKError("room uuid and room token are required"));
                return;
            }
            Room room = new Room(params, view, callbacks);
            if (callbacks != null) callbacks.onPhaseChanged(RoomPhase.connecting);
            if (callbacks != null) callbacks.onPhaseChanged(RoomPhase.connected);
            if (promise != null) promise.then(room);
        });
    }

    public void createPlayer(PlayerConfiguration configuration, AbstractPlayerEventListener listener, Promise<Player> promise) {
        MAIN.post(() -> {
            if (configuration == null || TextUtils.isEmpty(configuration.getRoom()) || TextUtils.isEmpty(configuration.getRoomToken())) {
                if (promise != null) promise.catchEx(new SDKError("room uuid and room token are required"));
                return;
            }
            if (configuration.getDuration() != null && configuration.getDuration() < 0) {
                if (promise != null) promise.catchEx(new SDKError("duration is negative"));
                return;
            }
            if (promise != null) promise.then(new Player(configuration, view, listener));
        });
    }
}
