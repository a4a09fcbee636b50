/*
 * Bottom sheet that lists campuses fetched from the server and lets the user pick one. The
 * constructor inflates the layout and creates the adapter, then wires the clicks, then starts the
 * request. This order matters because the listeners and the response handler both use the adapter.
 * Tapping a row marks it checked in the adapter. The confirm button closes the sheet and hands the
 * adapter's single selected item to the registered listener, while cancel just closes it.
 */
package com.galsalia.aiyou.dialog;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.CampusChooseAdapter;
import com.galsalia.aiyou.api.common.CCommonApi;
import com.galsalia.aiyou.entity.common.CampusChooseListResult;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.net.Http;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * CampusChooseSheetDialog: 校区选择弹窗
 */
public class CampusChooseSheetDialog extends BottomSheetDialog {

    private TextView tvDetermine;
    private TextView tvCancel;
    private RecyclerView rvRecyclerView;
    /**
     * Created empty in initView and filled only by a non-empty server response; it also holds
     * which row is checked.
     */
    private CampusChooseAdapter campusChooseAdapter;
    private View rootView;
    private OnChooseClickListener onChooseClickListener;

    public CampusChooseSheetDialog(Context context) {
        super(context);
        initView();
        initListener();
        initData();
    }

    private void initListener() {
        tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is dismissed before the listener runs. The cast assumes the adapter
                // only ever holds CampusChooseListResult items, which initView and initData
                // ensure.
                dismiss();
                if (onChooseClickListener != null) {
                    onChooseClickListener.onChoose((CampusChooseListResult) campusChooseAdapter.getSingleSelectedItem());
                }
            }
        });

        campusChooseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // Tapping only records the position as checked; nothing reaches the caller until
                // confirm is pressed.
                campusChooseAdapter.setItemChecked(position);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initData() {
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // because success touches the adapter and through it the RecyclerView.
        Http.get()
                .apiService(CCommonApi.class)
                .getCampusList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<List<CampusChooseListResult>>() {
                    @Override
                    protected void success(List<CampusChooseListResult> data) {
                        // A null or empty list leaves the rows already shown; clear then addAll
                        // replaces them only when real data arrives.
                        if (data == null || data.isEmpty() || campusChooseAdapter == null) {
                            return;
                        }
                        campusChooseAdapter.clear();
                        campusChooseAdapter.addAll(data);
                    }

                    // Failures are ignored, so the sheet keeps its empty list.
                    @Override
                    protected void error(String code, String message) {
                    }
                });
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_campus_choose, null);
        setContentView(rootView);
        tvDetermine = rootView.findViewById(R.id.tv_determine);
        tvCancel = rootView.findViewById(R.id.tv_cancel);
        rvRecyclerView = rootView.findViewById(R.id.rv_recycler_view);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with an empty list so the sheet can be shown before the request returns.
        campusChooseAdapter = new CampusChooseAdapter(getContext(), new ArrayList<CampusChooseListResult>(), R.layout.item_campus_choose);
        rvRecyclerView.setAdapter(campusChooseAdapter);
    }

    /**
     * 设置选择监听器
     *
     * @param onChooseClickListener
     */
    public void setOnChooseClickListener(OnChooseClickListener onChooseClickListener) {
        this.onChooseClickListener = onChooseClickListener;
    }

    /**
     * 选择回调
     */
    public interface OnChooseClickListener {
        void onChoose(CampusChooseListResult campus);
    }
}
