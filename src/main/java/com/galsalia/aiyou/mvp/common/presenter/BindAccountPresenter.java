/*
 * Pairs BindAccountActivity with a BindAccountModel and adds no request methods, only crateModel,
 * which builds a fresh model on each call.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.mvp.common.contract.BindAccountContract;
import com.galsalia.aiyou.mvp.common.model.BindAccountModel;
import com.galsalia.aiyou.mvp.common.view.BindAccountActivity;
import com.galsalia.go.common.mvp.presenter.BasePresenter;

public class BindAccountPresenter extends BasePresenter<BindAccountActivity, BindAccountModel> implements BindAccountContract.Presenter {

    @Override
    protected BindAccountModel crateModel() {
        return new BindAccountModel();
    }
}
