/*
 * Declares the contract for a paged list of wrong words that also supports deleting a word. The
 * Model delete call takes only the word id, while Presenter.delWord also takes a list position and
 * View.delWordSuccess receives a position. The caller therefore supplies the row to remove
 * alongside the id.
 */
package com.galsalia.aiyou.mvp.student.contract;

import com.galsalia.aiyou.entity.student.SWrongWordListResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class WrongWordsContract {

    public interface Model extends IModel {

        Observable<HttpResult<SWrongWordListResult>> getWrongWordList(int page, int pageSize);

        Observable<HttpResult> delWord(String wordId);
    }

    public interface View extends IView {

        void getWrongWordListSuccess(SWrongWordListResult wrongWordListResult);

        void delWordSuccess(int position);

        void error(String errMsg);

        void complete();
    }

    public interface Presenter {

        void getWrongWordList(int page, int pageSize);

        void delWord(int position, String wordId);
    }
}
