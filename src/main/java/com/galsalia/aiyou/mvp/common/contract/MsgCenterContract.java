/*
 * Declares the view, presenter and model roles for a paged list of system messages, addressed by
 * pageSize and pageNum. The view gets each page through getSystemMsgListSuccess plus a complete
 * callback, and declares no error callback here.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.aiyou.entity.common.CSystemMessageListResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class MsgCenterContract {
    public interface View extends IView {
        void getSystemMsgListSuccess(List<CSystemMessageListResult> systemMsgList);
        void complete();
    }

    public interface Presenter {
        void getSystemMsgList(int pageSize, int pageNum);
    }

    public interface Model extends IModel {
        Observable<HttpResult<List<CSystemMessageListResult>>> getSystemMsgList(int pageSize, int pageNum);
    }
}
