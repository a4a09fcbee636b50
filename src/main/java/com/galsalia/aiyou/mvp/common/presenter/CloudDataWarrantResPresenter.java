/*
 * Serves the warranted-resource fragment with two requests: a paged, filtered list of cloud
 * resources and a download record for one item. Both go through the model, RxUtil.translate with
 * the fragment, and an observer that maps failures to the fragment's error method. Only the list
 * request also forwards completion to the fragment.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.entity.common.CCloudDataWarrantResResult;
import com.galsalia.aiyou.mvp.common.contract.CloudDataWarrantResContract;
import com.galsalia.aiyou.mvp.common.model.CloudDataWarrantResModel;
import com.galsalia.aiyou.mvp.common.view.CloudDataWarrantResFragment;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

import java.util.List;

public class CloudDataWarrantResPresenter extends BasePresenter<CloudDataWarrantResFragment, CloudDataWarrantResModel> implements CloudDataWarrantResContract.Presenter {

    @Override
    protected CloudDataWarrantResModel crateModel() {
        return new CloudDataWarrantResModel();
    }

    @Override
    public void getCloudData(int curPage, int pageSize, String keyword, String orderType, int resourceType, int isShare) {
        getModel().getCloudData(curPage, pageSize, keyword, orderType, resourceType, isShare)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<CCloudDataWarrantResResult>>(getView()) {
                    // Failures here go to error rather than failure, even though the
                    // download-history presenter makes the same list request through failure.
                    @Override
                    protected void error(String code, String errorMsg) {
                        getView().error(errorMsg);
                    }

                    @Override
                    protected void success(List<CCloudDataWarrantResResult> result) {
                        getView().getCloudDataSuccess(result);
                    }

                    // The base completion runs before the fragment is told, so whatever RxObserver
                    // does on completion is kept.
                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }

    /**
     * Records a download for recordId. The response body is not read, and success just signals
     * downloadRecordSuccess with no data.
     */
    @Override
    public void downloadRecord(String recordId) {
        getModel().downloadRecord(recordId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String errorMsg) {
                        getView().error(errorMsg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().downloadRecordSuccess();
                    }
                });
    }
}
