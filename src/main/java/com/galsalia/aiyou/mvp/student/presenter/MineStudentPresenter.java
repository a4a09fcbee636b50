/*
 * Fetches the student's personal data for StudentMineFragment through MineStudentModel. The result
 * goes to getPersonalDataSuccess and a failure message goes to failure. Once the stream completes,
 * the view's complete is called as well.
 */
package com.galsalia.aiyou.mvp.student.presenter;

import com.galsalia.aiyou.entity.common.CPersonalDataResult;
import com.galsalia.aiyou.mvp.student.contract.MineStudentContract;
import com.galsalia.aiyou.mvp.student.model.MineStudentModel;
import com.galsalia.aiyou.mvp.student.view.StudentMineFragment;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

public class MineStudentPresenter extends BasePresenter<StudentMineFragment, MineStudentModel> implements MineStudentContract.Presenter {
    @Override
    protected MineStudentModel crateModel() {
        return new MineStudentModel();
    }

    @Override
    public void getPersonalData() {
        getModel().getPersonalData()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<CPersonalDataResult>() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(CPersonalDataResult result) {
                        getView().getPersonalDataSuccess(result);
                    }

                    // super.complete runs before the view is told, so the base observer's
                    // completion handling is kept. complete is a separate callback from success
                    // and error.
                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }
}
