/*
 * Loads the label list and paged book lists for the AllBooksFragment view through AllBooksModel.
 * Each method takes the model's observable, passes it through RxUtil.translate together with the
 * current view, and subscribes an RxObserver. That observer's callbacks forward either the result
 * or the failure message to a matching view method. The class adds no fields of its own, and the
 * two requests are independent, so they can be made in any order.
 */
package com.galsalia.aiyou.mvp.student.presenter;

import com.galsalia.aiyou.entity.student.SVoiceBookListResult;
import com.galsalia.aiyou.entity.student.SVoiceLabelResult;
import com.galsalia.aiyou.mvp.student.contract.AllBooksContract;
import com.galsalia.aiyou.mvp.student.model.AllBooksModel;
import com.galsalia.aiyou.mvp.student.view.AllBooksFragment;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

import java.util.List;

public class AllBooksPresenter extends BasePresenter<AllBooksFragment, AllBooksModel> implements AllBooksContract.Presenter {
    @Override
    protected AllBooksModel crateModel() {
        return new AllBooksModel();
    }

    @Override
    public void getLabel() {
        getModel().getLabel()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<SVoiceLabelResult>>() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<SVoiceLabelResult> results) {
                        getView().getLabelSuccess(results);
                    }
                });
    }

    /**
     * labelId, key, page and pageSize are passed to the model unchanged, and this method makes no
     * range or null checks on them.
     */
    @Override
    public void getBookList(int labelId, String key, int page, int pageSize) {
        getModel().getBookList(labelId, key, page, pageSize)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<SVoiceBookListResult>>() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<SVoiceBookListResult> results) {
                        getView().getBookListSuccess(results);
                    }

                    // Unlike getLabel, this observer also overrides complete, so the view hears
                    // when the book-list request has finished. super.complete runs first, so the
                    // base observer's own completion handling still happens before the view is
                    // told.
                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }
}
