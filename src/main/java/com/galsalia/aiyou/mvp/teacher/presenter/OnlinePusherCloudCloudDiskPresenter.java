/*
 * Lists the teacher's cloud disk for OnlinePusherCloudCloudDiskFragment in two ways:
 * getTeacherCloud fetches a page of entries, and getTreeCloudData fetches the entries under one
 * folder id. Both compose the model's stream with RxUtil.translate for the fragment, report
 * failure(message), and call complete() when the stream ends. Each delivers its results to its own
 * success callback, so the fragment can tell a page load from a folder open.
 */
package com.galsalia.aiyou.mvp.teacher.presenter;

import com.galsalia.aiyou.entity.teacher.TUploadTeacherCloudResult;
import com.galsalia.aiyou.mvp.teacher.contract.OnlinePusherCloudCloudDiskContract;
import com.galsalia.aiyou.mvp.teacher.model.OnlinePusherCloudCloudDiskModel;
import com.galsalia.aiyou.mvp.teacher.view.OnlinePusherCloudCloudDiskFragment;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

import java.util.List;

/**
 * =======================
 * <p>
 * Description：老师云网盘的列表
 */

public class OnlinePusherCloudCloudDiskPresenter extends BasePresenter<OnlinePusherCloudCloudDiskFragment, OnlinePusherCloudCloudDiskModel>
        implements OnlinePusherCloudCloudDiskContract.Presenter {
    @Override
    protected OnlinePusherCloudCloudDiskModel crateModel() {
        // Creates a new model on each call; both requests reach it through getModel().
        return new OnlinePusherCloudCloudDiskModel();
    }

    /**
     * 老师云网盘列表
     *
     * @param pageIndex 当前页
     * @param pageSize  每页显示
     */
    @Override
    public void getTeacherCloud(int pageIndex, int pageSize) {
        // Page index and page size go to the model unchanged.
        getModel().getTeacherCloud(pageIndex, pageSize)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<TUploadTeacherCloudResult>>() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);  //错误是弹出个统一的message
                    }

                    @Override
                    protected void success(List<TUploadTeacherCloudResult> listResult) {
                        getView().getTeacherCloudSuccess(listResult);
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        // The fragment's complete() fires after the base handling, the same as in
                        // the folder request.
                        getView().complete();
                    }
                });
    }

    /**
     * 获取文件夹下面的数据
     *
     * @param pid 文件夹id
     */
    @Override
    public void getTreeCloudData(String pid) {
        // pid names the folder whose children are loaded; it is passed on without any check.
        getModel().getTreeCloudData(pid)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<TUploadTeacherCloudResult>>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);  //错误是弹出个统一的message
                    }

                    @Override
                    protected void success(List<TUploadTeacherCloudResult> listResult) {
                        // Folder contents go to a separate callback from the paged list, so the
                        // two kinds of result are not mixed.
                        getView().getTreeCloudDataSuccess(listResult);
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });

    }
}
