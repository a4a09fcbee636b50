// Stand-in for the Tencent IM SDK (only native builds are served; not usable here): friends and profiles of the in-memory IM, for the app's client.
package com.tencent.imsdk;

import android.text.TextUtils;

import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
    private static final Map<String, Set<String>> FRIENDS = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /**
     * The friend is added at once and only to the caller's own set, whereas the SDK follows the
     * other user's add-friend setting, which can leave the request pending.
     */
    public void addFriend(TIMFriendRequest request, TIMValueCallBack<TIMFriendResult> callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user == null) {
            TIMManager.post(() -> callBack.onError(6014, "not logged in"));
            return;
        }
        String other = request.getIdentifier();
        final TIMFriendResult result;
        synchronized (TIMManager.class) {
            if (TextUtils.isEmpty(other) || other.equals(user)) {
                result = new TIMFriendResult(other, 30525, "invalid friend");
            } else {
                Set<String> mine = FRIENDS.get(user);
                if (mine == null) FRIENDS.put(user, mine = new LinkedHashSet<>());
                result = mine.add(other) ? new TIMFriendResult(other, 0, "") : new TIMFriendResult(other, 30515, "already friends");
            }
        }
        TIMManager.post(() -> callBack.onSuccess(result));
    }

    public void getSelfProfile(TIMValueCallBack<TIMUserProfile> callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user == null) TIMManager.post(() -> callBack.onError(6014, "not logged in"));
        else TIMManager.post(() -> callBack.onSuccess(new TIMUserProfile(user)));
    }

    /**
     * forceUpdate is ignored here, whereas the SDK uses it to choose between its local profile
     * cache and the server.
     */
    public void getUsersProfile(List<String> users, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        List<TIMUserProfile> profiles = new ArrayList<>();
        for (String u : users) if (!TextUtils.isEmpty(u)) profiles.add(new TIMUserProfile(u));
        TIMManager.post(() -> callBack.onSuccess(profiles));
    }
}
