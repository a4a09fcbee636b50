/*
 * Backs the online class screen: it fetches a live token, leaves the room, lists online students,
 * posts classroom commands, and reads student drag information, each through OnlinePlayModel.
 * Every method wraps the model observable with RxUtil.translate and the OnlinePlayActivity view,
 * then subscribes an observer that calls view methods on success and on failure. Most failures go
 * to failure, but exiting the room and listing students have their own failure callbacks. The
 * class adds no fields, so calls share no state here.
 */
package com.galsalia.aiyou.mvp.student.presenter;

import com.galsalia.aiyou.entity.StuDragInfo;
import com.galsalia.aiyou.entity.common.COnlineStudentListResult;
import com.galsalia.aiyou.mvp.student.contract.OnlinePlayContract;
import com.galsalia.aiyou.mvp.student.model.OnlinePlayModel;
import com.galsalia.aiyou.mvp.student.view.OnlinePlayActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

import java.util.List;

public class OnlinePlayPresenter extends BasePresenter<OnlinePlayActivity, OnlinePlayModel> implements OnlinePlayContract.Presenter {
    @Override
    protected OnlinePlayModel crateModel() {
        return new OnlinePlayModel();
    }

    /**
     * The token arrives as HttpResult's object and is cast to String. A non-String object would
     * throw ClassCastException, while null passes through as null.
     */
    @Override
    public void getLiveToken(String channel, String userId) {
        getModel().getLiveToken(channel, userId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().getLiveTokenSuccess((String) result.getObject());
                    }
                });
    }

    /**
     * Failure here goes to exitRoomFailed rather than the shared failure callback, and success
     * carries no data to the view.
     */
    @Override
    public void exitRoom(String lessonId) {
        getModel().exitRoom(lessonId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String message) {
                        getView().exitRoomFailed(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().exitRoomSuccess();
                    }
                });
    }

    /**
     * isRefresh is not sent to the model; it only chooses which view callback receives the result.
     * true goes to refreshOnlineStudentListSuccess and false to getOnlineStudentListSuccess, so a
     * refresh and a first load fetch the same data.
     */
    @Override
    public void getOnlineStudentList(String classId, boolean isRefresh) {
        getModel().getOnlineStudentList(classId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<COnlineStudentListResult>() {
                    @Override
                    protected void error(String code, String message) {
                        getView().getOnlineStudentListFailed(message);
                    }

                    @Override
                    protected void success(COnlineStudentListResult result) {
                        if (isRefresh)
                            getView().refreshOnlineStudentListSuccess(result);
                        else
                            getView().getOnlineStudentListSuccess(result);
                    }
                });
    }

    /**
     * All eleven arguments go to the model in the order given. On success the response body is
     * ignored and the view only hears postCommandSuccess.
     */
    @Override
    public void postCommand(String lessonId, String channelName, String uid, String userName, String userRole, String command, String data, String role_uid, String role_name, String msgData, String msgType) {
        getModel().postCommand(lessonId, channelName, uid, userName, userRole, command, data, role_uid, role_name, msgData, msgType)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                        getView().postCommandSuccess();
                    }
                });
    }

    /**
     * lessonId and channelName are passed to the model, and the emitted list goes to
     * stuDragInfoSuccess as it is.
     */
    @Override
    public void stuDragInfo(String lessonId, String channelName) {
        getModel().stuDragInfo(lessonId, channelName)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<StuDragInfo>>() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<StuDragInfo> stuDragInfos) {
                        getView().stuDragInfoSuccess(stuDragInfos);
                    }
                });
    }
}
