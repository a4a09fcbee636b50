/*
 * Fetches one page of cloud resources for the download-history fragment. getCloudData hands all
 * six filter and paging values to the model untouched, composes the stream with RxUtil.translate
 * for the view, and sends the result list or the error message to the fragment. A complete hook
 * then notifies the fragment as well.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.entity.common.CCloudDataWarrantResResult;
import com.galsalia.aiyou.mvp.common.contract.CloudDataDownloadHistoryContract;
import com.galsalia.aiyou.mvp.common.model.CloudDataDownloadHistoryModel;
import com.galsalia.aiyou.mvp.common.view.CloudDataDownloadHistoryFragment;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

import java.util.List;

public class CloudDataDownloadHistoryPresenter extends BasePresenter<CloudDataDownloadHistoryFragment, CloudDataDownloadHistoryModel> implements CloudDataDownloadHistoryContract.Presenter {

    @Override
    protected CloudDataDownloadHistoryModel crateModel() {
        return new CloudDataDownloadHistoryModel();
    }

    @Override
    public void getCloudData(int curPage, int pageSize, String keyword, String orderType, int resourceType, int isShare) {
        // Arguments reach the model in the same order they arrive, so curPage stays before
        // pageSize.
        getModel().getCloudData(curPage, pageSize, keyword, orderType, resourceType, isShare)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<CCloudDataWarrantResResult>>(getView()) {
                    @Override
                    protected void error(String code, String errorMsg) {
                        getView().failure(errorMsg);
                    }

                    @Override
                    protected void success(List<CCloudDataWarrantResResult> result) {
                        getView().getCloudDataSuccess(result);
                    }

                    // super.complete() runs first so the base observer's completion handling is
                    // kept, and then the fragment's complete() is called.
                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }
}
