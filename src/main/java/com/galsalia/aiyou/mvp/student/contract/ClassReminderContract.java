/*
 * Declares the contract for reading and changing a class reminder. Model methods return
 * Observables of HttpResult, and the View gets either the parsed SRemindResult or a bare success
 * signal. Presenter.modifyRemind takes the same four arguments as the Model call.
 */
package com.galsalia.aiyou.mvp.student.contract;

import com.galsalia.aiyou.entity.student.SRemindResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class ClassReminderContract {

    public interface Model extends IModel {

        Observable<HttpResult<SRemindResult>> getRemind();

        Observable<HttpResult> modifyRemind(String remindTime, int isOpen,int remindBefore,
                                            String lessonId);
    }

    public interface View extends IView {

        void getRemindSuccess(SRemindResult sRemindResult);

        void modifyRemindSuccess();
    }

    public interface Presenter {

        void getRemind();

        void modifyRemind(String remindTime, int isOpen,int remindBefore, String lessonId);
    }
}
