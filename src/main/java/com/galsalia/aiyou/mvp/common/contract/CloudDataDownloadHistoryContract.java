/*
 * Declares the view, presenter and model roles for a paged cloud data download history.
 * Presenter.getCloudData and Model.getCloudData take the same six parameters in the same order.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.aiyou.entity.common.CCloudDataWarrantResResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class CloudDataDownloadHistoryContract {
    public interface View extends IView{
        /**
         * The view receives the list, an error string and a complete signal through three separate
         * callbacks.
         */
        void getCloudDataSuccess(List<CCloudDataWarrantResResult> cloudData);
        void error(String error);
        void complete();
    }

    public interface Presenter {
        void getCloudData(int pageSize, int pageNum, String keyword, String sort, int year, int grade);
    }

    public interface Model extends IModel {
        Observable<HttpResult<List<CCloudDataWarrantResResult>>> getCloudData(int pageSize, int pageNum, String keyword, String sort, int year, int grade);
    }
}
