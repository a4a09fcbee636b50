/*
 * Drives the offline class detail screen with two independent requests: getOfflineClassList loads
 * the list for a class id, and saveComment sends one comment on a student for a lesson video. Both
 * take a stream from the model, compose it with RxUtil.translate bound to
 * OffLineClassInfoActivity, and subscribe an observer that forwards failures to error(message).
 * The list request also calls complete() on the view when the stream ends, while the save request
 * reports only saveCommentSuccess or error.
 */
package com.galsalia.aiyou.mvp.teacher.presenter;

import com.galsalia.aiyou.entity.teacher.TOfflineClassListResult;
import com.galsalia.aiyou.mvp.teacher.contract.OffLineClassInfoContract;
import com.galsalia.aiyou.mvp.teacher.model.OffLineClassInfoModel;
import com.galsalia.aiyou.mvp.teacher.view.OffLineClassInfoActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

import java.util.List;

/**
 * =======================
 * <p>
 * Description：线下课具体的
 */

public class OffLineClassInfoPresenter extends BasePresenter<OffLineClassInfoActivity, OffLineClassInfoModel>
        implements OffLineClassInfoContract.Presenter {
    @Override
    protected OffLineClassInfoModel crateModel() {
        // Creates a fresh model on each call; both requests reach it through getModel().
        return new OffLineClassInfoModel();
    }

    /**
     * 获取线下课课程评价列表
     *
     * @param classesId 班级id
     */
    @Override
    public void getOfflineClassList(String classesId) {
        // The class id is passed through unchecked, so a null or empty id goes to the model as is.
        getModel().getOfflineClassList(classesId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<TOfflineClassListResult>>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);  //错误是弹出个统一的message
                    }

                    @Override
                    protected void success(List<TOfflineClassListResult> resultList) {
                        getView().getOfflineClassListSuccess(resultList);
                    }

                    @Override
                    protected void complete() {
                        // Base completion runs before the view is told; this happens for the list
                        // request only.
                        super.complete();
                        getView().complete();
                    }
                });
    }

    /**
     * 保存评语
     *
     * @param lessonVideoId 视频id
     * @param studentId     学生的Id
     * @param comment       评语
     * @param assessRank    星星数量（评级）
     * @param type          类别（方式）： 1，文字评语 2，语音评语 3，头像点评 4 举手点评
     */
    @Override
    public void saveComment(String lessonVideoId, String studentId, String comment, String assessRank, String type) {
        // All five values, including the rating and the type, travel as strings with no parsing or
        // range check here; for example, type "2" is sent as the text "2".
        getModel().saveComment(lessonVideoId, studentId, comment, assessRank, type)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(HttpResult res) {
                        // The HttpResult body is ignored; only the fact of success reaches the
                        // view.
                        getView().saveCommentSuccess();
                    }
                });

    }
}
