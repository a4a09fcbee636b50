/*
 * Backs the live online classroom screen, OnlinePusherActivity, with seven independent server
 * calls: the live token, the student list, an upload token, ending or leaving a lesson early, and
 * reading or saving a student's drag layout. Each method takes a stream from the model, composes
 * it with RxUtil.translate bound to the activity, and subscribes an observer that sends failures
 * to failure(message) and results to a matching success callback. None override complete(), so the
 * activity learns only of success or error. No state is kept between calls; values that callbacks
 * need, such as isRefresh or path, are captured from the method arguments.
 */
package com.galsalia.aiyou.mvp.teacher.presenter;

import com.galsalia.aiyou.entity.StuDragInfo;
import com.galsalia.aiyou.entity.common.COnlineStudentListResult;
import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.aiyou.mvp.teacher.contract.OnlinePusherContract;
import com.galsalia.aiyou.mvp.teacher.model.OnlinePusherModel;
import com.galsalia.aiyou.mvp.teacher.view.OnlinePusherActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

import java.util.List;

/**
 * =======================
 * <p>
 * Description：在线课堂的P层
 */

public class OnlinePusherPresenter extends BasePresenter<OnlinePusherActivity, OnlinePusherModel>
        implements OnlinePusherContract.Presenter {
    @Override
    protected OnlinePusherModel crateModel() {
        // Creates a new model on each call; every request reaches it through getModel().
        return new OnlinePusherModel();
    }

    /**
     * 在线课的直播token
     *
     * @param lessonId  主键id
     * @param channelId 通道id
     */
    @Override
    public void getLiveToken(String lessonId, String channelId) {
        // Lesson and channel ids are passed to the model as given.
        getModel().getLiveToken(lessonId, channelId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        // The token is read from the raw HttpResult payload and cast to String; a
                        // payload of any other type throws ClassCastException inside this
                        // callback, and a null payload reaches the view as null.
                        getView().getLiveTokenSuccess((String) result.getObject());
                    }
                });
    }

    /**
     * 获取 直播课堂的学生列表
     *
     * @param lessonId  主键id
     * @param isRefresh 是否需要刷新
     */
    @Override
    public void getOnlineStudentList(String lessonId, boolean isRefresh) {
        // Only lessonId is sent; isRefresh never reaches the server and only picks the view
        // callback.
        getModel().getOnlineStudentList(lessonId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<COnlineStudentListResult>() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(COnlineStudentListResult listResult) {
                        // isRefresh chooses the callback: true hands the list to
                        // refreshOnlineStudentListSuccess, false hands it to
                        // getOnlineStudentListSuccess, with the same data either way.
                        if (isRefresh) {
                            getView().refreshOnlineStudentListSuccess(listResult);
                        } else {
                            getView().getOnlineStudentListSuccess(listResult);
                        }
                    }
                });
    }

    /**
     * 获取云网盘的七牛token
     *
     * @param path 云网盘上传
     */
    @Override
    public void getToken(String path) {
        // The model call takes no argument; path stays in the closure and is paired with the token
        // in the success callback, so the view knows which file the token is for.
        getModel().getToken()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<CQNTokenResult>() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(CQNTokenResult result) {
                        // path and result arrive together, so the view needs no stored state to
                        // match a token to its upload.
                        getView().getTokenSuccess(path, result);
                    }
                });

    }

    /**
     * 在线课的结束
     *
     * @param lessonId 主键id
     */
    @Override
    public void endLesson(String lessonId) {
        // Only the lesson id is sent.
        getModel().endLesson(lessonId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        // The HttpResult is ignored; only the fact of success reaches the view.
                        getView().endLessonSuccess();
                    }
                });

    }

    /**
     * 教师在线提前课
     *
     * @param lessonId 主键
     * @param info     班级通知
     */
    @Override
    public void leaveEarly(String lessonId, String info) {
        // The notice text info is sent together with the lesson id.
        getModel().leaveEarly(lessonId, info)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        // leaveEarlySuccess takes no data back from the response.
                        getView().leaveEarlySuccess();
                    }
                });
    }

    /**
     * 获取学生拖动信息
     *
     * @param lessonId  主键
     * @param studentId 学生id
     */
    @Override
    public void stuDragInfo(String lessonId, String studentId) {
        // Both ids go to the model as given, so this reads the layout of one student in one
        // lesson.
        getModel().stuDragInfo(lessonId, studentId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<StuDragInfo>>() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<StuDragInfo> listResult) {
                        // The list is passed on as received, whether it holds one entry or
                        // several.
                        getView().stuDragInfoSuccess(listResult);
                    }
                });
    }

    /**
     * 保存学生拖动信息
     *
     * @param lessonId  主键
     * @param studentId 学生id
     * @param positionX x轴
     * @param positionY y轴
     * @param offsetX   x轴偏移位置
     * @param offsetY   y轴偏移位置
     * @param width     宽
     * @param height    高
     */
    @Override
    public void saveStuDragInfo(String lessonId, String studentId, String positionX,
                                String positionY, String offsetX, String offsetY,
                                String width, String height) {
        // All eight layout values are sent as strings with no parsing or range checks; for
        // example, a width of "320" goes to the model as the text "320".
        getModel().saveStuDragInfo(lessonId, studentId, positionX, positionY, offsetX, offsetY, width, height)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        // Only success is reported; the saved values are not read back from the
                        // response.
                        getView().saveStuDragInfoSuccess();
                    }
                });
    }
}
