/*
 * Loads the help center content list for HelpCenterActivity. getHelpCenterList asks the model for
 * a stream, runs it through RxUtil.translate bound to the view, and subscribes an RxObserver whose
 * callbacks send the outcome back to the view. A failure reaches the view as failure(message), a
 * result list reaches getHelpCenterListSuccess, and the end of the stream reaches complete().
 */
package com.galsalia.aiyou.mvp.teacher.presenter;

import com.galsalia.aiyou.entity.teacher.THelpCenterResult;
import com.galsalia.aiyou.mvp.teacher.contract.HelpCenterContract;
import com.galsalia.aiyou.mvp.teacher.model.HelpCenterModel;
import com.galsalia.aiyou.mvp.teacher.view.HelpCenterActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

import java.util.List;

/**
 * =======================
 * <p>
 * Description：帮助中心的presenter层
 */

public class HelpCenterPresenter extends BasePresenter<HelpCenterActivity, HelpCenterModel>
        implements HelpCenterContract.Presenter {

    @Override
    protected HelpCenterModel crateModel() {
        // Returns a new model on each call; the request method reaches the model only through
        // getModel().
        return new HelpCenterModel();
    }

    /**
     * 获取帮助中心的内容列表
     */
    @Override
    public void getHelpCenterList() {
        getModel().getHelpCenterList()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<THelpCenterResult>>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        // Only the message goes to the view; the error code is dropped here.
                        getView().failure(message);  //错误是弹出个统一的message
                    }

                    @Override
                    protected void success(List<THelpCenterResult> resultList) {
                        getView().getHelpCenterListSuccess(resultList);
                    }

                    @Override
                    protected void complete() {
                        // The base completion handling runs first, and only then is the view told
                        // that the request has finished.
                        super.complete();
                        getView().complete();
                    }
                });
    }
}
