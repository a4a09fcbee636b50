/*
 * Builds and positions PopupWindow menus for the live-class screen. There is a settings menu of
 * one text item and five switches, a twelve-swatch color grid with a brush view, and tool menus
 * for the pusher and for a student. Each show method inflates a fresh layout and creates its
 * static window only while the field is null. It then toggles the window: a call while it is
 * showing dismisses it, otherwise it is placed near the right edge level with targetView. Clicks
 * go to the caller's listener or, for colors and brush widths, to WhiteSdkUtil, and the static
 * windows persist until release dismisses and clears them.
 */
package com.galsalia.aiyou.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.OnlinePusherColorsAdapter;
import com.galsalia.aiyou.entity.OnlinePusherBrushEntity;
import com.galsalia.aiyou.util.whitesdk.WhiteSdkUtil;
import com.galsalia.aiyou.widget.OnlinePusherBrushView;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.utils.Dimens;
import com.galsalia.go.common.utils.ImageViewUtil;

import java.util.ArrayList;
import java.util.Random;

/**
 * 在线开课，主播端PopupWindow
 */

public class OnlinePusherPopUtil {
    /**
     * The four windows are held statically so a later call finds the same window and can close it;
     * showPenTool and showStudentPenTools share penPopWindow, and showSelectorTool and
     * showStudentSelectorTool share selectorPopWindow.
     */
    private static PopupWindow settingPopWindow;
    private static PopupWindow colorPopWindow;
    private static PopupWindow penPopWindow;
    private static PopupWindow selectorPopWindow;

