/*
 * Shows one teacher service order in ServiceDetailsActivity and lets the teacher claim it.
 * getTeacherServiceOrder loads the order details and pickOrder submits the claim; both compose the
 * model's stream with RxUtil.translate for the activity and send failures to error(message).
 * Neither calls complete() on the view, so the activity hears only success or error.
 */
package com.galsalia.aiyou.mvp.teacher.presenter;

import com.galsalia.aiyou.entity.teacher.TTeacherServiceOrderResult;
import com.galsalia.aiyou.mvp.teacher.contract.ServiceDetailsContract;
import com.galsalia.aiyou.mvp.teacher.model.ServiceDetailsModel;
import com.galsalia.aiyou.mvp.teacher.view.ServiceDetailsActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

/**
 * =======================
 * <p>
 * Description：服务详情
 */

public class ServiceDetailsPresenter extends BasePresenter<ServiceDetailsActivity, ServiceDetailsModel>
        implements ServiceDetailsContract.Presenter {
    @Override
    protected ServiceDetailsModel crateModel() {
        // Creates a new model on each call; both requests reach it through getModel().
        return new ServiceDetailsModel();
    }
    /**
     * 获取教师服务单详情
     * @param orderId 服务单id
     */
    @Override
    public void getTeacherServiceOrder(String orderId) {
        // The order id is passed through unchecked, so a null or empty id goes to the model as is.
        getModel().getTeacherServiceOrder(orderId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<TTeacherServiceOrderResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        // Only the message is shown; the error code is not used.
                        getView().error(message);  //错误是弹出个统一的message
                    }

                    @Override
                    protected void success(TTeacherServiceOrderResult result) {
                        // The whole order result goes to the view in one call.
                        getView().getTeacherServiceOrderSuccess(result);
                    }
                });
    }

    /**
     * 抢单
     * @param orderId 服务单id
     */
    @Override
    public void pickOrder(String orderId) {
        // The same order id used for the details request identifies the order to claim.
        getModel().pickOrder(orderId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);  //错误是弹出个统一的message
                    }

                    @Override
                    protected void success(HttpResult result) {
                        // The server's message text from the HttpResult is what the view receives
                        // on success, not a fixed string.
                        getView().pickOrderSuccess(result.getMessage());
                    }
                });
    }
}
