/*
 * Loads the class list for ClassListActivity: getClassList takes the model's stream, applies
 * RxUtil.translate with the view, and reports either the list of CClassListResult entries or the
 * error message back to the view.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.entity.common.CClassListResult;
import com.galsalia.aiyou.mvp.common.contract.ClassListContract;
import com.galsalia.aiyou.mvp.common.model.ClassListModel;
import com.galsalia.aiyou.mvp.common.view.ClassListActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

import java.util.List;

public class ClassListPresenter extends BasePresenter<ClassListActivity, ClassListModel> implements ClassListContract.Presenter {

    @Override
    protected ClassListModel crateModel() {
        return new ClassListModel();
    }

    @Override
    public void getClassList() {
        // No arguments are sent from here, so the request carries no filter or paging values.
        getModel().getClassList()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<CClassListResult>>() {
                    // The code argument is unused, and failure receives only the message text.
                    @Override
                    protected void error(String code, String errorMsg) {
                        getView().failure(errorMsg);
                    }

                    @Override
                    protected void success(List<CClassListResult> result) {
                        getView().getClassListSuccess(result);
                    }
                });
    }
}
