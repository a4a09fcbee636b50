/*
 * Lets the user choose between two display languages, sends the choice to the presenter, and on
 * success applies it locally and restarts the app at the home screen for the stored user type. The
 * adapter's selected row is the shared state. initData sets it from the current language type,
 * item clicks move it, and both the toolbar's right button and updateLanguageSuccess read it back.
 * Both readers map row 0 to type 1 and any other row to type 2. The adapter is created in
 * initView, so initData and initListener depend on it having run first.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.LanguageAdapter;
import com.galsalia.aiyou.app.Constants;
import com.galsalia.aiyou.entity.LanguageEntity;
import com.galsalia.aiyou.mvp.common.contract.LanguageContract;
import com.galsalia.aiyou.mvp.common.presenter.LanguagePresenter;
import com.galsalia.aiyou.mvp.student.view.MainStudentActivity;
import com.galsalia.aiyou.mvp.teacher.view.MainTeacherActivity;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.AppManager;
import com.galsalia.go.common.utils.UserSP;
import com.galsalia.go.common.utils.languagelib.MultiLanguageUtil;
import com.galsalia.go.common.widget.Toolbar;

import java.util.ArrayList;

public class LanguageActivity extends BaseMvpActivity<LanguagePresenter> implements LanguageContract.View {
    RecyclerView rvRecyclerView;
    Toolbar tlToolbar;
    private LanguageActivity self = this;
    private LanguageAdapter languageAdapter;

    @Override
    public LanguagePresenter createPresenter() {
        return new LanguagePresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_language;
    }

    @Override
    public void failure(String reason) {
        dismissLoading();
        toast(reason);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The adapter starts with an empty list, and initData adds the two rows later.
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        languageAdapter = new LanguageAdapter(self, new ArrayList<LanguageEntity>(), R.layout.item_language_switch);
        rvRecyclerView.setAdapter(languageAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        int languageType = MultiLanguageUtil.getInstance().getLanguageType();
        // A stored type of 1 selects row 0, which is the English entry added next, and any other
        // type selects row 1. The selection is set before any rows exist.
        languageAdapter.setSelected(languageType == 1 ? 0 : 1);
        languageAdapter.add(new LanguageEntity("English"));
        languageAdapter.add(new LanguageEntity(" 简体中文"));
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                int currentIndex = languageAdapter.getCurrentIndex();
                // Row 0 is sent as type 1 and any other row as type 2. The loading shown here is
                // dismissed by either failure or updateLanguageSuccess.
                mPresenter.updateLanguage(currentIndex == 0 ? 1 : 2);
            }
        });
        languageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object o, int pos) {
                // A tap only moves the selection. Nothing is sent until the toolbar's right button
                // is pressed.
                languageAdapter.setSelected(pos);
            }
        });
    }

    @Override
    public void updateLanguageSuccess() {
        dismissLoading();
        int currentIndex = languageAdapter.getCurrentIndex();
        // The language is applied locally only after the presenter reports success. It reads the
        // current row again with the same mapping, 0 to 1 and otherwise 2.
        MultiLanguageUtil.getInstance().updateLanguage(currentIndex == 0 ? 1 : 2);
        String userType = UserSP.get().getUserType();
        // Integer.parseInt throws NumberFormatException if the stored user type is null or not
        // numeric. Teacher users go to the teacher home, and every other type goes to the student
        // home.
        Intent intent = new Intent(self, Constants.USER_TYPE.TEACHER.getUserType() == Integer.parseInt(userType) ? MainTeacherActivity.class : MainStudentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Every tracked activity is finished and the task is cleared, so no screen built under the
        // previous language stays in the back stack.
        AppManager.get().finishAll();
        startActivity(intent);
    }
}
