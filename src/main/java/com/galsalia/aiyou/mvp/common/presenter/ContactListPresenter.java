/*
 * Loads the two lists a contact screen needs, the friend list and the class list, as independent
 * requests. Each takes a stream from ContactListModel, composes it with RxUtil.translate for the
 * activity, and hands the list or the error message to the activity. Neither call depends on the
 * other's order, and they share no state.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.entity.common.CClassListResult;
import com.galsalia.aiyou.entity.common.CFriendListResult;
import com.galsalia.aiyou.mvp.common.contract.ContactListContract;
import com.galsalia.aiyou.mvp.common.model.ContactListModel;
import com.galsalia.aiyou.mvp.common.view.ContactListActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

import java.util.List;

public class ContactListPresenter extends BasePresenter<ContactListActivity, ContactListModel> implements ContactListContract.Presenter {

    @Override
    protected ContactListModel crateModel() {
        return new ContactListModel();
    }

    @Override
    public void getFriendList() {
        getModel().getFriendList()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<CFriendListResult>>() {
                    // Both requests report errors through the same failure method, so the view
                    // cannot tell from the callback which one failed.
                    @Override
                    protected void error(String code, String errorMsg) {
                        getView().failure(errorMsg);
                    }

                    @Override
                    protected void success(List<CFriendListResult> result) {
                        getView().getFriedListSuccess(result);
                    }
                });
    }

    @Override
    public void getClassList() {
        // This follows the same flow as getFriendList, but the result is delivered to
        // getClassListSuccess.
        getModel().getClassList()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<CClassListResult>>() {
                    @Override
                    protected void error(String code, String errorMsg) {
                        getView().failure(errorMsg);
                    }

                    @Override
                    protected void success(List<CClassListResult> result) {
                        getView().getClassListSuccess(result);
                    }
                });
    }
}
