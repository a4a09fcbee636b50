/*
 * Loads the courseware list of one course for OnlinePusherCloudCoursewareFragment. getCoursewar
 * asks the model by course id, composes the stream with RxUtil.translate for the fragment, and
 * forwards either failure(message) or the result list.
 */
package com.galsalia.aiyou.mvp.teacher.presenter;

import com.galsalia.aiyou.entity.teacher.TUploadTeacherCloudResult;
import com.galsalia.aiyou.mvp.teacher.contract.OnlinePusherCloudCoursewareContract;
import com.galsalia.aiyou.mvp.teacher.model.OnlinePusherCloudCoursewareModel;
import com.galsalia.aiyou.mvp.teacher.view.OnlinePusherCloudCoursewareFragment;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

import java.util.List;

/**
 * =======================
 * <p>
 * Description：课件列表
 */

public class OnlinePusherCloudCoursewarePresenter extends BasePresenter<OnlinePusherCloudCoursewareFragment, OnlinePusherCloudCoursewareModel>
        implements OnlinePusherCloudCoursewareContract.Presenter {
    @Override
    protected OnlinePusherCloudCoursewareModel crateModel() {
        // Creates a new model on each call; getCoursewar reaches it through getModel().
        return new OnlinePusherCloudCoursewareModel();
    }

    /**
     * 获取课件列表
     *
     * @param courseId 课程id
     */
    @Override
    public void getCoursewar(String courseId) {
        // The course id goes to the model unchanged.
        getModel().getCoursewar(courseId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<TUploadTeacherCloudResult>>() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);  //错误是弹出个统一的message
                    }

                    @Override
                    protected void success(List<TUploadTeacherCloudResult> listResult) {
                        // The list is handed over as received, with no filtering here.
                        getView().getCoursewarSuccess(listResult);
                    }
                });
    }
}
