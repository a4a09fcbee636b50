/*
 * Lets a teacher browse a paged cloud listing, open folders and pick files, then upload the chosen
 * file ids against the course id taken from the launching intent's "id" extra. A folder click adds
 * its id to a queue and loads that folder's tree. Back navigation takes an entry off the queue and
 * reloads either a folder or page 1 of the top-level listing. Both success callbacks re-check rows
 * whose id is already in the selected list, so picks survive navigation. The isRefresh flag set
 * before a request decides whether its result replaces or extends the list, and complete() uses it
 * to stop the matching indicator.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.teacher.UploadFileAdapter;
import com.galsalia.aiyou.adapter.teacher.UploadFileSelectedAdapter;
import com.galsalia.aiyou.entity.teacher.TUploadFileSelectedEntity;
import com.galsalia.aiyou.entity.teacher.TUploadTeacherCloudResult;
import com.galsalia.aiyou.mvp.teacher.contract.UploadFileContract;
import com.galsalia.aiyou.mvp.teacher.presenter.UploadFilePresenter;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.LinkedQueue;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class UploadFileActivity extends BaseMvpActivity<UploadFilePresenter> implements UploadFileContract.View, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.rv_selected_recycler_view)
    RecyclerView rvSelectedRecyclerView;
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    @BindView(R.id.ll_bottom_sheet)
    LinearLayout llBottomSheet;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    /**
     * Starts collapsed; onShowBottomSheet toggles it to show or hide the list of selected files.
     */
    private BottomSheetBehavior<LinearLayout> bottomSheet;
    private UploadFileAdapter uploadFileAdapter;
    private UploadFileSelectedAdapter selectedAdapter;
    private UploadFileActivity self = this;
    /**
     * Stays null when the intent has no extras, and is passed as it is to uploadCloudData.
     */
    private String courseId;

    /**
     * Ids of opened folders; an empty queue means the top-level listing is in play, and queueLast
     * gives the folder to load when going back.
     */
    private LinkedQueue<String> queue = new LinkedQueue<>();
    /**
     * With an empty queue, this decides whether back leaves the screen or first reloads page 1 of
     * the top-level listing.
     */
    private boolean isHomepage = true;

    @Override
    public UploadFilePresenter createPresenter() {
        return new UploadFilePresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_upload_file;
    }

    @Override
    public void failure(String text) {
        dismissLoading();
        toast(text);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseId = bundle.getString("id");
        }
        initRecyclerView();
        initBottomSheet();
        // The counter starts at zero; later updates use the selected adapter's item count.
        tvSelected.setText(String.format("%s:%s", getResources().getString(R.string.selected), 0));
    }

    @Override
    public void initData() {
        super.initData();
        msvStatusView.showLoading();
        // The first load is a refresh of page 1, so its result replaces the list instead of being
        // appended.
        isRefresh = true;
        pageNumber = 1;
        mPresenter.getCouldData(pageNumber, pageSize);
    }

    private void initBottomSheet() {
        bottomSheet = BottomSheetBehavior.from(llBottomSheet);
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    private void initRecyclerView() {
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        uploadFileAdapter = new UploadFileAdapter(self, new ArrayList<>(), R.layout.item_upload_file);
        rvRecyclerView.setAdapter(uploadFileAdapter);

        rvSelectedRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        selectedAdapter = new UploadFileSelectedAdapter(self, new ArrayList<>(), R.layout.item_upload_file_selected);
        rvSelectedRecyclerView.setAdapter(selectedAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        uploadFileAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int fromType) {
                TUploadTeacherCloudResult entity = (TUploadTeacherCloudResult) data;
                // A null row is ignored.
                if (entity == null) {
                    return;
                }
                // Folders navigate and files toggle selection; the folder id is queued before the
                // request so going back can find it.
                if (entity.isFolder()) {
                    isRefresh = true;
                    queue.enQueue(entity.getId() + "");
                    mPresenter.getTreeCloudData(entity.getId() + "");
                } else {
                    if (!entity.isCheck()) {
                        uploadFileAdapter.getItemData(fromType).setCheck(true);
                        // The selected entry keeps the id as a string, the form used by the later
                        // id comparisons and by the upload join.
                        selectedAdapter.add(new TUploadFileSelectedEntity(entity.getId() + "", entity.getName(), entity.getDataType()));
                        tvSelected.setText(String.format("%s:%s", getResources().getString(R.string.selected), selectedAdapter.getItemCount()));
                    } else {
                        uploadFileAdapter.getItemData(fromType).setCheck(false);
                        // Drops selected entries whose id string matches the unchecked row's id.
                        for (int i = 0; i < selectedAdapter.getDataAll().size(); i++) {
                            if (selectedAdapter.getDataAll().get(i).getId().equals(entity.getId() + "")) {
                                selectedAdapter.remove(i);
                            }
                        }
                        tvSelected.setText(String.format("%s:%s", getResources().getString(R.string.selected), selectedAdapter.getItemCount()));
                    }
                    // Redraws the list so the changed check mark shows.
                    uploadFileAdapter.notifyDataSetChanged();
                }
            }
        });
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                returnFolder();
            }
        });
        srlRefreshLayout.setOnRefreshListener(self);
        srlRefreshLayout.setOnLoadMoreListener(self);
    }

    @Override
    public void onBackPressed() {
        returnFolder();
    }

    /**
     * With an empty queue on the top level the screen closes; with an empty queue elsewhere page 1
     * is reloaded; otherwise one queue entry is removed, then the folder from queueLast is loaded,
     * or page 1 once the queue is empty.
     */
    private void returnFolder() {
        if (queue.queueLength() == 0 && isHomepage) {
            super.onBackPressed();
        } else if (queue.queueLength() == 0) {
            isHomepage = true;
            pageNumber = 1;
            mPresenter.getCouldData(pageNumber, pageSize);
        } else {
            isHomepage = false;
            isRefresh = true;
            queue.deQueue();
            if (queue.queueLength() > 0) {
                mPresenter.getTreeCloudData(queue.queueLast());
            } else {
                isHomepage = true;
                pageNumber = 1;
                mPresenter.getCouldData(pageNumber, pageSize);
            }
        }
    }

    @OnClick(R.id.rl_selected)
    public void onShowBottomSheet() {
        // Any state other than collapsed, expanded included, collapses the sheet.
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }


    @Override
    public void getCouldDataSuccess(List<TUploadTeacherCloudResult> list) {
        // Top-level rows carry their id in cloudId; copying it into id lets the click handler, the
        // selection match and the upload use getId as they do for tree rows.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setId(list.get(i).getCloudId());
        }
        // Rows already in the selected list get their check mark back after a reload or a new
        // page.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < selectedAdapter.getDataAll().size(); j++) {
                if ((list.get(i).getId() + "").equals(selectedAdapter.getDataAll().get(j).getId())) {
                    list.get(i).setCheck(true);
                }
            }
        }

        // A refresh replaces the list, or shows the empty view when nothing came back; a load-more
        // appends, and only then is pageNumber raised, so a page that never arrives is asked for
        // again next time.
        if (isRefresh) {
            if (null == list || list.isEmpty()) {
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                uploadFileAdapter.clear();
                uploadFileAdapter.addAll(list);
            }
        } else {
            msvStatusView.showContent();
            uploadFileAdapter.addAllAt(uploadFileAdapter.getItemCount(), list);
            pageNumber++;
        }
    }

    @Override
    public void getTreeCloudDataSuccess(List<TUploadTeacherCloudResult> list) {
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < selectedAdapter.getDataAll().size(); j++) {
                if ((list.get(i).getId() + "").equals(selectedAdapter.getDataAll().get(j).getId())) {
                    list.get(i).setCheck(true);
                }
            }
        }
        // Tree results are only applied as a refresh; folders are not paged, since onLoadMore
        // requests only on the top level.
        if (isRefresh) {
            if (null == list || list.isEmpty()) {
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                uploadFileAdapter.clear();
                uploadFileAdapter.addAll(list);
            }
        }
    }

    @Override
    public void uploadCloudDataSuccess(String message) {
        dismissLoading();
        toast(message);
        // After a successful upload all selection is reset: the selected list, the counter and the
        // check mark of each row shown.
        selectedAdapter.clear();
        tvSelected.setText(String.format("%s:%s", getResources().getString(R.string.selected), 0));
        uploadFileAdapter.setItemChecked(-1);
        for (int i = 0; i < uploadFileAdapter.getDataAll().size(); i++) {
            uploadFileAdapter.getDataAll().get(i).setCheck(false);
        }
        uploadFileAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_upload)
    public void uploadFile() {
        // With nothing selected, a hint is shown and no request is sent.
        if (selectedAdapter.getItemCount() == 0) {
            toast(getResources().getString(R.string.select_uploaded_file));
            return;
        }
        String temp = "";
        // Joins the selected ids with commas, and the trailing comma is cut before sending: ids 3
        // and 8 build "3,8," and send "3,8".
        for (int i = 0; i < selectedAdapter.getDataAll().size(); i++) {
            temp = temp + selectedAdapter.getDataAll().get(i).getId() + ",";
        }
        if (!temp.equals("")) {
            showLoading();
            mPresenter.uploadCloudData(courseId, temp.substring(0, temp.length() - 1));
        }

    }


    @Override
    public void error(String message) {
        dismissLoading();
        toast(message);
    }

    @Override
    public void complete() {
        // isRefresh tells which indicator the finished request started.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads only on the top level; inside a folder the indicator is closed
        // at once.
        if (queue.queueLength() == 0 && isHomepage) {
            isRefresh = true;
            pageNumber = 1;
            mPresenter.getCouldData(pageNumber, pageSize);
        } else {
            srlRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more works only on the top-level listing, the only paged view.
        if (queue.queueLength() == 0 && isHomepage) {
            isRefresh = false;
            // The page number is raised once the page arrives. From page 1 this asks for page 2.
            mPresenter.getCouldData(pageNumber + 1, pageSize);
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }
}