    public static void showSettingPop(Activity self, View targetView, final OnSettingClickListener listener) {
        View contentView = LayoutInflater.from(self).inflate(R.layout.dialog_popwindow_online_pusher_setting, null);

        // Created once at WRAP_CONTENT size and reused on later calls while the field is non-null,
        // until release sets it back to null.
        if (settingPopWindow == null) {
            settingPopWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        settingPopWindow.setOutsideTouchable(true);
        settingPopWindow.setTouchable(true);

        // 如果窗口正在显示，则关闭
        if (settingPopWindow.isShowing()) {
            // Repeated calls for the same menu alternate between opening and closing it, because
            // each call checks isShowing first.
            settingPopWindow.dismiss();
        } else {
            int[] location = new int[2];

            targetView.getLocationInWindow(location);     //获取在当前窗口内的绝对坐标
            // measure(0, 0) passes UNSPECIFIED specs, giving the content's natural size before any
            // layout pass; the width is needed for the x position below.
            contentView.measure(0, 0);
            int contentWidth = contentView.getMeasuredWidth();

            // x puts the popup's right edge dp_65 (converted to pixels) left of the display's
            // right edge: a 1920 px display, 400 px wide content and a 130 px offset give x = 1920
            // - 400 - 130 = 1390. y is the target's top in its window, so the popup's top lines up
            // with targetView.
            settingPopWindow.showAtLocation(
                    contentView,
                    Gravity.NO_GRAVITY,
                    self.getWindowManager().getDefaultDisplay().getWidth() - contentWidth - Dimens.dp2px(Dimens.getDp(self, R.dimen.dp_65)),
                    location[1]);
        }

        // These lookups and listener assignments run on every call, whether that call opened or
        // closed the window.
        TextView tvExitClassroom = contentView.findViewById(R.id.tv_exit_classroom); //退出教室
        SwitchView swCamera = contentView.findViewById(R.id.sv_switch_camera); //更换镜头
        SwitchView swDirection = contentView.findViewById(R.id.sv_switch_direction); //切换页面方向
        SwitchView swMirror = contentView.findViewById(R.id.sv_switch_mirror); //镜像设置
        SwitchView swChannel = contentView.findViewById(R.id.sv_switch_channel); //切换音轨
        SwitchView swMicrophone = contentView.findViewById(R.id.sv_switch_microphone);  //静音

        tvExitClassroom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, so the menu is already closed when onExitClassroom
                // runs.
                settingPopWindow.dismiss();
                if (listener != null) {
                    listener.onExitClassroom(v);
                }
            }
        });

        swCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the switch's isOpened state inside the click handler and passes it on;
                // with a null listener these switch taps do nothing further.
                boolean isOpen = swCamera.isOpened();
                if (listener != null) {
                    listener.onSwitchCamera(isOpen);
                }
            }
        });

        swDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isOpen = swDirection.isOpened();
                if (listener != null) {
                    listener.onSwitchDirection(isOpen);
                }
            }
        });

        swMirror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isOpen = swMirror.isOpened();
                if (listener != null) {
                    listener.onSwitchMirror(isOpen);
                }
            }
        });

        swChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isOpen = swChannel.isOpened();
                if (listener != null) {
                    listener.onSwitchChannel(isOpen);
                }
            }
        });

        swMicrophone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isOpen = swMicrophone.isOpened();
                if (listener != null) {
                    listener.onSwitchMicrophone(isOpen);
                }
            }
        });

        // The dismiss listener does nothing; the window stays in the static field after dismissal,
        // so the next call can show it again.
        settingPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Callbacks from the settings menu: the exit item passes the clicked view, and each switch
     * passes its isOpened state at click time.
     */
    public interface OnSettingClickListener {
        void onExitClassroom(View view); //退出教室

        void onSwitchCamera(boolean isOpen); //更换镜头

        void onSwitchDirection(boolean isOpen); //切换页面方向

        void onSwitchMirror(boolean isOpen); //镜像设置

        void onSwitchChannel(boolean isOpen); //切换音轨

        void onSwitchMicrophone(boolean isOpen); //静音
    }

    /**
     * 获取一个随机颜色：Integer[]{red, green, blue}
     */
    public static Integer[] getRandomColor() {
        // Builds each channel from two random hex digits, so every value lies in 0..255.
        Integer red = 0;
        Integer green = 0;
        Integer blue = 0;

        Random random = new Random();
        for (int i = 0; i < 2; i++) {
            // Each pass shifts the value up one hex digit and adds a new digit in 0..15: digits 10
            // then 3 give 0*16+10 = 10, then 10*16+3 = 163.
            red = red * 16 + random.nextInt(16);
            green = green * 16 + random.nextInt(16);
            blue = blue * 16 + random.nextInt(16);
        }

        return new Integer[]{red, green, blue};
    }

    /**
     * Fills a four-column grid with twelve fixed RGB triples and shows it with the same toggle as
     * the other menus; tapping a triple sends it to WhiteSdkUtil and tints ivColors with it.
     */
    public static void showColorsPop(Activity self, View targetView, final ImageView ivColors) {
        View contentView = LayoutInflater.from(self).inflate(R.layout.dialog_popwindow_online_pusher_colors, null);

        RecyclerView rvRecyclerView = contentView.findViewById(R.id.rv_recycler_view);
        OnlinePusherBrushView opbvBrushView = contentView.findViewById(R.id.opbv_brush_view);
        // Four columns, so the twelve triples below form three rows.
        rvRecyclerView.setLayoutManager(new GridLayoutManager(self, 4));

        final OnlinePusherColorsAdapter colorsAdapter = new OnlinePusherColorsAdapter(self, new ArrayList(), R.layout.item_online_pusher_colors);
        rvRecyclerView.setAdapter(colorsAdapter);

        // Index i picks one fixed triple per pass, and the final else covers i = 11; each pass
        // allocates a new three-element array, so items never share storage.
        for (int i = 0; i < 12; i++) {
            Integer[] color = new Integer[3];
            if (0 == i) {
                color[0] = 255;
                color[1] = 255;
                color[2] = 255;
            } else if (1 == i) {
                color[0] = 153;
                color[1] = 153;
                color[2] = 153;
            } else if (2 == i) {
                color[0] = 0;
                color[1] = 0;
                color[2] = 0;
            } else if (3 == i) {
                color[0] = 255;
                color[1] = 13;
                color[2] = 13;
            } else if (4 == i) {
                color[0] = 166;
                color[1] = 57;
                color[2] = 57;
            } else if (5 == i) {
                color[0] = 241;
                color[1] = 186;
                color[2] = 18;
            } else if (6 == i) {
                color[0] = 247;
                color[1] = 247;
                color[2] = 58;
            } else if (7 == i) {
                color[0] = 14;
                color[1] = 200;
                color[2] = 71;
            } else if (8 == i) {
                color[0] = 8;
                color[1] = 127;
                color[2] = 183;
            } else if (9 == i) {
                color[0] = 153;
                color[1] = 79;
                color[2] = 222;
            } else if (10 == i) {
                color[0] = 228;
                color[1] = 118;
                color[2] = 244;
            } else {
                color[0] = 45;
                color[1] = 255;
                color[2] = 254;
            }
            // The adapter was attached with an empty list, and items are appended one at a time,
            // so grid order follows i.
            colorsAdapter.add(color);
        }

        if (colorPopWindow == null) {
            colorPopWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        // If the brush view has no adapter, no width handler is attached; otherwise its items must
        // be OnlinePusherBrushEntity, as the cast below requires.
        if (opbvBrushView.getAdapter() != null) {
            opbvBrushView.getAdapter().setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object data, int position) {
                    // Marks the tapped width as selected and passes its stroke width to
                    // WhiteSdkUtil; unlike a color tap, this leaves the window open.
                    opbvBrushView.getAdapter().setSelectedIndex(position);
                    WhiteSdkUtil.get().setStrokeWidth(((OnlinePusherBrushEntity) data).getStrokeWidth());
                }
            });
        }
        colorPopWindow.setOutsideTouchable(true);
        colorPopWindow.setTouchable(true);

        // 如果窗口正在显示，则关闭
        if (colorPopWindow.isShowing()) {
            colorPopWindow.dismiss();
        } else {
            int[] location = new int[2];
            targetView.getLocationInWindow(location);     //获取在当前窗口内的绝对坐标
            contentView.measure(0, 0);
            int contentWidth = contentView.getMeasuredWidth();
            int contentHeight = contentView.getMeasuredHeight();

            // y = target top - content height + half the target height, so the popup's bottom sits
            // at the target's vertical middle: a target at y 800 with height 100 and content 300
            // tall gives 800 - 300 + 50 = 550, with the bottom at 850.
            colorPopWindow.showAtLocation(contentView, Gravity.NO_GRAVITY,
                    self.getWindowManager().getDefaultDisplay().getWidth() - contentWidth - Dimens.dp2px(Dimens.getDp(self, R.dimen.dp_65)),
                    location[1] - contentHeight + targetView.getHeight() / 2);
        }

        colorsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // Closes the window first, then applies the tapped triple; data is the Integer[3]
                // added in the loop above.
                colorPopWindow.dismiss();
                Integer[] color = (Integer[]) data;
                WhiteSdkUtil.get().setMemberState(color);
                // Color.rgb takes the three 0..255 channels, so the icon shows the same color that
                // was passed to setMemberState.
                ImageViewUtil.forceTint(self, ivColors, R.drawable.d_icon_yanse, Color.rgb(color[0], color[1], color[2]));
            }
        });

        colorPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    // ============================================ 画笔相关 ============================================
    public static void showPenTool(Activity self, View targetView, final OnPenToolClickListener listener) {
        // Shows the pusher's tool menu; each visible item closes the menu and then forwards the
        // tap to OnPenToolClickListener.
        View contentView = LayoutInflater.from(self).inflate(R.layout.dialog_popwindow_online_pusher_open_choose, null);

        LinearLayout llCloudData = contentView.findViewById(R.id.ll_cloud_data); //云课件
        LinearLayout llCamera = contentView.findViewById(R.id.ll_camera); //摄像机
        LinearLayout llSlidingBlackboard = contentView.findViewById(R.id.ll_sliding_blackboard); //滑动黑板
        LinearLayout llSelector = contentView.findViewById(R.id.ll_selector); //框选器

        // Hides the selector row; its click listener is still attached below.
        llSelector.setVisibility(View.GONE);

        // penPopWindow is shared with showStudentPenTools, so whichever method runs while the
        // field is null creates the window.
        if (penPopWindow == null) {
            penPopWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        penPopWindow.setOutsideTouchable(true);
        penPopWindow.setTouchable(true);

        // 如果窗口正在显示，则关闭
        if (penPopWindow.isShowing()) {
            penPopWindow.dismiss();
        } else {
            int[] location = new int[2];
            targetView.getLocationInWindow(location);     //获取在当前窗口内的绝对坐标
            contentView.measure(0, 0);
            int contentWidth = contentView.getMeasuredWidth();
            int contentHeight = contentView.getMeasuredHeight();

            // Same placement as the color menu: dp_65 in from the display's right edge, with the
            // bottom at the middle of targetView.
            penPopWindow.showAtLocation(
                    contentView,
                    Gravity.NO_GRAVITY,
                    self.getWindowManager().getDefaultDisplay().getWidth() - contentWidth - Dimens.dp2px(Dimens.getDp(self, R.dimen.dp_65)),
                    location[1] - contentHeight + targetView.getHeight() / 2);
        }

        // Each item dismisses the menu before calling the listener; with a null listener a tap
        // only closes the menu.
        llCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                penPopWindow.dismiss();
                if (listener != null) {
                    listener.onCamera(v);
                }
            }
        });

        llCloudData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                penPopWindow.dismiss();
                if (listener != null) {
                    listener.onCloud(v);
                }
            }
        });

        llSlidingBlackboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                penPopWindow.dismiss();
                if (listener != null) {
                    listener.onSliding(v);
                }
            }
        });

        llSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                penPopWindow.dismiss();
                if (listener != null) {
                    listener.onSelector(v);
                }
            }
        });

        penPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Callbacks from the pusher's tool menu, each receiving the tapped row.
     */
    public interface OnPenToolClickListener {
        void onCamera(View v);

        void onCloud(View v);

        void onSliding(View v);

        void onSelector(View v);
    }
    // ========================================= End 画笔相关 =========================================

    // ============================================ 选择器相关 ============================================
    public static void showSelectorTool(Activity self, View targetView, final OnSelectorToolClickListener listener) {
        // Shows the pusher's selector menu with four items; each closes the menu and then forwards
        // the tap to OnSelectorToolClickListener.
        View contentView = LayoutInflater.from(self).inflate(R.layout.dialog_popwindow_online_pusher_selector, null);

        LinearLayout llCloudData = contentView.findViewById(R.id.ll_cloud_data); //云课件
        LinearLayout llCamera = contentView.findViewById(R.id.ll_camera); //摄像机
        LinearLayout llWrite = contentView.findViewById(R.id.ll_write);  //手写文字
        LinearLayout llInput = contentView.findViewById(R.id.ll_input); //键盘输入文字

        // selectorPopWindow is shared with showStudentSelectorTool and is created here only while
        // the field is null.
        if (selectorPopWindow == null) {
            selectorPopWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        selectorPopWindow.setOutsideTouchable(true);
        selectorPopWindow.setTouchable(true);

        // 如果窗口正在显示，则关闭
        if (selectorPopWindow.isShowing()) {
            selectorPopWindow.dismiss();
        } else {
            int[] location = new int[2];
            targetView.getLocationInWindow(location);     //获取在当前窗口内的绝对坐标
            contentView.measure(0, 0);
            int contentWidth = contentView.getMeasuredWidth();
            int contentHeight = contentView.getMeasuredHeight();

            // The right-edge offset is twice dp_65, so this menu sits one offset further left than
            // the others: with a 130 px offset, x = display width - content width - 260.
            selectorPopWindow.showAtLocation(
                    contentView,
                    Gravity.NO_GRAVITY,
                    self.getWindowManager().getDefaultDisplay().getWidth() - contentWidth - Dimens.dp2px(Dimens.getDp(self, R.dimen.dp_65)) * 2,
                    location[1] - contentHeight + targetView.getHeight() / 2);
        }

        llCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectorPopWindow.dismiss();
                if (listener != null) {
                    listener.onCamera(v);
                }
            }
        });

        llCloudData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectorPopWindow.dismiss();
                if (listener != null) {
                    listener.onCloud(v);
                }
            }
        });

        llWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectorPopWindow.dismiss();
                if (listener != null) {
                    listener.onWrite(v);
                }
            }
        });

        llInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectorPopWindow.dismiss();
                if (listener != null) {
                    listener.onInput(v);
                }
            }
        });

        selectorPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Callbacks for the four selector menu items, each receiving the tapped row.
     */
    public interface OnSelectorToolClickListener {
        void onCamera(View v);

        void onCloud(View v);

        void onWrite(View v);

        void onInput(View v);
    }

    /**
     * 学生点击抢笔 打开的画笔
     */
    public static void showStudentPenTools(Activity self, View targetView, final OnStudentPenToolClickListener listener) {
        // Shows the student's pen menu with a single selector item, toggling the same penPopWindow
        // that showPenTool uses.
        View contentView = LayoutInflater.from(self).inflate(R.layout.dialog_popwindow_online_pusher_student_open_choose, null);

        LinearLayout llSelector = contentView.findViewById(R.id.ll_selector); //框选器

        if (penPopWindow == null) {
            penPopWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        penPopWindow.setOutsideTouchable(true);
        penPopWindow.setTouchable(true);

        // 如果窗口正在显示，则关闭
        if (penPopWindow.isShowing()) {
            penPopWindow.dismiss();
        } else {
            int[] location = new int[2];
            targetView.getLocationInWindow(location);     //获取在当前窗口内的绝对坐标
            contentView.measure(0, 0);
            int contentWidth = contentView.getMeasuredWidth();
            int contentHeight = contentView.getMeasuredHeight();

            penPopWindow.showAtLocation(
                    contentView,
                    Gravity.NO_GRAVITY,
                    self.getWindowManager().getDefaultDisplay().getWidth() - contentWidth - Dimens.dp2px(Dimens.getDp(self, R.dimen.dp_65)),
                    location[1] - contentHeight + targetView.getHeight() / 2);
        }

        // Closes the menu before forwarding the tap; a null listener only closes it.
        llSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                penPopWindow.dismiss();
                if (listener != null) {
                    listener.onSelector(v);
                }
            }
        });

        penPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Single callback for the student pen menu's selector item.
     */
    public interface OnStudentPenToolClickListener {
        void onSelector(View v);
    }

    /**
     * 学生点击抢笔 打开的选区器操作
     */
    public static void showStudentSelectorTool(Activity self, View targetView, final OnStudentSelectorToolClickListener listener) {
        // Shows the student's selector menu with handwriting and keyboard-input items. It is
        // placed like the pusher's selector menu with the doubled offset and toggles the shared
        // selectorPopWindow.
        View contentView = LayoutInflater.from(self).inflate(R.layout.dialog_popwindow_online_pusher_student_selector, null);

        LinearLayout llWrite = contentView.findViewById(R.id.ll_write);  //手写文字
        LinearLayout llInput = contentView.findViewById(R.id.ll_input); //键盘输入文字

        if (selectorPopWindow == null) {
            selectorPopWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        selectorPopWindow.setOutsideTouchable(true);
        selectorPopWindow.setTouchable(true);

        // 如果窗口正在显示，则关闭
        if (selectorPopWindow.isShowing()) {
            selectorPopWindow.dismiss();
        } else {
            int[] location = new int[2];
            targetView.getLocationInWindow(location);     //获取在当前窗口内的绝对坐标
            contentView.measure(0, 0);
            int contentWidth = contentView.getMeasuredWidth();
            int contentHeight = contentView.getMeasuredHeight();

            selectorPopWindow.showAtLocation(
                    contentView,
                    Gravity.NO_GRAVITY,
                    self.getWindowManager().getDefaultDisplay().getWidth() - contentWidth - Dimens.dp2px(Dimens.getDp(self, R.dimen.dp_65)) * 2,
                    location[1] - contentHeight + targetView.getHeight() / 2);
        }

        // Each item closes the menu, then notifies the listener if one was given.
        llWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectorPopWindow.dismiss();
                if (listener != null) {
                    listener.onWrite(v);
                }
            }
        });

        llInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectorPopWindow.dismiss();
                if (listener != null) {
                    listener.onInput(v);
                }
            }
        });

        selectorPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Callbacks for the student selector menu's two items.
     */
    public interface OnStudentSelectorToolClickListener {
        void onWrite(View v);

        void onInput(View v);
    }
    // ========================================= End 选择器相关 ========================================

    public static void release() {
        // Dismisses each window that exists and nulls its field, so the next show call creates a
        // new window; calling release again, or before any show, does nothing because each field
        // is checked for null first.
        if (settingPopWindow != null) {
            settingPopWindow.dismiss();
            settingPopWindow = null;
        }
        if (penPopWindow != null) {
            penPopWindow.dismiss();
            penPopWindow = null;
        }
        if (colorPopWindow != null) {
            colorPopWindow.dismiss();
            colorPopWindow = null;
        }
        if (selectorPopWindow != null) {
            selectorPopWindow.dismiss();
            selectorPopWindow = null;
        }
    }
}
