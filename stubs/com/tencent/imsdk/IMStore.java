// Stand-in for the Tencent IM SDK (only native builds are served; not usable here): access to
// the in-memory message store for the stand-in's ext and TUIKit classes, and the app server's side of
// the IM (accounts, class groups, class messages) for the backend replacement (not an SDK class).
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class IMStore {
    private IMStore() {
    }

    public static List<TIMMessage> messages(TIMConversation c) {
        return c.messages;
    }

    public static void clearUnread(TIMConversation c) {
        synchronized (TIMManager.class) {
            c.unread = 0;
        }
    }

    /** The user's conversations that hold messages, latest message first. */
    public static List<TIMConversation> conversations(String user) {
        List<TIMConversation> out = new ArrayList<>();
        synchronized (TIMManager.class) {
            Map<String, TIMConversation> mine = user == null ? null : TIMManager.STORE.get(user);
            if (mine != null) for (TIMConversation c : mine.values()) if (!c.messages.isEmpty()) out.add(c);
        }
        Collections.sort(out, (a, b) -> Long.compare(last(b), last(a)));
        return out;
    }

    private static long last(TIMConversation c) {
        return c.messages.get(c.messages.size() - 1).timestamp;
    }

    public static boolean delete(String user, TIMConversationType type, String peer) {
        synchronized (TIMManager.class) {
            Map<String, TIMConversation> mine = user == null ? null : TIMManager.STORE.get(user);
            return mine != null && mine.remove(type.name() + "/" + peer) != null;
        }
    }

    private static final TIMManager SERVER = TIMManager.openSession();
    /** "C2C/user" or "Group/group" -> the nickname or group name the app's server registered */
    private static final Map<String, String> NAMES = new HashMap<>();

    /** The app server's side of the IM: registers an account with its nickname. */
    public static void serverAccount(String id, String nick) {
        synchronized (TIMManager.class) {
            NAMES.put(TIMConversationType.C2C.name() + "/" + id, nick);
        }
    }

    /** The app server's side of the IM: a group with its name and members (comma-separated ids), created if new. */
    public static void serverGroup(String groupId, String name, String members) {
        synchronized (TIMManager.class) {
            NAMES.put(TIMConversationType.Group.name() + "/" + groupId, name);
            for (String m : members.split(",")) if (!m.isEmpty()) TIMManager.members(groupId).add(m);
        }
    }

    /** A conversation's title: the peer's nickname or the group's name, else its id. */
    public static String title(TIMConversationType type, String peer) {
        synchronized (TIMManager.class) {
            String name = NAMES.get(type.name() + "/" + peer);
            return name != null ? name : peer;
        }
    }

    /** The app server's side of the IM (its REST API, used by the backend replacement): sends a custom message to a group as "administrator". */
    public static void serverSend(String groupId, String json) {
        TIMMessage m = new TIMMessage();
        TIMCustomElem e = new TIMCustomElem();
        e.setData(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        m.addElement(e);
        TIMCallBack none = new TIMCallBack() {
            @Override public void onError(int code, String desc) { }
            @Override public void onSuccess() { }
        };
        if (SERVER.getLoginUser() == null) SERVER.login("administrator", "server", none);
        TIMManager.send(SERVER.getConversation(TIMConversationType.Group, groupId), m, new TIMValueCallBack<TIMMessage>() {
            @Override public void onError(int code, String desc) { }
            @Override public void onSuccess(TIMMessage msg) { }
        });
    }
}
