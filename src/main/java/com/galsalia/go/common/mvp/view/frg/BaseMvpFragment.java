/*
 * Adds a presenter to BaseFragment whose life follows the fragment rather than its view. The
 * presenter is created and attached in onCreate and detached in onDestroy, so it survives
 * onDestroyView/onViewCreated cycles.
 */
package com.galsalia.go.common.mvp.view.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.mvp.view.IView;

/**
 * Fragment with a presenter, created by {@link #createPresenter()} in onCreate and given this
 * fragment as its view.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements IView {
    protected P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before onCreateView, so initView, initData and fetchData can use it.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    protected abstract P createPresenter();

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            // Runs in onDestroy, not onDestroyView, so the presenter keeps its view while only the
            // fragment's view is rebuilt.
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
