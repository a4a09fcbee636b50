/*
 * Declares the Model, View and Presenter interfaces for a book list that is paged and filtered by
 * labels. Model methods return RxJava Observables wrapping HttpResult, and View methods receive
 * the unwrapped lists or an error message. Presenter methods take the same arguments as the Model
 * ones; getBookList passes a page number, label keys, a page size and an int named name.
 */
package com.galsalia.aiyou.mvp.student.contract;

import com.galsalia.aiyou.entity.student.SVoiceBookListResult;
import com.galsalia.aiyou.entity.student.SVoiceLabelResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class AllBooksContract {

    public interface Model extends IModel {

        Observable<HttpResult<List<SVoiceBookListResult>>> getBookList(
                int pageNumber, String labelkeys, int pageSize, int name);

        Observable<HttpResult<List<SVoiceLabelResult>>> getLabel();
    }

    public interface View extends IView {

        void getBookListSuccess(List<SVoiceBookListResult> sVoiceBookListResults);

        void getLabelSuccess(List<SVoiceLabelResult> sVoiceLabelResults);

        void error(String errMsg);

        void complete();
    }

    public interface Presenter {

        void getBookList(int pageNumber, String labelkeys, int pageSize, int name);

        void getLabel();
    }
}
