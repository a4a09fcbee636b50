/*
 * Full-screen screen that shows a vertical RecyclerView and closes with a fade animation. Its view
 * field and the container click come from the generated binding class, and initView relies on
 * rvRecyclerView already being bound. Both ways out, the back key and onReturn, apply the same
 * fade pair.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.view.WindowManager;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.OnlinePusherStudentListAdapter;
import com.galsalia.go.common.dialog.PromptDialog;
import com.galsalia.go.common.mvp.view.act.BaseActivity;

/**
 * 描述：连麦页-学生列表页
 **/
public class OnlinePusherStudentListActivity extends BaseActivity {
    RecyclerView rvRecyclerView;

    private OnlinePusherStudentListAdapter studentListAdapter;

    private OnlinePusherStudentListActivity self = this;

    /**
     * requestWindowFeature only works before the content view is set, so the title and fullscreen
     * flags are applied here, ahead of inflating the returned layout.
     */
    @Override
    public int getLayoutResId() {
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_online_pusher_student_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // A RecyclerView with no layout manager lays out no items, so a vertical
        // LinearLayoutManager is attached here.
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    /**
     * 显示踢出课堂提示弹窗
     */
    private void showMoveOutPromptDialog() {
        // The dialog gets only a title and a message from string resources and is shown at once;
        // no buttons or listeners are set here.
        PromptDialog promptDialog = new PromptDialog(self);
        promptDialog.setTitle(getResources().getString(R.string.prompt));
        promptDialog.setMessage(getResources().getString(R.string.move_out_classroom));
        promptDialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default back handling finishes the activity first, then the fade pair replaces the
        // default exit animation, matching onReturn.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /************************* 控件点击事件处理 *************************/
    public void onReturn() {
        // Reached from the container click wired in the binding class; finish comes first so the
        // fade pair applies to this exit.
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
