/*
 * Presenter for the voice fragment that fetches two unread counters, messages and comments, from
 * VoiceModel. Each counter is passed to StudentVoiceFragment as text, and errors are sent to
 * view.error.
 */
package com.galsalia.aiyou.mvp.student.presenter;

import com.galsalia.aiyou.mvp.student.contract.VoiceContract;
import com.galsalia.aiyou.mvp.student.model.VoiceModel;
import com.galsalia.aiyou.mvp.student.view.StudentVoiceFragment;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

/**
 * 有声
 */

public class VoicePresenter extends BasePresenter<StudentVoiceFragment, VoiceModel>
        implements VoiceContract.Presenter {
    @Override
    protected VoiceModel crateModel() {
        return new VoiceModel();
    }

    @Override
    public void getUnreadMsg() {
        getModel().getUnreadMsg().compose(RxUtil.<HttpResult>translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void success(HttpResult httpResult) {
                        // The untyped object is converted with String.valueOf and not parsed. A
                        // count decoded as a double arrives as "3.0" rather than "3", and a null
                        // object arrives as the text "null".
                        String unreadCount = String.valueOf(httpResult.getObject());
                        getView().getUnreadMsgSuccess(unreadCount);
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }
                });
    }

    @Override
    public void getUnreadComment() {
        getModel().getUnreadComment().compose(RxUtil.<HttpResult>translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void success(HttpResult httpResult) {
                        // Same conversion as the message count. Unlike the list presenter's
                        // getUnreadCommentCount, no truncation to an int is done here.
                        String unreadCommentCount = String.valueOf(httpResult.getObject());
                        getView().getUnreadCommentSuccess(unreadCommentCount);
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }
                });
    }
}
