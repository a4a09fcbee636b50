// Stand-in for the herewhite (netless) whiteboard SDK (not obtainable here): a joined room kept in memory: drawing tool state (merged on set), view mode, input locks, a tree of scene directories (starting with "/init") with the current scene, and the images put on each scene. Each change is reported to the room callbacks on the main thread.
package com.herewhite.sdk;

import com.herewhite.sdk.domain.BroadcastState;
import com.herewhite.sdk.domain.ImageInformationWithUrl;
import com.herewhite.sdk.domain.MemberState;
import com.herewhite.sdk.domain.RoomState;
import com.herewhite.sdk.domain.Scene;
import com.herewhite.sdk.domain.SceneState;
import com.herewhite.sdk.domain.ViewMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Room {
    private final RoomParams params;
    private final WhiteboardView view;
    private final AbstractRoomCallbacks callbacks;
    private final MemberState memberState = new MemberState();
    private final Map<String, List<Scene>> dirs = new LinkedHashMap<>();
    private final Map<String, List<ImageInformationWithUrl>> images = new HashMap<>();
    private String scenePath = "/init";
    private ViewMode viewMode = ViewMode.Freedom;
    private boolean deviceInputsDisabled, operationsDisabled, cameraTransformDisabled;

    Room(RoomParams params, WhiteboardView view, AbstractRoomCallbacks callbacks) {
        this.params = params;
        this.view = view;
        this.callbacks = callbacks;
        memberState.setCurrentApplianceName("pencil");
        memberState.setStrokeColor(new int[]{0, 0, 0});
        memberState.setStrokeWidth(4);
        List<Scene> root = new ArrayList<>();
        root.add(new Scene("init"));
        dirs.put("/", root);
        caption();
    }

    public void setMemberState(MemberState change) {
        if (change.getCurrentApplianceName() != null) memberState.setCurrentApplianceName(change.getCurrentApplianceName());
        if (change.getStrokeColor() != null) memberState.setStrokeColor(change.getStrokeColor().clone());
        if (change.getStrokeWidth() != null) memberState.setStrokeWidth(change.getStrokeWidth());
        report(new RoomState(getMemberState(), null, null));
    }

    public MemberState getMemberState() {
        MemberState copy = new MemberState();
        copy.setCurrentApplianceName(memberState.getCurrentApplianceName());
        copy.setStrokeColor(memberState.getStrokeColor().clone());
        copy.setStrokeWidth(memberState.getStrokeWidth());
        return copy;
    }

    /**
     * In this stub these three only store their flag and nothing reads it; in the SDK they block
     * the local user's drawing input, board operations and camera moves.
     */
    public void disableDeviceInputs(boolean disable) { deviceInputsDisabled = disable; }
    public void disableOperations(boolean disable) { operationsDisabled = disable; }
    public void disableCameraTransform(boolean disable) { cameraTransformDisabled = disable; }

    public void setViewMode(ViewMode mode) {
        viewMode = mode;
        report(new RoomState(null, getBroadcastState(), null));
    }

    public BroadcastState getBroadcastState() {
        return new BroadcastState(viewMode, viewMode == ViewMode.Broadcaster ? params.getUserPayload() : null);
    }

    public Scene[] getScenes() {
        List<Scene> list = dirs.get(dirOf(scenePath));
        return list == null ? new Scene[0] : list.toArray(new Scene[0]);
    }

    public SceneState getSceneState() {
        Scene[] scenes = getScenes();
        String name = scenePath.substring(scenePath.lastIndexOf('/') + 1);
        int index = 0;
        for (int i = 0; i < scenes.length; i++) if (name.equals(scenes[i].getName())) index = i;
        return new SceneState(scenes, scenePath, index);
    }

    public void setScenePath(String path) {
        String dir = norm(path);
        List<Scene> inDir = dirs.get(dir);
        if (inDir != null && !inDir.isEmpty()) {
            scenePath = join(dir, inDir.get(0).getName());
        } else if (find(path) != null) {
            scenePath = path;
        } else {
            return;
        }
        sceneChanged();
    }

    public void putScenes(String dir, Scene[] scenes, int index) {
        List<Scene> list = dirs.get(norm(dir));
        if (list == null) dirs.put(norm(dir), list = new ArrayList<>());
        int at = Math.max(0, Math.min(index, list.size()));
        for (Scene s : scenes) list.add(at++, s);
        sceneChanged();
    }

    public void moveScene(String source, String target) {
        Scene scene = find(source);
        if (scene == null) return;
        dirs.get(dirOf(source)).remove(scene);
        String targetDir = target;
        if (!dirs.containsKey(norm(target)) && !target.endsWith("/")) {
            targetDir = dirOf(target);
            scene.setName(target.substring(target.lastIndexOf('/') + 1));
        }
        putScenes(targetDir, new Scene[]{scene}, Integer.MAX_VALUE);
        if (source.equals(scenePath)) setScenePath(join(norm(targetDir), scene.getName()));
    }

    public void removeScenes(String path) {
        String dir = norm(path);
        if (dirs.containsKey(dir)) {
            for (Iterator<String> it = dirs.keySet().iterator(); it.hasNext(); ) {
                String d = it.next();
                if (d.equals(dir) || d.startsWith(dir + "/") || dir.equals("/")) it.remove();
            }
        } else if (find(path) != null) {
            dirs.get(dirOf(path)).remove(find(path));
        }
        if (find(scenePath) == null) {
            List<Scene> root = dirs.get("/");
            if (root == null) dirs.put("/", root = new ArrayList<>());
            if (root.isEmpty()) root.add(new Scene("init"));
            scenePath = join("/", root.get(0).getName());
        }
        sceneChanged();
    }

    /**
     * This stub only records the image under the current scene path so the caption can count it;
     * the SDK places the image on the board.
     */
    public void insertImage(ImageInformationWithUrl image) {
        List<ImageInformationWithUrl> list = images.get(scenePath);
        if (list == null) images.put(scenePath, list = new ArrayList<>());
        list.add(image);
        caption();
    }

    private Scene find(String path) {
        List<Scene> list = dirs.get(dirOf(path));
        if (list == null) return null;
        String name = path.substring(path.lastIndexOf('/') + 1);
        for (Scene s : list) if (name.equals(s.getName())) return s;
        return null;
    }

    private static String norm(String dir) {
        if (dir == null || dir.isEmpty()) return "/";
        while (dir.length() > 1 && dir.endsWith("/")) dir = dir.substring(0, dir.length() - 1);
        return dir.startsWith("/") ? dir : "/" + dir;
    }

    private static String dirOf(String path) {
        int i = path.lastIndexOf('/');
        return i <= 0 ? "/" : path.substring(0, i);
    }

    private static String join(String dir, String name) {
        return dir.equals("/") ? "/" + name : dir + "/" + name;
    }

    private void sceneChanged() {
        caption();
        report(new RoomState(null, null, getSceneState()));
    }

    private void caption() {
        List<ImageInformationWithUrl> list = images.get(scenePath);
        if (view != null) view.setCaption(scenePath + (list == null ? "" : "  (" + list.size() + " images)"));
    }

    private void report(RoomState state) {
        if (callbacks != null) WhiteSdk.MAIN.post(() -> callbacks.onRoomStateChanged(state));
    }
}
