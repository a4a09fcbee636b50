/*
 * Drives the upload-file activity. It pages through cloud data, loads the entries under a given
 * ID, and sends an uploaded object's key to be attached to that ID. Both loading calls deliver
 * lists of the same result type and end by calling the view's complete(). The upload call reports
 * the server's message text on success, and all three calls send error messages to the view's
 * error().
 */
package com.galsalia.aiyou.mvp.teacher.presenter;

import com.galsalia.aiyou.entity.teacher.TUploadTeacherCloudResult;
import com.galsalia.aiyou.mvp.teacher.contract.UploadFileContract;
import com.galsalia.aiyou.mvp.teacher.model.UploadFileModel;
import com.galsalia.aiyou.mvp.teacher.view.UploadFileActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

import java.util.List;

public class UploadFilePresenter extends BasePresenter<UploadFileActivity, UploadFileModel> implements UploadFileContract.Presenter {
    @Override
    protected UploadFileModel crateModel() {
        return new UploadFileModel();
    }

    @Override
    public void getCouldData(int pageNum, int pageSize) {
        // This is a paged load: pageNum and pageSize are forwarded unchanged, and the list goes to
        // getCouldDataSuccess.
        getModel().getCouldData(pageNum, pageSize).compose(RxUtil.translate(getView())).subscribe(new RxObserver<List<TUploadTeacherCloudResult>>(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().error(message);
            }

            @Override
            protected void success(List<TUploadTeacherCloudResult> list) {
                getView().getCouldDataSuccess(list);
            }

            @Override
            protected void complete() {
                super.complete();
                getView().complete();
            }
        });
    }

    @Override
    public void getTreeCloudData(String asID) {
        // The flow matches the paged load but is keyed by asID. It delivers through
        // getTreeCloudDataSuccess, so the view receives the two lists through different methods.
        getModel().getTreeCloudData(asID).compose(RxUtil.translate(getView())).subscribe(new RxObserver<List<TUploadTeacherCloudResult>>(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().error(message);
            }

            @Override
            protected void success(List<TUploadTeacherCloudResult> list) {
                getView().getTreeCloudDataSuccess(list);
            }

            @Override
            protected void complete() {
                super.complete();
                // As with the paged load, the view's complete() runs after the base completion.
                getView().complete();
            }
        });
    }

    @Override
    public void uploadCloudData(String asID, String ossKey) {
        // RxObserver1 gets the view here, unlike the one used for profile saving. Its success
        // callback receives the raw HttpResult.
        getModel().uploadCloudData(asID, ossKey).compose(RxUtil.translate(getView())).subscribe(new RxObserver1(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().error(message);
            }

            @Override
            protected void success(HttpResult result) {
                // The message carried in the response is passed to the view as given, rather than
                // a fixed string.
                getView().uploadCloudDataSuccess(result.getMessage());
            }
        });
    }
}
