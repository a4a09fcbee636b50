/*
 * Template for dialog fragments. onCreate applies the style and theme returned by the two
 * overridable hooks, and onCreateView inflates the subclass layout and keeps its root.
 * onViewCreated then calls initView before initData, so data setup can rely on views already found
 * through findView.
 */
package com.galsalia.go.common.dialog;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Dialog fragment that inflates {@link #getLayoutResId()} with the style and theme its subclass
 * names, then runs initView and initData. Views are looked up with {@link #findView(int)}.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is built, for the style and theme to take
        // effect.
        setStyle(setDialogStyle(), setDialogTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container for its layout params but not attached; the root is kept
        // so findView can search it.
        rootView = inflater.inflate(getLayoutResId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    protected abstract int getLayoutResId();

    /** One of DialogFragment.STYLE_*. */
    protected int setDialogStyle() {
        return STYLE_NORMAL;
    }

    /** Theme resource, 0 for the default. */
    protected int setDialogTheme() {
        return 0;
    }

    protected void initView() {
    }

    protected void initData() {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(@IdRes int id) {
        // Unchecked cast to whatever type the caller assigns to, so a mismatched type fails with
        // ClassCastException at the call site. Valid only after onCreateView has set rootView.
        return (T) rootView.findViewById(id);
    }
}
