/*
 * Fetches one page of the question library for LibraryActivity, filtered by a keyword. getLibrary
 * hands the keyword, page index and page size unchanged to the model, passes the resulting stream
 * through RxUtil.translate for the view, and maps error, success and completion onto the view's
 * error, getLibrarySuccess and complete methods.
 */
package com.galsalia.aiyou.mvp.teacher.presenter;

import com.galsalia.aiyou.entity.teacher.TLibraryResult;
import com.galsalia.aiyou.mvp.teacher.contract.LibraryContract;
import com.galsalia.aiyou.mvp.teacher.model.LibraryModel;
import com.galsalia.aiyou.mvp.teacher.view.LibraryActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

/**
 * =======================
 * <p>
 * Description：题库的presenter
 */

public class LibraryPresenter extends BasePresenter<LibraryActivity, LibraryModel>
        implements LibraryContract.Presenter {
    @Override
    protected LibraryModel crateModel() {
        // Creates a fresh LibraryModel on each call; getLibrary reaches it only via getModel().
        return new LibraryModel();
    }

    /**
     * 获取题库列表
     *
     * @param keyword   关键字查询
     * @param pageIndex 分页
     * @param pageSize  分页
     */
    @Override
    public void getLibrary(String keyword, int pageIndex, int pageSize) {
        // Keyword and paging values go to the model as given, with no range or null checks here,
        // so a page index of 0 or an empty keyword is passed straight through.
        getModel().getLibrary(keyword, pageIndex, pageSize)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<TLibraryResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        // The view gets only the message; the error code is discarded.
                        getView().error(message);  //错误是弹出个统一的message
                    }

                    @Override
                    protected void success(TLibraryResult result) {
                        getView().getLibrarySuccess(result);
                    }

                    @Override
                    protected void complete() {
                        // super.complete() runs before the view's complete(), so the base
                        // observer's end handling comes ahead of the view update.
                        super.complete();
                        getView().complete();
                    }
                });
    }
}
