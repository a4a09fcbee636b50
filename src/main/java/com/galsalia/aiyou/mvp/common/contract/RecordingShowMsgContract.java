/*
 * Declares the view, presenter and model roles for a paged list of recording messages requested by
 * pageSize and pageNum. The view declares separate callbacks for the list, an error message and
 * completion.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.aiyou.entity.common.CRecordingMsgListResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class RecordingShowMsgContract {
    public interface View extends IView {
        void getMsgListSuccess(List<CRecordingMsgListResult> msgList);
        void error(String msg);
        void complete();
    }

    public interface Presenter {
        void getMsgList(int pageSize, int pageNum);
    }

    public interface Model extends IModel {
        Observable<HttpResult<List<CRecordingMsgListResult>>> getMsgList(int pageSize, int pageNum);
    }
}
