/*
 * Shows one reservable service. The service id from the launching intent goes to the presenter,
 * which answers through getServiceDetails, failure or error. A successful answer fills the price,
 * the details and the toolbar title, and is kept in detailsResult, which the reserve button later
 * passes to ReservationServiceDetailsActivity. The MultiStatusView goes from loading to content,
 * empty or error, and tapping its error or empty state repeats the same request with the same id.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.app.Constants;
import com.galsalia.aiyou.dialog.AppPermissionDialog;
import com.galsalia.aiyou.entity.student.SReservationServiceDetailsResult;
import com.galsalia.aiyou.mvp.student.contract.ReservationServiceInfoContract;
import com.galsalia.aiyou.mvp.student.presenter.ReservationServiceInfoPresenter;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.UserSP;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

public class ReservationServiceInfoActivity extends BaseMvpActivity<ReservationServiceInfoPresenter> implements ReservationServiceInfoContract.View {

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.tv_service_price)
    TextView tvServicePrice;
    @BindView(R.id.tv_service_details)
    TextView tvServiceDetails;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    private ReservationServiceInfoActivity self = this;

    /**
     * Read once in initView. It stays null when the intent carries no extras and is then sent to
     * the presenter as null.
     */
    private String serviceId;
    /**
     * Null until a non-null answer arrives. While it is null, a non-normal user's tap on the
     * reserve button does nothing.
     */
    private SReservationServiceDetailsResult detailsResult;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            serviceId = bundle.getString("service_id");
        }

    }

    @Override
    public void initData() {
        super.initData();
        // Loading shown here is replaced by showContent, showEmpty or showError in the callbacks
        // below.
        msvStatusView.showLoading();
        mPresenter.getServiceDetails(serviceId);
    }

    @Override
    public void initListener() {
        super.initListener();

        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                mPresenter.getServiceDetails(serviceId);
            }
        });

        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                mPresenter.getServiceDetails(serviceId);
            }
        });
    }

    @OnClick(R.id.btn_reservation_now)
    public void gotoReservationDetailsView() {
        // The stored user type is a numeric string. A user of the NORMAL type only gets the
        // permission dialog and never reaches the details screen.
        if (Integer.parseInt(UserSP.get().getUserType()) == Constants.USER_TYPE.NORMAL.getUserType()) {
            new AppPermissionDialog(self).show();
        } else {
            // Taps made before the details have loaded are ignored.
            if (null != detailsResult) {
                Bundle bundle = new Bundle();
                // The whole result goes over as a Serializable under service_details, so the next
                // screen needs no second request.
                bundle.putSerializable("service_details", detailsResult);
                startActivity(ReservationServiceDetailsActivity.class, bundle);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_reservation_service_info;
    }

    @Override
    public ReservationServiceInfoPresenter createPresenter() {
        return new ReservationServiceInfoPresenter();
    }

    @Override
    public void failure(String msg) {
        toast(msg);
        dismissLoading();
        // failure switches to the error view, whose tap retries. error below only toasts and
        // leaves the status view as it is.
        msvStatusView.showError();
    }

    @Override
    public void getServiceDetails(SReservationServiceDetailsResult result) {
        dismissLoading();
        // A null result counts as empty, not as a failure.
        if (null == result) {
            msvStatusView.showEmpty();
        } else {
            detailsResult = result;
            msvStatusView.showContent();
            tvServiceDetails.setText(result.getServiceDetail());
            // The price gets a yuan sign in front, e.g. a price of 99 is shown as ￥99.
            tvServicePrice.setText(String.format("￥%s", result.getPrice()));
            tlToolbar.setTitle(result.getServiceName());
        }
    }

    @Override
    public void error(String msg) {
        toast(msg);
        dismissLoading();
    }
}
