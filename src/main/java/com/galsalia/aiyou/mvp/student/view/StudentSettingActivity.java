/*
 * Shows the student settings screen, where the user can switch account, change language, clear the
 * cache, send feedback, check for updates, read the agreement pages and log out. Clicks arrive
 * through the bound handlers. Network work goes to StudentSettingPresenter, which reports back
 * through failure, getSettingSuccess, getNewVersionSuccess and getNewVersionFailed. Reading and
 * clearing the cache run on an io thread, and the results come back on the main thread. A new
 * version leads from a prompt dialog to a download with a progress dialog, and then to installing
 * the downloaded APK.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.view.View;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.app.App;
import com.galsalia.aiyou.app.Constants;
import com.galsalia.aiyou.entity.common.CSettingResult;
import com.galsalia.aiyou.mvp.common.view.FeedbackActivity;
import com.galsalia.aiyou.mvp.common.view.LanguageActivity;
import com.galsalia.aiyou.mvp.common.view.LoginActivity;
import com.galsalia.aiyou.mvp.common.view.WebViewActivity;
import com.galsalia.aiyou.mvp.student.contract.StudentSettingContract;
import com.galsalia.aiyou.mvp.student.presenter.StudentSettingPresenter;
import com.galsalia.aiyou.util.tencentim.IMUtil;
import com.galsalia.aiyou.widget.UserInfoView;
import com.galsalia.go.common.app.BaseApi;
import com.galsalia.go.common.dialog.ProgressDialog;
import com.galsalia.go.common.dialog.PromptDialog;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.AppManager;
import com.galsalia.go.common.utils.CacheManager;
import com.galsalia.go.common.utils.UserSP;
import com.galsalia.go.common.utils.download.DownloadUtil;
import com.galsalia.go.common.utils.download.OnDownloadProgressListener;
import com.galsalia.go.common.utils.languagelib.MultiLanguageUtil;
import com.galsalia.go.common.widget.Toolbar;
import com.tencent.imsdk.TIMCallBack;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 描述：设置界面
 */
public class StudentSettingActivity extends BaseMvpActivity<StudentSettingPresenter> implements StudentSettingContract.View {

    /**
     * These views are filled in by StudentSettingActivity_ViewBinding. uivClearCache,
     * uivCheckUpdate and uivLanguageSetting also show a value beside their label.
     */
    @BindView(R.id.uiv_switch_account)
    UserInfoView uivSwitchAccount;
    @BindView(R.id.uiv_language_setting)
    UserInfoView uivLanguageSetting;
    @BindView(R.id.uiv_clear_cache)
    UserInfoView uivClearCache;
    @BindView(R.id.uiv_feedback)
    UserInfoView uivFeedback;
    @BindView(R.id.uiv_check_update)
    UserInfoView uivCheckUpdate;
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;

