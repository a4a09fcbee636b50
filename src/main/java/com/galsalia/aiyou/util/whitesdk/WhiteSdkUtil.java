/*
 * Gives a single shared entry point to the Herewhite whiteboard SDK. joinRoom creates a WhiteSdk
 * on the given view and joins a room, and when the join promise resolves it stores the Room that
 * every other method acts on. Until then room is null: each setter does nothing, and each getter
 * returns a fallback of 0, {0,0,0}, an empty string or null. Room events and the join result go to
 * the caller through OnAbstractRoomCallbacks. insertPpt turns a conversion-result JSON into PPT
 * scenes, adds them under /ppt and switches to the first one.
 */
package com.galsalia.aiyou.util.whitesdk;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.herewhite.sdk.AbstractRoomCallbacks;
import com.herewhite.sdk.Room;
import com.herewhite.sdk.RoomParams;
import com.herewhite.sdk.WhiteBroadView;
import com.herewhite.sdk.WhiteSdk;
import com.herewhite.sdk.WhiteSdkConfiguration;
import com.herewhite.sdk.domain.BroadcastState;
import com.herewhite.sdk.domain.DeviceType;
import com.herewhite.sdk.domain.ImageInformationWithUrl;
import com.herewhite.sdk.domain.MemberState;
import com.herewhite.sdk.domain.PptPage;
import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.RoomState;
import com.herewhite.sdk.domain.SDKError;
import com.herewhite.sdk.domain.Scene;
import com.herewhite.sdk.domain.SceneState;
import com.herewhite.sdk.domain.ViewMode;

import java.util.ArrayList;
import java.util.List;

/**
 * whtieboard 使用工具类
 * */
public class WhiteSdkUtil {

    //需要监听的事件名称
    final String EVENT_NAME = "WhiteCommandCustomEvent";

    private DemoAPI demoAPI = null;

    /**
     * One Gson instance, reused by insertPpt to parse the conversion JSON.
     */
    private Gson gson = null;

    /**
     * Set only in the join promise's then(). It stays null until a join succeeds, which is why
     * every method checks it first. A later joinRoom replaces it only after that join resolves.
     */
    private Room room = null;

    /**
     * Each constant carries the appliance name that switchDeviceInputs writes into MemberState.
     * getDeviceInputs returns that raw string, not an Inputs value.
     */
    public enum Inputs {
        SELECTOR("selector"),
        PENCIL("pencil"),
        RECTANGLE("rectangle"),
        ELLIPSE("ellipse"),
        ERASER("eraser"),
        TEXT("text");

        String inputs;

        Inputs(String inputs) {
            this.inputs = inputs;
        }

        public String getInputs() {
            return inputs;
        }
    }

    /**
     * Holder idiom: class initialization builds INSTANCE once, on first access from get(), and
     * that is when the constructor creates demoAPI and gson.
     */
    private static class Singleton {
        private static final WhiteSdkUtil INSTANCE = new WhiteSdkUtil();
    }

    private WhiteSdkUtil() {
        demoAPI = new DemoAPI();
        gson = new Gson();
    }

    public static WhiteSdkUtil get() {
        return Singleton.INSTANCE;
    }

