/*
 * Adds a presenter to BaseActivity. It is created in the beforeSetContentView hook, so it exists
 * when initView and initData run. It is detached in onDestroy before the base cleanup.
 */
package com.galsalia.go.common.mvp.view.act;

import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.mvp.view.IView;

/**
 * Screen with a presenter: {@link #createPresenter()} runs before the layout is set up and the
 * presenter gets this screen as its view; it is detached when the screen is destroyed.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements IView {
    protected P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void beforeSetContentView() {
        // A subclass may return null, in which case nothing is attached and mPresenter stays null.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            // Clears the presenter's weak link, so isViewAttached returns false for any work still
            // running.
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
