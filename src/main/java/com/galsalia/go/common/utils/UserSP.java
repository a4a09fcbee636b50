package com.galsalia.go.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galsalia.aiyou.app.App;

/**
 * The signed-in user's session and profile, kept in the private preferences file "go_user".
 */
public class UserSP {
    private static final String FILE = "go_user";
    private static final String TOKEN = "token";
    private static final String USER_TYPE = "user_type";
    private static final String AVATAR = "avatar";
    private static final String USERNAME = "username";
    private static final String USER_ID = "user_id";
    private static final String ONLY_ID = "only_id";
    private static final String USER_SIG = "user_sig";
    private static final String SERVICE_PHONE = "service_phone";
    private static final String JOIN_ONLINE_PLAY_LESSON_ID = "join_online_play_lesson_id";

    private static UserSP instance;
    private final SharedPreferences sp;
    private final Context app;

    private UserSP(Context context) {
        app = context;
        sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static synchronized UserSP get() {
        // a new Application (a new process, or each Robolectric test) reads its own preferences
        if (instance == null || instance.app != App.getContext()) {
            instance = new UserSP(App.getContext());
        }
        return instance;
    }

    private String read(String key) {
        return sp.getString(key, "");
    }

    private void write(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /** Forgets the session and profile (sign out). */
    public void clearUser() {
        sp.edit().clear().apply();
    }

    public String getToken() {
        return read(TOKEN);
    }

    public void setToken(String token) {
        write(TOKEN, token);
    }

    public String getUserType() {
        return read(USER_TYPE);
    }

    public void setUserType(String userType) {
        write(USER_TYPE, userType);
    }

    public void setAvatar(String avatar) {
        write(AVATAR, avatar);
    }

    public String getUsername() {
        return read(USERNAME);
    }

    public void setUsername(String username) {
        write(USERNAME, username);
    }

    public String getUserId() {
        return read(USER_ID);
    }

    public void setUserId(String userId) {
        write(USER_ID, userId);
    }

    public String getOnlyId() {
        return read(ONLY_ID);
    }

    public void setOnlyId(String onlyId) {
        write(ONLY_ID, onlyId);
    }

    public String getUserSig() {
        return read(USER_SIG);
    }

    public void setUserSig(String userSig) {
        write(USER_SIG, userSig);
    }

    public String getServicePhone() {
        return read(SERVICE_PHONE);
    }

    public void setServicePhone(String servicePhone) {
        write(SERVICE_PHONE, servicePhone);
    }

    public String getIsJoinOnlinePlayLessionId() {
        return read(JOIN_ONLINE_PLAY_LESSON_ID);
    }

    public void setIsJoinOnlinePlayLessionId(String lessonId) {
        write(JOIN_ONLINE_PLAY_LESSON_ID, lessonId);
    }
}
