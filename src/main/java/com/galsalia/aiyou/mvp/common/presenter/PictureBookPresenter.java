/*
 * Loads the pages of a picture book by id and starts a learning session on it. getPictureList
 * hands the whole SPictureBookListResult to the view. startLearn treats a success reply in one of
 * two ways, depending on its result code. Errors from either call send their text to failure.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.entity.student.SPictureBookListResult;
import com.galsalia.aiyou.mvp.common.contract.PictureBookContract;
import com.galsalia.aiyou.mvp.common.model.PictureBookModel;
import com.galsalia.aiyou.mvp.common.view.PictureBookActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

public class PictureBookPresenter extends BasePresenter<PictureBookActivity, PictureBookModel> implements PictureBookContract.Presenter {
    @Override
    protected PictureBookModel crateModel() {
        return new PictureBookModel();
    }

    @Override
    public void getPictureList(String pictureBookId) {
        // The book id is passed to the model unchanged, and the result object goes to the view
        // without being inspected.
        getModel().getPictureList(pictureBookId).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<SPictureBookListResult>() {
                    @Override
                    protected void error(String code, String error) {
                        getView().failure(error);
                    }

                    @Override
                    protected void success(SPictureBookListResult object) {
                        getView().getPictureBookListSuccess(object);
                    }
                });
    }

    @Override
    public void startLearn(String pictureBookId) {
        // The same book id is sent again here; the presenter keeps nothing from getPictureList.
        getModel().startLearn(pictureBookId).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String error) {
                        getView().failure(error);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        // A reply whose code is "10088" arrives through success yet is routed to
                        // permissionDenied, and every other code leads to startLearnSuccess. The
                        // check is an exact string match, so "10088 " with a trailing space would
                        // take the startLearnSuccess path.
                        if (result.getCode().equals("10088")) {
                            getView().permissionDenied();
                        } else {
                            getView().startLearnSuccess();
                        }
                    }
                });
    }
}
