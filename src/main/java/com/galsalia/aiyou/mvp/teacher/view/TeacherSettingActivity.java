/*
 * Settings screen of the teacher side: it shows the service phone and the current language, opens
 * the dialer, help, feedback and article pages, and logs out. The phone number is first taken from
 * the stored user data in initData. Every onResume then asks the presenter for the settings, and
 * getSettingSuccess updates the language label and, when the server sends one, the phone. The call
 * handler reads the number back from its row, so whatever the row shows last is what gets dialled.
 * Logging out needs confirmation in a dialog before the user data and IM session are cleared.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.common.CSettingResult;
import com.galsalia.aiyou.mvp.common.view.FeedbackActivity;
import com.galsalia.aiyou.mvp.common.view.LanguageActivity;
import com.galsalia.aiyou.mvp.common.view.LoginActivity;
import com.galsalia.aiyou.mvp.common.view.WebViewActivity;
import com.galsalia.aiyou.mvp.teacher.contract.TeacherSettingContract;
import com.galsalia.aiyou.mvp.teacher.presenter.TeacherSettingPresenter;
import com.galsalia.aiyou.util.tencentim.IMUtil;
import com.galsalia.aiyou.widget.UserInfoView;
import com.galsalia.go.common.app.BaseApi;
import com.galsalia.go.common.dialog.PromptDialog;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.AppManager;
import com.galsalia.go.common.utils.UserSP;
import com.galsalia.go.common.utils.languagelib.MultiLanguageUtil;
import com.galsalia.go.common.widget.Toolbar;
import com.tencent.imsdk.TIMCallBack;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 描述：教师端设置界面
 */
public class TeacherSettingActivity extends BaseMvpActivity<TeacherSettingPresenter> implements TeacherSettingContract.View {

    @BindView(R.id.uiv_contact_us)
    UserInfoView uivContactUs;
    @BindView(R.id.uiv_language_setting)
    UserInfoView uivLanguageSetting;
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;

    /**
     * Outer instance used inside the anonymous listeners and as the Context passed to
     * WebViewActivity and PromptDialog.
     */
    private TeacherSettingActivity self = this;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_teacher_setting;
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {//返回
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The cached number fills the row before the server answers; getSettingSuccess may replace
        // it later.
        uivContactUs.setValue(UserSP.get().getServicePhone());//客服电话
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after LanguageActivity, so the language
        // label shows the choice just made.
        mPresenter.getSetting();
    }

    @OnClick(R.id.uiv_contact_us)
    public void gotoCallPhoneView() {//联系我们
        String servicePhone = uivContactUs.getValue();
        // An empty row, such as no cached number and no server answer yet, does nothing rather
        // than open the dialer with "tel:" alone.
        if (TextUtils.isEmpty(servicePhone)) {
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in; the user places the call,
        // so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + servicePhone));
        startActivity(intent);
    }

    @OnClick(R.id.uiv_language_setting)
    public void gotoLanguageSwitchView() {
        startActivity(LanguageActivity.class);
    }

    @OnClick(R.id.uiv_help_center)
    public void gotoHelpCenterView() {//帮助中心
        startActivity(HelpCenterActivity.class);
    }

    @OnClick(R.id.uiv_feedback)
    public void gotoFeedbackView() {//填写反馈信息
        startActivity(FeedbackActivity.class);
    }

    @OnClick(R.id.uiv_about_us)
    public void gotoAboutUsView() {//关于我们
        // Each article page opens in WebViewActivity with a localized title and a path under
        // BaseApi.BASE_API.
        WebViewActivity.toThisActivityByUrl(self, getResources().getString(R.string.scr_about_us), BaseApi.BASE_API + "common/article/20.jhtml");
    }

    @OnClick(R.id.uiv_user_protocol)
    public void onGotoUserProtocolView() {//用户协议
        WebViewActivity.toThisActivityByUrl(self, getResources().getString(R.string.user_agreement), BaseApi.BASE_API + "common/article/1.jhtml");
    }

    @OnClick(R.id.uiv_privacy)
    public void onGotoPrivacyView() {//隐私条例
        WebViewActivity.toThisActivityByUrl(self, getResources().getString(R.string.privacy_agreement), BaseApi.BASE_API + "common/article/10.jhtml");
    }

    @OnClick(R.id.btn_logout)
    public void onLogout() {
        PromptDialog promptDialog = new PromptDialog(self);
        promptDialog.setTitle(getResources().getString(R.string.tips));
        promptDialog.setMessage(getResources().getString(R.string.logout_tips));
        promptDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View view) {
                promptDialog.dismiss();
            }

            @Override
            public void onRightClick(View view) {
                promptDialog.dismiss();
                // User data is cleared first, so it is gone whatever the IM logout does; the IM
                // callback below has empty bodies and does not wait for the result.
                UserSP.get().clearUser();//清除用户信息
                IMUtil.logoutIM(new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
                // The login screen is started before
                // AppManager.finishWithoutTarget(LoginActivity.class) runs, so it is already
                // launched when the other activities are handled.
                startActivity(LoginActivity.class);
                AppManager.get().finishWithoutTarget(LoginActivity.class);
            }
        });
        promptDialog.show();
    }

    @Override
    public TeacherSettingPresenter createPresenter() {
        return new TeacherSettingPresenter();
    }

    @Override
    public void failure(String failureMsg) {
        // Presenter failures show the server's or network message as a toast.
        dismissLoading();
        toast(failureMsg);
    }

    @Override
    public void getSettingSuccess(CSettingResult result) {
        // A null result leaves both rows unchanged.
        if (result != null) {
            // Language type 1 shows "English"; any other value shows the Chinese label.
            uivLanguageSetting.setValue(MultiLanguageUtil.getInstance().getLanguageType() == 1 ? "English" : "中文");
            // An empty server phone keeps the number already shown, whether cached or from an
            // earlier answer.
            if (!TextUtils.isEmpty(result.getServicePhone())) {
                uivContactUs.setValue(result.getServicePhone());
            }
        }
    }
}
