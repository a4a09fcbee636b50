/*
 * Declares the contract for two unread counters, one for messages and one for comments. Both Model
 * calls return a raw HttpResult, and the View receives each count as a String or gets an error
 * message.
 */
package com.galsalia.aiyou.mvp.student.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class VoiceContract {

    public interface Model extends IModel {

        Observable<HttpResult> getUnreadMsg();

        Observable<HttpResult> getUnreadComment();
    }

    public interface View extends IView {

        void getUnreadMsgSuccess(String countMsg);

        void getUnreadCommentSuccess(String countComment);

        void error(String errMsg);
    }

    public interface Presenter {

        void getUnreadMsg();

        void getUnreadComment();
    }
}
