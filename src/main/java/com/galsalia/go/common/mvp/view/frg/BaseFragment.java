/*
 * Base fragment that mirrors BaseActivity. The layout is inflated in onCreateView, and
 * onViewCreated binds the views and runs the setup hooks. viewCreated records whether a view
 * currently exists. Visibility changes from hide/show transactions (onHiddenChanged) and from
 * ViewPager paging (setUserVisibleHint) become resume and pause, but only while a view exists.
 * onDestroyView dismisses the loading dialog, clears the flag and unbinds, so the cycle can repeat
 * when the view is rebuilt.
 */
package com.galsalia.go.common.mvp.view.frg;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.galsalia.aiyou.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every page fragment: inflates {@link #getLayoutResId()}, binds views with ButterKnife,
 * then runs initView, initData, initListener and fetchData. {@link #resume()} / {@link #pause()}
 * run when the fragment is shown again or hidden (hide/show or a ViewPager page change).
 */
public abstract class BaseFragment extends Fragment {
    /** Paging state of pages with lists: page asked for, rows per page, replace (true) or append. */
    protected int pageNumber = 1;
    protected int pageSize = 20;
    protected boolean isRefresh = true;

    /**
     * Set in onViewCreated and released in onDestroyView, since a fragment's view can be destroyed
     * and rebuilt while the fragment itself lives on.
     */
    private Unbinder unbinder;
    private Dialog loadingDialog;
    /**
     * True between onViewCreated and onDestroyView; gates resume and pause so they never run
     * against unbound views.
     */
    private boolean viewCreated;

    public abstract int getLayoutResId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned view to the container.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound against the inflated view, because a fragment has no content view of its own.
        unbinder = ButterKnife.bind(this, view);
        viewCreated = true;
        initView(savedInstanceState);
        initData();
        initListener();
        // Runs on every view creation, so a page whose view is rebuilt loads its data again.
        fetchData();
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public abstract void fetchData();

    /** Shown again after being hidden. */
    public void resume() {
    }

    /** Hidden from the user. */
    public void pause() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide/show changes before the view exists are ignored; onViewCreated handles the first
        // display.
        if (!viewCreated) {
            return;
        }
        if (hidden) {
            pause();
        } else {
            resume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Compared before super stores the new hint, so repeated calls with the same value fire
        // nothing; e.g. true, true, false gives at most one resume and then one pause.
        boolean changed = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager may set the hint before the view exists; super still records such a change,
        // but resume and pause are not called.
        if (!viewCreated || !changed) {
            return;
        }
        if (isVisibleToUser) {
            resume();
        } else {
            pause();
        }
    }

    public void toast(String msg) {
        // getContext is null once the fragment is detached, so the toast is skipped instead of
        // failing.
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /** Spinner over the screen until {@link #dismissLoading()}; back closes it. */
    public void showLoading() {
        FragmentActivity activity = getActivity();
        // Without an activity, or with one that is finishing, there is no window to show on, so
        // the call returns.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            // Built on the host activity's context, which supplies the window the dialog needs.
            loadingDialog = new Dialog(activity, R.style.go_LoadingDialog);
            loadingDialog.setContentView(R.layout.go_dialog_loading);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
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
        // Needs the fragment to be attached, since getContext is null otherwise.
        Intent intent = new Intent(getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void hideInputMethod() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        // Falls back to the fragment's own view when nothing has focus; any view in the window
        // supplies the same window token.
        if (view == null) {
            view = getView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed with the view; the dialog object is kept and reused if the view is rebuilt.
        dismissLoading();
        viewCreated = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
