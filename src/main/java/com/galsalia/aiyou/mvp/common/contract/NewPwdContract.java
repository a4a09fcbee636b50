/*
 * Declares empty new-password view, presenter and model roles, so only inherited IView and IModel
 * members apply.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;

public class NewPwdContract {
    public interface View extends IView {

    }

    public interface Presenter {

    }

    public interface Model extends IModel {

    }
}
