/*
 * Ties NewPwdActivity to NewPwdModel and adds no requests of its own; its only member creates the
 * model.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.mvp.common.contract.NewPwdContract;
import com.galsalia.aiyou.mvp.common.model.NewPwdModel;
import com.galsalia.aiyou.mvp.common.view.NewPwdActivity;
import com.galsalia.go.common.mvp.presenter.BasePresenter;

public class NewPwdPresenter extends BasePresenter<NewPwdActivity, NewPwdModel> implements NewPwdContract.Presenter {
    @Override
    protected NewPwdModel crateModel() {
        return new NewPwdModel();
    }
}
