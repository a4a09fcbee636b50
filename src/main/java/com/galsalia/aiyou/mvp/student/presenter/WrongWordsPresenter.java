/*
 * Presenter for the wrong-words list: it loads pages of words and deletes single words through
 * WrongWordsModel, composing each stream with RxUtil.translate on the view. delWord carries the
 * row position through the request, so the view can drop that row once the server accepts the
 * deletion.
 */
package com.galsalia.aiyou.mvp.student.presenter;

import com.galsalia.aiyou.entity.student.SWrongWordListResult;
import com.galsalia.aiyou.mvp.student.contract.WrongWordsContract;
import com.galsalia.aiyou.mvp.student.model.WrongWordsModel;
import com.galsalia.aiyou.mvp.student.view.WrongWordsActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

/**
 * 错词本
 */

public class WrongWordsPresenter extends BasePresenter<WrongWordsActivity, WrongWordsModel>
        implements WrongWordsContract.Presenter {
    @Override
    protected WrongWordsModel crateModel() {
        return new WrongWordsModel();
    }

    /**
     * page and pageSize go through unchanged. The page arrives as one SWrongWordListResult rather
     * than a bare list, and load errors go to failure.
     */
    @Override
    public void getWrongWordList(int page, int pageSize) {
        getModel().getWrongWordList(page, pageSize).compose(RxUtil.<SWrongWordListResult>translate(getView()))
                .subscribe(new RxObserver<SWrongWordListResult>() {
                    @Override
                    protected void success(SWrongWordListResult sWrongWordListResult) {
                        getView().getWrongWordListSuccess(sWrongWordListResult);
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    // Base completion runs first, then view.complete(), so the view hears that the
                    // page request ended.
                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }

    /**
     * Only wrongWordId is sent. position stays local and is final so the observer can pass it to
     * delWordSuccess. If the list changes before the reply arrives, the position refers to
     * whatever row is then at that index.
     */
    @Override
    public void delWord(final int position, String wrongWordId) {
        getModel().delWord(wrongWordId)
                .compose(RxUtil.<HttpResult>translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void success(HttpResult httpResult) {
                        getView().delWordSuccess(position);
                    }

                    @Override
                    protected void error(String code, String message) {
                        // Delete errors go to view.error, while page load errors go to failure.
                        getView().error(message);
                    }
                });
    }
}