    /**
     * @param context 上下文
     * @param whiteBroadView 涂鸦板
     * @param userPayload 个人信息
     * @param uuid 房间ID
     * @param roomToken RoomToken
     * @param roomCallbacks 房间监听
     * */
    public void joinRoom(Context context, WhiteBroadView whiteBroadView, String userPayload, String uuid,String roomToken,
                         OnAbstractRoomCallbacks roomCallbacks) {

        // Forwards only phase changes and room-state changes to roomCallbacks. No other room event
        // is passed on.
        AbstractRoomCallbacks abstractRoomCallbacks = new AbstractRoomCallbacks() {
            @Override
            public void onPhaseChanged(RoomPhase phase) {
                if (roomCallbacks != null) {
                    roomCallbacks.onPhaseChanged(phase);
                }
            }

            @Override
            public void onRoomStateChanged(RoomState modifyState) {
                if (roomCallbacks != null) {
                    roomCallbacks.onRoomStateChanged(modifyState);
                }

            }
        };

        Promise<Room> promise = new Promise<Room>() {
            @Override
            public void then(Room room) {
                // Stores the room before notifying, so that code run in the caller's then() can
                // already use this class's room methods.
                WhiteSdkUtil.this.room = room;
                if (roomCallbacks != null) {
                    roomCallbacks.then(WhiteSdkUtil.this.room);
                }
            }

            @Override
            public void catchEx(SDKError t) {
                if (roomCallbacks != null) {
                    // Only the error message is passed on, not the SDKError object.
                    roomCallbacks.catchEx(t.getMessage());
                }
            }
        };

        WhiteSdkConfiguration whiteSdkConfiguration = new WhiteSdkConfiguration(DeviceType.touch, 10, 0.1);
        RoomParams roomParams = new RoomParams(uuid, roomToken);
        roomParams.setUserPayload(userPayload);
        // A new WhiteSdk is built on every call and kept only as a local variable. The Room it
        // produces is what the class keeps.
        WhiteSdk whiteSdk = new WhiteSdk(whiteBroadView, context, whiteSdkConfiguration);

        // The join is asynchronous and returns before the room exists. Room methods called right
        // after joinRoom therefore do nothing until then() has run.
        whiteSdk.joinRoom(roomParams, abstractRoomCallbacks, promise);
    }

    /**
     * 设置画笔颜色
     * */
    public void setMemberState(Integer[] color) {
        if (room != null) {
            MemberState memberState = new MemberState();
            // Reads exactly the first three entries of color. Extra entries are ignored, fewer
            // than three throw ArrayIndexOutOfBoundsException, and a null entry throws when it is
            // unboxed. For example, {255, 0, 0} sets the stroke colour to {255, 0, 0}.
            memberState.setStrokeColor(new int[]{color[0], color[1], color[2]});
            room.setMemberState(memberState);
        }
    }

    /**
     * 设置画笔宽度
     * */
    public void setStrokeWidth(double v) {
        if (room != null) {
            MemberState memberState = new MemberState();
            memberState.setStrokeWidth(v);
            room.setMemberState(memberState);
        }
    }

    /**
     * Reads the width from the room's current member state, and returns 0 when no room has been
     * joined yet.
     */
    public double getStrokeWidth() {
        if (room != null) {
            MemberState memberState = room.getMemberState();
            return memberState.getStrokeWidth();
        }
        return 0;
    }

    /**
     * 获取画笔颜色
     * */
    public int[] getStrokeColor() {
        if (room != null) {
            MemberState memberState = room.getMemberState();
            return memberState.getStrokeColor();
        }
        // The fallback before a join is a new {0,0,0} array, so it is never null.
        return new int[]{0,0,0};
    }

    /**
     * 禁用涂鸦设备输入
     * */
    public void disableDeviceInputs(boolean isEnable) {
        if (room != null) {
            room.disableDeviceInputs(isEnable);
        }
    }

    /**
     * 禁用涂鸦写入操作
     * */
    public void disableOperations(boolean isEnable) {
        if (room != null) {
            room.disableOperations(isEnable);
        }
    }

    /**
     * 设置涂鸦的输入模式
     * */
    public void switchDeviceInputs(Inputs inputs) {
        if (room != null) {
            MemberState memberState = new MemberState();
            // Writes the enum's string. For example, Inputs.PENCIL sets the appliance name
            // "pencil".
            memberState.setCurrentApplianceName(inputs.getInputs());
            room.setMemberState(memberState);
        }
    }

    /**
     * 设置视图模式
     * */
    public void setViewMode(ViewMode viewMode) {
        if (room != null) {
            room.setViewMode(viewMode);
        }
    }

    public BroadcastState getBroadcastState() {
        if (room != null) {
            return room.getBroadcastState();
        }
        // Returns null until a room is joined, so callers must check for it. getScenes and
        // getSceneState follow the same rule.
        return null;
    }

