/*
 * Declares the view, presenter and model roles for browsing paged cloud data and recording a
 * download. It uses CCloudDataWarrantResResult and the same six-parameter getCloudData signature
 * as the download history contract.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.aiyou.entity.common.CCloudDataWarrantResResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class CloudDataWarrantResContract {
    public interface View extends IView{
        void getCloudDataSuccess(List<CCloudDataWarrantResResult> cloudData);
        void downloadRecordSuccess();
        void error(String error);
        void complete();
    }

    public interface Presenter {
        void getCloudData(int pageSize, int pageNum, String keyword, String sort, int year, int grade);
        /**
         * downloadRecord identifies the item only by versionId. Its model call returns an
         * HttpResult with no type argument, so View.downloadRecordSuccess receives no data.
         */
        void downloadRecord(String versionId);
    }

    public interface Model extends IModel {
        Observable<HttpResult<List<CCloudDataWarrantResResult>>> getCloudData(int pageSize, int pageNum, String keyword, String sort, int year, int grade);
        Observable<HttpResult> downloadRecord(String versionId);
    }
}
