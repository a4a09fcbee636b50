/*
 * Base activity that fixes the order of screen setup. attachBaseContext wraps the context through
 * MultiLanguageUtil. onCreate then registers with AppManager, runs beforeSetContentView, sets the
 * layout, binds ButterKnife, optionally styles the status bar and calls the three init hooks.
 * onDestroy dismisses the shared loading dialog, unbinds the views and unregisters. Helpers cover
 * toasts, that loading dialog, starting activities with extras, and the soft keyboard.
 */
package com.galsalia.go.common.mvp.view.act;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.utils.AppManager;
import com.galsalia.go.common.utils.languagelib.MultiLanguageUtil;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: applies the chosen language, registers itself in {@link AppManager},
 * inflates {@link #getLayoutResId()}, binds views with ButterKnife, then runs
 * initView, initData and initListener.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** Paging state of screens with lists: page asked for, rows per page, replace (true) or append. */
    protected int pageNumber = 1;
    protected int pageSize = 20;
    protected boolean isRefresh = true;

    private Unbinder unbinder;
    /**
     * Built on the first showLoading call and reused for every later one during this activity's
     * life.
     */
    private Dialog loadingDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Whatever context MultiLanguageUtil returns becomes this activity's base, so it governs
        // every resource lookup the screen makes.
        super.attachBaseContext(MultiLanguageUtil.attachBaseContext(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy, which keeps AppManager's stack in step with
        // live activities.
        AppManager.get().addActivity(this);
        // Runs before setContentView so a subclass such as BaseMvpActivity has its presenter ready
        // before initView and initData run.
        beforeSetContentView();
        setContentView(getLayoutResId());
        // Binding needs the content view set just above; the Unbinder is kept so onDestroy can
        // release the bound views.
        unbinder = ButterKnife.bind(this);
        if (isSetImmersionBar()) {
            // fitsSystemWindows(true) pads the content so it does not sit under the status bar; a
            // subclass opts out of this styling by returning false from isSetImmersionBar.
            ImmersionBar.with(this).statusBarColor(R.color.go_white).statusBarDarkFont(true).fitsSystemWindows(true).init();
        }
        // Called after binding, so ButterKnife fields are usable in all three hooks.
        initView(savedInstanceState);
        initData();
        initListener();
    }

    /** Hook for the MVP base, which creates its presenter before the views are set up. */
    protected void beforeSetContentView() {
    }

    public abstract int getLayoutResId();

    public void initView(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    /** True: the base paints a white status bar with dark icons. */
    public boolean isSetImmersionBar() {
        return true;
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** Spinner over the screen until {@link #dismissLoading()}; back closes it. */
    public void showLoading() {
        // Showing a dialog on a finishing activity can fail for lack of a valid window, so the
        // call returns early.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.go_LoadingDialog);
            loadingDialog.setContentView(R.layout.go_dialog_loading);
            // Only outside touches are blocked; the dialog itself stays cancelable.
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // Calls made while the dialog is showing do nothing, so a single dismissLoading closes it
        // however many times showLoading ran.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /** Focuses the field and opens the soft keyboard for it. */
    public void showKeyboard(EditText editText) {
        // Forcing focusability first lets requestFocus succeed even when the layout disabled focus
        // on the field.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT is a soft request, which the system may decline.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** True while the activity is alive and the view is attached, so a popup may show on it. */
    public boolean activityIsOk(Activity activity, View view) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        // isDestroyed exists only from API 17, so older devices rely on the isFinishing check
        // alone.
        if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
            return false;
        }
        // A null window token means the view is not attached to a window, so a popup anchored to
        // it could not show.
        return view != null && view.getWindowToken() != null;
    }

    public void hideInputMethod() {
        // Uses whichever view currently has focus; with no focused view, nothing is hidden.
        View view = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Closed here so the dialog's window does not outlive the activity.
        dismissLoading();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Unregistered so AppManager's finish methods and isForeground no longer see this
        // activity.
        AppManager.get().removeActivity(this);
        super.onDestroy();
    }
}