    public void disableCameraTransform(boolean visible) {
        if (room != null) {
            room.disableCameraTransform(visible);
        }
    }

    public Scene[] getScenes() {
        if (room == null) {
            return null;
        }
        return room.getScenes();
    }

    public SceneState getSceneState() {
        if (room == null) {
            return null;
        }
        return room.getSceneState();
    }
    public void setScenePath(String scenePath) {
        if (room == null) {
            return;
        }
        room.setScenePath(scenePath);
    }

    /**
     * 添加场景
     * @param path 新添加场景的路径。
     * @param scenes 场景列表。
     * @param index 场景插入的索引。
     */
    public void putScenes(String path, Scene[] scenes, int index) {
        if (room == null) {
            return;
        }
        // index is the insert position handed to the room. insertPpt passes Integer.MAX_VALUE
        // here.
        room.putScenes(path, scenes, index);
    }

    /**
     * 移动场景
     * @param source 场景名路径。
     * @param target 要迁移至的路径。
     * */
    public void moveScene(String source, String target) {
        if (room == null) {
            return;
        }
        room.moveScene(source, target);
    }

    /**
     * 通过路径删除场景
     * @param scenePath 场景名或场景路径。
     * */
    public void removeScenes(String scenePath) {
        if (room == null) {
            return;
        }
        room.removeScenes(scenePath);
    }

    /**
     * Returns the current appliance name, or an empty string instead of null when no room exists.
     */
    public String getDeviceInputs() {
        if (room != null) {
            return room.getMemberState().getCurrentApplianceName();
        }
        return "";
    }

    public void insertPpt(String title, String json) {
        if (room == null) {
            return;
        }
        // Returns without inserting anything, and without reporting an error, in four cases: no
        // room, empty JSON, JSON that Gson maps to null, or no converted files.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        PptConversionEntity entity = gson.fromJson(json, PptConversionEntity.class);
        if (entity == null) {
            return;
        }
        String prefix = entity.getPrefix();
        List<PptConversionEntity.ConvertedFileListBean> files = entity.getConvertedFileList();
        if (files == null || files.isEmpty()) {
            return;
        }
        List<Scene> sceneList = new ArrayList<>();
        for (int i = 0; i< files.size(); i++) {
            PptConversionEntity.ConvertedFileListBean data = files.get(i);
            Scene scene = new Scene();
            // Each page URL is prefix plus the entry's conversionFileUrl, for example prefix P and
            // file a.png give Pa.png. Width and height come from the same entry.
            PptPage page = new PptPage(prefix + data.getConversionFileUrl(), data.getWidth(), data.getHeight());
            scene.setPpt(page);
            // Names run ppt0, ppt1, … in list order. setScenePath below relies on these names to
            // find the first page.
            scene.setName("ppt" + i);
            sceneList.add(scene);
        }
        Scene[] scenes = new Scene[sceneList.size()];
        sceneList.toArray(scenes);
        // Adds all pages under the /ppt directory, then switches to /ppt/ppt0. The empty-list
        // check above guarantees that scenes[0] exists.
        putScenes("/ppt", scenes, Integer.MAX_VALUE);
        setScenePath("/ppt/" + scenes[0].getName());


    }

    /**
     * 插入图片
     * */
    public void insertImage(String image, double centerX, double centerY, double width, double height) {
        if (room == null) {
            return;
        }
        // Arguments go in the order centre x, centre y, width, height, then the image URL.
        ImageInformationWithUrl imageInformation = new ImageInformationWithUrl(centerX, centerY, width, height, image);
        room.insertImage(imageInformation);
    }

    /**
     * The caller's side of a room. The first two methods repeat room events, then receives the
     * joined Room, and catchEx receives only the join error's message.
     */
    public interface OnAbstractRoomCallbacks {
        void onPhaseChanged(RoomPhase phase);

        void onRoomStateChanged(RoomState modifyState);

        void then(Room room);

        void catchEx(String msg);
    }

}
