/*
 * Fetches mall content for MallFragment: getMall requests it through MallModel, composes the call
 * with RxUtil.translate for the fragment, and hands the payload or the error message to the
 * fragment.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.mvp.common.contract.MallContract;
import com.galsalia.aiyou.mvp.common.model.MallModel;
import com.galsalia.aiyou.mvp.common.view.MallFragment;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

public class MallPresenter extends BasePresenter<MallFragment, MallModel> implements MallContract.Presenter {

    @Override
    protected MallModel crateModel() {
        return new MallModel();
    }

    @Override
    public void getMall() {
        getModel().getMall()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    // Only the message reaches the fragment, and the code is unused.
                    @Override
                    protected void error(String code, String errorMsg) {
                        getView().failure(errorMsg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        // The payload comes from result.getObject() cast to String, so a
                        // non-String object throws ClassCastException here.
                        getView().getMallSuccess((String) result.getObject());
                    }
                });
    }
}