    /**
     * Inside the anonymous listeners below, this is the listener, so self is used wherever the
     * activity is needed as a context.
     */
    private StudentSettingActivity self = this;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_student_setting;
    }

    @Override
    public void initListener() {
        super.initListener();
        // The toolbar's left button just finishes this screen.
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
        // The cache size is filled in later, on the main thread, once the io-thread read finishes.
        getCacheSize();//获取缓存大小
        // Prefixes the version name with V; a version name of 1.2.0 is shown as V1.2.0.
        uivCheckUpdate.setValue(String.format("V%s", App.getVersionName()));//APP版本
    }

    @OnClick(R.id.uiv_user_protocol)
    public void onGotoUserProtocolView() {//用户协议
        // Opens a fixed article page under BaseApi.BASE_API, titled with the localized user
        // agreement string.
        WebViewActivity.toThisActivityByUrl(self, getResources().getString(R.string.user_agreement), BaseApi.BASE_API + "common/article/1.jhtml");
    }

    @OnClick(R.id.uiv_privacy)
    public void onGotoPrivacyView() {//隐私条例
        WebViewActivity.toThisActivityByUrl(self, getResources().getString(R.string.privacy_agreement), BaseApi.BASE_API + "common/article/10.jhtml");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Settings are reloaded on every resume, so the language label is refreshed whenever the
        // screen comes back to the foreground, for example on return from LanguageActivity.
        mPresenter.getSetting();
    }

    @OnClick(R.id.uiv_check_update)
    public void onUpdate() {//检测更新
        // Every presenter reply (failure, getNewVersionSuccess and getNewVersionFailed) calls
        // dismissLoading, so the loading box shown here is always closed again.
        showLoading();//Loading框
        mPresenter.update(1, App.getVersionName());
    }

    @OnClick(R.id.uiv_clear_cache)
    public void onClearCache() {//清除缓存
        // The cache is cleared only after the user confirms with the dialog's right button; the
        // left button just closes the dialog.
        PromptDialog cacheDialog = new PromptDialog(self);
        cacheDialog.setTitle(getResources().getString(R.string.confirm_clear_cache));
        cacheDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View view) {
                cacheDialog.dismiss();
            }

            @Override
            public void onRightClick(View view) {
                // Clearing runs on an io thread so file deletion does not block the UI. Only
                // onComplete is handled, so if clearAllCache throws, the shown size stays
                // unchanged.
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        CacheManager.clearAllCache(self);//清除全部缓存
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Object o) {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                // The size is re-read only after deletion has finished, so the
                                // label shows the size left after clearing.
                                getCacheSize();//获取缓存大小
                            }
                        });
                // The dialog closes at once, without waiting for the clear to finish.
                cacheDialog.dismiss();
            }
        });
        cacheDialog.show();
    }

    /**
     * Computes the formatted total cache size on an io thread and sets it on uivClearCache on the
     * main thread. Both initData and a finished cache clear call it.
     */
    private void getCacheSize() {//获取缓存大小
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                emitter.onNext(CacheManager.getTotalCacheSize(self));//获取缓存
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        uivClearCache.setValue(s);//显示缓存大小
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick(R.id.uiv_feedback)
    public void gotoFeedbackView() {//填写反馈信息
        startActivity(FeedbackActivity.class);
    }

    @OnClick(R.id.uiv_switch_account)
    public void gotoSwitchAccountView() {
        startActivity(SwitchAccountActivity.class);
    }

    @OnClick(R.id.uiv_language_setting)
    public void gotoSwitchLanguageView() {
        startActivity(LanguageActivity.class);
    }

    @OnClick(R.id.btn_logout)
    public void onLogout() {
        // Logout happens only after confirmation; the left button just closes the dialog.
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
                // The stored user is cleared before the IM logout is started. The IM callback is
                // empty and is not awaited, so navigation continues whatever it reports.
                UserSP.get().clearUser();//清除用户信息
                IMUtil.logoutIM(new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
                // LoginActivity is started before AppManager.finishWithoutTarget is called with it
                // as the target.
                startActivity(LoginActivity.class);
                AppManager.get().finishWithoutTarget(LoginActivity.class);
            }
        });
        promptDialog.show();
    }

    @Override
    public StudentSettingPresenter createPresenter() {
        return new StudentSettingPresenter();
    }

    @Override
    public void failure(String failureMsg) {
        // Shared by both presenter requests. Dismissing here also closes the loading box shown by
        // onUpdate.
        dismissLoading();
        toast(failureMsg);
    }

    @Override
    public void getSettingSuccess(CSettingResult result) {
        if (result != null) {
            // The result is only checked for null; the label comes from MultiLanguageUtil.
            // Language type 1 shows "English", and any other value shows "中文".
            uivLanguageSetting.setValue(MultiLanguageUtil.getInstance().getLanguageType() == 1 ? "English" : "中文");
        }
    }

    @Override
    public void getNewVersionSuccess(String downloadUrl) {
        // Closes the loading box from onUpdate. Downloading then starts only if the user taps the
        // dialog's right button, relabelled with the download string.
        dismissLoading();
        PromptDialog updateDialog = new PromptDialog(self);
        updateDialog.setTitle(getResources().getString(R.string.have_new_version));
        updateDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View view) {
                updateDialog.dismiss();
            }

            @Override
            public void onRightClick(View view) {
                updateDialog.dismiss();
                showDownloadingDialog(downloadUrl);
            }
        });
        updateDialog.setRightText(getResources().getString(R.string.download));
        updateDialog.show();
    }

    private void showDownloadingDialog(String downloadUrl) {//下载中进度条
        // The dialog cannot be cancelled, so it stays until onFinish or onFail dismisses it.
        ProgressDialog downloadDialog = new ProgressDialog(self);
        downloadDialog.isCancel(false);
        // Downloads to a fixed file, ayou.apk, in Constants.APP_DOWNLOAD, and registers the
        // listener on the object that download returns. The dialog is shown after the download has
        // been started.
        DownloadUtil.get().download(downloadUrl, Constants.APP_DOWNLOAD + File.separator + "ayou.apk")
                .setDownloadListener(new OnDownloadProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                        // The progress value is shown both in the title and in the bar; a progress
                        // of 42 gives the downloading string followed by "...42%".
                        downloadDialog.setTitle(getResources().getString(R.string.downloading) + String.format("...%s", progress + "%"));
                        downloadDialog.setProgress(progress);
                    }

                    @Override
                    public void onFinish(String destPath) {
                        downloadDialog.dismiss();
                        toast(getResources().getString(R.string.download_complete));
                        // Installs from destPath as the download utility reports it, not from the
                        // path built above.
                        App.installApk(self, destPath);
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFail(String errInfo) {
                        downloadDialog.dismiss();
                        toast(getResources().getString(R.string.exo_download_failed));
                    }
                });
        downloadDialog.show();
    }

    @Override
    public void getNewVersionFailed() {
        // Reached when the check finds no newer version; the loading box is closed and a toast is
        // shown.
        dismissLoading();
        toast(getResources().getString(R.string.no_new_version));
    }



}
