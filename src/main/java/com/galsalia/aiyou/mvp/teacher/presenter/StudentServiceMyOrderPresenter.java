/*
 * Loads the teacher's own service orders, page by page, for StudentServiceMyOrderActivity.
 * getMyOrderList passes the page index and size to the model, composes the stream with
 * RxUtil.translate for the activity, and sends failure(message), the result list or complete() to
 * the activity.
 */
package com.galsalia.aiyou.mvp.teacher.presenter;

import com.galsalia.aiyou.entity.teacher.TServiceMyOrderResult;
import com.galsalia.aiyou.mvp.teacher.contract.StudentServiceMyOrderContract;
import com.galsalia.aiyou.mvp.teacher.model.StudentServiceMyOrderModel;
import com.galsalia.aiyou.mvp.teacher.view.StudentServiceMyOrderActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

import java.util.List;

/**
 * =======================
 * <p>
 * Description：我的服务单
 */

public class StudentServiceMyOrderPresenter extends BasePresenter<StudentServiceMyOrderActivity, StudentServiceMyOrderModel>
        implements StudentServiceMyOrderContract.Presenter {
    @Override
    protected StudentServiceMyOrderModel crateModel() {
        // Creates a new model on each call; getMyOrderList reaches it through getModel().
        return new StudentServiceMyOrderModel();
    }


    /**
     * 获取我的服务单
     * @param pageIndex 当前页
     * @param pageSize 每页显示多少
     */
    @Override
    public void getMyOrderList(int pageIndex, int pageSize) {
        // Paging values are not checked; page index and size reach the model exactly as the caller
        // passed them.
        getModel().getMyOrderList(pageIndex, pageSize)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<TServiceMyOrderResult>>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        // Only the message is shown; the error code is dropped.
                        getView().failure(message);  //错误是弹出个统一的message
                    }

                    @Override
                    protected void success(List<TServiceMyOrderResult> resultList) {
                        getView().getMyOrderListSuccess(resultList);
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        // Base completion runs first, then the activity's complete() marks the end
                        // of the request.
                        getView().complete();
                    }
                });
    }
}
