// Stand-in for the Tencent IM SDK (only native builds are served; not usable here): groups of the in-memory IM, for the app's client. Joining a group that does not exist yet creates it (the server side makes the class groups).
package com.tencent.imsdk;

import android.text.TextUtils;

import java.util.Set;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();
    private static int nextId = 1;

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void createGroup(CreateGroupParam param, TIMValueCallBack<String> callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user == null) {
            TIMManager.post(() -> callBack.onError(6014, "not logged in"));
            return;
        }
        final String id;
        synchronized (TIMManager.class) {
            String gid = TextUtils.isEmpty(param.groupId) ? "@TGS#" + (nextId++) : param.groupId;
            if (TIMManager.GROUPS.containsKey(gid)) {
                TIMManager.post(() -> callBack.onError(10025, "group id already used: " + gid));
                return;
            }
            TIMManager.members(gid).add(user);
            id = gid;
        }
        TIMManager.post(() -> callBack.onSuccess(id));
    }

    /**
     * The reason is ignored and the user becomes a member at once, whereas the SDK follows the
     * group's join option, which can require approval.
     */
    public void applyJoinGroup(String groupId, String reason, TIMCallBack callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user == null) {
            TIMManager.post(() -> callBack.onError(6014, "not logged in"));
            return;
        }
        if (TextUtils.isEmpty(groupId)) {
            TIMManager.post(() -> callBack.onError(10015, "invalid group id"));
            return;
        }
        synchronized (TIMManager.class) {
            TIMManager.members(groupId).add(user);
        }
        TIMManager.post(callBack::onSuccess);
    }

    public void quitGroup(String groupId, TIMCallBack callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        synchronized (TIMManager.class) {
            Set<String> m = TIMManager.GROUPS.get(groupId);
            if (user == null || m == null || !m.remove(user)) {
                TIMManager.post(() -> callBack.onError(10007, "not a member of group " + groupId));
                return;
            }
        }
        TIMManager.post(callBack::onSuccess);
    }

    /**
     * groupType and groupName are stored but never read, so a group made by createGroup keeps only
     * its id and members.
     */
    public static class CreateGroupParam {
        final String groupType, groupName;
        String groupId;

        public CreateGroupParam(String groupType, String groupName) {
            this.groupType = groupType;
            this.groupName = groupName;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }
    }
}
