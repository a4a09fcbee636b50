// Stand-in for the Tencent IM SDK (only native builds are served; not usable here): an in-memory IM inside this process. Each TIMManager is one client; getInstance() is the app's, openSession() makes another (e.g. a second user in a test). login(id, sig) needs both non-empty and signs out any other client logged in as the same id (its status listener gets onForceOffline). Sent messages are stored in the sender's and each receiver's conversation (C2C: the peer; Group: every member, senders and joiners become members) and handed to the message listeners of receivers who are logged in. Every callback runs on the main thread.
package com.tencent.imsdk;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TIMManager {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** user id -> the client logged in as that user */
    static final Map<String, TIMManager> ONLINE = new HashMap<>();
    /** user id -> "type/peer" -> conversation */
    static final Map<String, Map<String, TIMConversation>> STORE = new HashMap<>();
    /** group id -> member ids */
    static final Map<String, Set<String>> GROUPS = new HashMap<>();
    private static final TIMManager INSTANCE = new TIMManager();

    private final List<TIMMessageListener> listeners = new ArrayList<>();
    private TIMUserConfig userConfig = new TIMUserConfig();
    private TIMSdkConfig sdkConfig;
    private String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Another client in this process (not the app's), e.g. for a test playing a second user. */
    public static TIMManager openSession() {
        return new TIMManager();
    }

    /**
     * The context is ignored, the config is only kept, and the result is always true, whereas the
     * SDK's init can report failure by returning false.
     */
    public boolean init(Context context, TIMSdkConfig config) {
        sdkConfig = config;
        return true;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config != null ? config : new TIMUserConfig();
    }

    public void addMessageListener(TIMMessageListener listener) {
        synchronized (TIMManager.class) {
            if (listener != null && !listeners.contains(listener)) listeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        synchronized (TIMManager.class) {
            listeners.remove(listener);
        }
    }

    public String getLoginUser() {
        return loginUser;
    }

    /**
     * Any non-empty userSig is accepted here, whereas the SDK has the IM server check the sig and
     * fails the login when it is invalid or expired.
     */
    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            post(() -> callBack.onError(6017, "identifier or userSig is empty"));
            return;
        }
        synchronized (TIMManager.class) {
            if (loginUser != null && ONLINE.get(loginUser) == this) ONLINE.remove(loginUser);
            final TIMManager other = ONLINE.get(identifier);
            if (other != null && other != this) {
                other.loginUser = null;
                final TIMUserStatusListener l = other.userConfig.getUserStatusListener();
                if (l != null) MAIN.post(l::onForceOffline);
            }
            loginUser = identifier;
            ONLINE.put(identifier, this);
        }
        post(callBack::onSuccess);
    }

    public void logout(TIMCallBack callBack) {
        synchronized (TIMManager.class) {
            if (loginUser != null && ONLINE.get(loginUser) == this) ONLINE.remove(loginUser);
            loginUser = null;
        }
        post(callBack::onSuccess);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        synchronized (TIMManager.class) {
            return conversation(loginUser == null ? "" : loginUser, type, peer);
        }
    }

    static TIMConversation conversation(String user, TIMConversationType type, String peer) {
        Map<String, TIMConversation> mine = STORE.get(user);
        if (mine == null) STORE.put(user, mine = new LinkedHashMap<>());
        String key = type.name() + "/" + peer;
        TIMConversation c = mine.get(key);
        if (c == null) mine.put(key, c = new TIMConversation(user, type, peer));
        return c;
    }

    static Set<String> members(String groupId) {
        Set<String> m = GROUPS.get(groupId);
        if (m == null) GROUPS.put(groupId, m = new LinkedHashSet<>());
        return m;
    }

    static void send(TIMConversation conv, TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        synchronized (TIMManager.class) {
            if (ONLINE.get(conv.owner) == null) {
                post(() -> cb.onError(6014, "not logged in"));
                return;
            }
            if (msg == null || msg.getElementCount() == 0) {
                post(() -> cb.onError(6004, "message has no elements"));
                return;
            }
            for (TIMElem e : msg.elements()) {
                if (e instanceof TIMImageElem) {
                    TIMImageElem ie = (TIMImageElem) e;
                    File f = ie.getPath() == null ? null : new File(ie.getPath());
                    if (f == null || !f.isFile()) {
                        post(() -> cb.onError(6004, "image file not found: " + ie.getPath()));
                        return;
                    }
                    ie.getImageList().clear();
                    ie.getImageList().add(new TIMImage(Uri.fromFile(f).toString(), f.length()));
                }
            }
            msg.sender = conv.owner;
            msg.timestamp = System.currentTimeMillis() / 1000;
            msg.self = true;
            msg.conversation = conv;
            conv.messages.add(msg);
            Set<String> to;
            if (conv.getType() == TIMConversationType.Group) {
                to = members(conv.getPeer());
                to.add(conv.owner);
            } else {
                to = Collections.singleton(conv.getPeer());
            }
            for (String user : to) {
                if (user.equals(conv.owner)) continue;
                TIMConversation rc = conversation(user, conv.getType(),
                        conv.getType() == TIMConversationType.C2C ? conv.owner : conv.getPeer());
                TIMMessage copy = msg.copyFor(rc);
                rc.messages.add(copy);
                rc.unread++;
                TIMManager client = ONLINE.get(user);
                if (client != null) client.deliver(copy);
            }
        }
        post(() -> cb.onSuccess(msg));
    }

    private void deliver(TIMMessage msg) {
        MAIN.post(() -> {
            List<TIMMessageListener> ls;
            synchronized (TIMManager.class) {
                ls = new ArrayList<>(listeners);
            }
            List<TIMMessage> list = new ArrayList<>();
            list.add(msg);
            for (TIMMessageListener l : ls) if (l.onNewMessages(list)) break;
        });
    }

    static void post(Runnable r) {
        MAIN.post(r);
    }
}
