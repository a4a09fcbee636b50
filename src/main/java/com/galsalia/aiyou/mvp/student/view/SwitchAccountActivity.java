/*
 * Lists the accounts saved in the local database and logs in again as the one the user taps.
 * initView builds an empty adapter, then initData fills it from the account DAO and initListener
 * wires the tap, so initView must run before the other two. A tap sends the stored account and
 * password to the presenter. On loginSuccess the activity logs into Tencent IM, then stores the
 * returned session in UserSP and opens the student home screen, whether or not the IM login
 * succeeded. Presenter errors end in failure, which hides the loader and shows the message.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.student.SwitchAccountAdapter;
import com.galsalia.aiyou.app.App;
import com.galsalia.aiyou.database.entity.Account;
import com.galsalia.aiyou.entity.common.CRegisterSuccessResult;
import com.galsalia.aiyou.mvp.student.contract.SwitchAccountContract;
import com.galsalia.aiyou.mvp.student.presenter.SwitchAccountPresenter;
import com.galsalia.aiyou.util.tencentim.IMUtil;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.AppManager;
import com.galsalia.go.common.utils.UserSP;
import com.galsalia.go.common.widget.Toolbar;
import com.tencent.imsdk.TIMCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换账号
 */
public class SwitchAccountActivity extends BaseMvpActivity<SwitchAccountPresenter> implements SwitchAccountContract.View {
    /**
     * Assigned by SwitchAccountActivity_ViewBinding rather than in this class.
     */
    Toolbar tlToolbar;
    RecyclerView rvRecyclerView;

    /**
     * Alias of the activity for use inside anonymous listeners, where this would mean the
     * listener.
     */
    private SwitchAccountActivity self = this;
    private SwitchAccountAdapter accountAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        // Starts empty; initData adds the saved accounts afterwards.
        accountAdapter = new SwitchAccountAdapter(self, new ArrayList<>());
        rvRecyclerView.setAdapter(accountAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        List<Account> list = App.getAppDatabase().accountDao().getAll();
        accountAdapter.addAll(list);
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

        accountAdapter.setOnItemClickListener(new SwitchAccountAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Account account) {
                // A null item is ignored, so no loading indicator is shown for it.
                if (account != null) {
                    showLoading();
                    // The loader stays up until the presenter answers through loginSuccess or
                    // failure.
                    mPresenter.login(account.getAccount(), account.getPassword());
                }
            }
        });
    }

    @Override
    public SwitchAccountPresenter createPresenter() {
        return new SwitchAccountPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_switch_account;
    }

    @Override
    public void failure(String message) {
        dismissLoading();
        toast(message);
    }

    @Override
    public void loginSuccess(CRegisterSuccessResult result) {
        if (result != null) {
            // The IM user id is the only-id turned into a string, for example 1024 becomes "1024",
            // and is passed with the returned signature.
            IMUtil.loginIM("" + result.getOnlyId(), result.getUserSig(), new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    // An IM failure is shown to the user but does not block entry to the home
                    // screen.
                    dismissLoading();
                    toast(s);
                    gotoHomeView(result);
                }

                @Override
                public void onSuccess() {
                    dismissLoading();
                    gotoHomeView(result);
                }
            });
        }
    }

    /**
     * Saves the new session before MainStudentActivity starts, so the home screen finds the
     * switched account's values in UserSP. The user type is stored as text, for example 2 becomes
     * "2".
     */
    private void gotoHomeView(CRegisterSuccessResult result) {
        //保存token到本地
        UserSP.get().setToken(result.getSessionId());
        //保存用户类型到本地
        UserSP.get().setUserType("" + result.getUserType());
        //保存头像到本地
        UserSP.get().setAvatar(result.getAvatar());
        //保存name到本地
        UserSP.get().setUsername(result.getName());
        //保存用户id到本地
        UserSP.get().setUserId(result.getUserId());
        //保存用户唯一id到本地
        UserSP.get().setOnlyId(result.getOnlyId());
        //保存用户登录票据到本地
        UserSP.get().setUserSig(result.getUserSig());
        //保存客服电话到本地
        UserSP.get().setServicePhone(result.getServicePhone());

        startActivity(MainStudentActivity.class);
        AppManager.get().finishWithoutTarget(MainStudentActivity.class);
    }

}
