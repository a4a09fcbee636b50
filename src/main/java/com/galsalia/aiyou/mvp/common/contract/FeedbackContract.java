/*
 * Declares the view, presenter and model roles for submitting feedback content. The model's
 * HttpResult has no type argument, yet View.feedbackSuccess receives a String.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class FeedbackContract {
    public interface View extends IView {
        void feedbackSuccess(String info);
    }

    public interface Presenter {
        void feedback(String content);
    }

    public interface Model extends IModel {
        Observable<HttpResult> feedback(String content);
    }
}
