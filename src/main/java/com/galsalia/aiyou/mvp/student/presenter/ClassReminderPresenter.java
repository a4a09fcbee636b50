/*
 * Reads and updates class reminder settings for ClassReminderActivity through ClassReminderModel.
 * getRemind delivers the fetched SRemindResult to the view. modifyRemind sends the new values and,
 * on success, only signals the view without passing any data back. Both paths run the model's
 * observable through RxUtil.translate with the view and report failures as the plain message.
 */
package com.galsalia.aiyou.mvp.student.presenter;

import com.galsalia.aiyou.entity.student.SRemindResult;
import com.galsalia.aiyou.mvp.student.contract.ClassReminderContract;
import com.galsalia.aiyou.mvp.student.model.ClassReminderModel;
import com.galsalia.aiyou.mvp.student.view.ClassReminderActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

public class ClassReminderPresenter extends BasePresenter<ClassReminderActivity, ClassReminderModel> implements ClassReminderContract.Presenter {
    @Override
    protected ClassReminderModel crateModel() {
        return new ClassReminderModel();
    }

    @Override
    public void getRemind() {
        getModel().getRemind()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<SRemindResult>() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(SRemindResult sRemindResult) {
                        getView().getRemindSuccess(sRemindResult);
                    }
                });
    }

    /**
     * id, remindTime, isOpen and lessonId go to the model as given. isOpen is an int rather than a
     * boolean, and no range check is made here on it or on remindTime.
     */
    @Override
    public void modifyRemind(String id, int remindTime, int isOpen, String lessonId) {
        getModel().modifyRemind(id, remindTime, isOpen, lessonId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    // RxObserver1 hands over the raw HttpResult, but its contents are ignored; the
                    // view only learns that the change went through.
                    @Override
                    protected void success(HttpResult httpResult) {
                        getView().modifyRemindSuccess();
                    }
                });
    }
}
