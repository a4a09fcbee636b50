/*
 * Loads the offline class list for OffLineClassFragment, narrowed by a time range code.
 * getOnlineClassList passes timeType to the model, composes the stream with RxUtil.translate for
 * the fragment, and forwards failure(message), the result list and the end of the stream to the
 * fragment.
 */
package com.galsalia.aiyou.mvp.teacher.presenter;

import com.galsalia.aiyou.entity.teacher.TWeClassListResult;
import com.galsalia.aiyou.mvp.teacher.contract.OffLineClassContract;
import com.galsalia.aiyou.mvp.teacher.model.OffLineClassModel;
import com.galsalia.aiyou.mvp.teacher.view.OffLineClassFragment;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

import java.util.List;

/**
 * =======================
 * <p>
 * Description：线下课的presenter
 */

public class OffLineClassPresenter  extends BasePresenter<OffLineClassFragment, OffLineClassModel>
        implements OffLineClassContract.Presenter {
    @Override
    protected OffLineClassModel crateModel() {
        // Creates a new model on each call; it is reached through getModel().
        return new OffLineClassModel();
    }

    /**
     * 获取线下课的列表
     * @param timeType 时间分类 0：全部1 ：今天，2 ：本周 3 ：本月
     */
    @Override
    public void getOnlineClassList(int timeType) {
        // timeType goes to the model without validation, so a value outside 0 to 3 is not rejected
        // here.
        getModel().getOnlineClassList(timeType)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<TWeClassListResult>>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        // Only the message is shown; the error code is dropped.
                        getView().failure(message);  //错误是弹出个统一的message
                    }

                    @Override
                    protected void success(List<TWeClassListResult> resultList) {
                        getView().getOnlineClassListSuccess(resultList);
                    }

                    @Override
                    protected void complete() {
                        // Base completion runs first, then the fragment's complete().
                        super.complete();
                        getView().complete();
                    }
                });
    }
}
