/*
 * Declares the help center list contract. The presenter's getHelpCenterList takes no arguments,
 * the model returns an Observable of an HttpResult wrapping a list of THelpCenterResult, and the
 * view receives the unwrapped list plus a complete callback.
 */
package com.galsalia.aiyou.mvp.teacher.contract;

import com.galsalia.aiyou.entity.teacher.THelpCenterResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class HelpCenterContract {
    public interface Model extends IModel {

        Observable<HttpResult<List<THelpCenterResult>>> getHelpCenterList();

    }

    public interface View extends IView {
        void getHelpCenterListSuccess(List<THelpCenterResult> tHelpCenterResultList);
        void complete();
    }

    public interface Presenter {
        void getHelpCenterList();
    }
}
