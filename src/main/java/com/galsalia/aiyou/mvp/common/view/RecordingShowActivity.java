/*
 * Shows a list of read-aloud items with two popups anchored to views. The first is a review popup
 * opened from a row's review control. The second is a category picker that writes the chosen
 * category into tvCategoryName. Tapping a row opens StudentRecordingShowDetailsActivity. Both
 * popups dim the window to half alpha while open and restore full alpha in their dismiss listener.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.RecordingShowAdapter;
import com.galsalia.aiyou.mvp.student.view.StudentRecordingShowDetailsActivity;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.mvp.view.act.BaseActivity;
import com.galsalia.go.common.utils.Dimens;
import com.galsalia.go.common.utils.PopUtil;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

import java.util.ArrayList;

/**
 * <p>
 * 功能：朗读秀界面
 */
public class RecordingShowActivity extends BaseActivity {

    Toolbar tlToolbar;
    TextView tvCategoryName;
    RecyclerView rvRecyclerView;
    SmartRefreshLayout srlRefreshLayout;
    MultiStatusView msvStatusView;
    private RecordingShowActivity self = this;
    private RecordingShowAdapter recordingShowAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        recordingShowAdapter = new RecordingShowAdapter(self, new ArrayList<>(), R.layout.item_recording_show_list);
        rvRecyclerView.setAdapter(recordingShowAdapter);
        // Fills the list with five empty-string items so that five rows appear; no real data is
        // loaded here.
        for (int i = 0; i < 5; i++) {
            recordingShowAdapter.add("");
        }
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

        // This listener is registered on the adapter created in initView, so initView must run
        // first. The row's review view becomes the anchor for the popup.
        recordingShowAdapter.setOnReviewClickListener(new RecordingShowAdapter.OnReviewClickListener() {
            @Override
            public void onReviewClick(View v) {

                showPopReview(v);
            }
        });

        recordingShowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object data, int position) {
                // The clicked row's data and position are not passed to the details screen.
                startActivity(StudentRecordingShowDetailsActivity.class);
            }
        });

    }


    /**
     * Builds a new popup, sized to its content, each time it is called.
     */
    private void showPopReview(View targetView) {
        View contentView = LayoutInflater.from(self).inflate(R.layout.dialog_popwindow_recording_review, null);
        PopupWindow pop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置点击窗口外边窗口消失
        pop.setOutsideTouchable(true);
        // 设置窗口可触摸
        pop.setTouchable(true);

        if (pop.isShowing()) {
            pop.dismiss();
        } else {
            //设置弹框要显示的位置
            int dp = Dimens.getDp(self, R.dimen.dp_30);


            int[] location = new int[2];
            targetView.getLocationInWindow(location);
            PopUtil.backgroundAlpha(self, 0.5F);

            // measure(0, 0) uses an UNSPECIFIED measure spec, so the content reports its natural
            // width before it is shown. That width is needed to compute the x position.
            contentView.measure(0, 0);

            int measuredWidth = contentView.getMeasuredWidth();

            // Gravity 0 (NO_GRAVITY) makes x and y count from the window's top-left corner. x
            // right-aligns the popup, leaving a dp_20 margin from the display edge: a 1080 px
            // display, a 300 px popup and a 60 px margin give x = 720. y is the tapped view's top
            // plus the dp_30 gap.
            pop.showAtLocation(contentView, 0, (getWindowManager().getDefaultDisplay().getWidth() - measuredWidth) - Dimens.dp2px(Dimens.getDp(self, R.dimen.dp_20)), location[1] + Dimens.dp2px(dp));
        }

        // When the popup is dismissed, including by a touch outside it, this restores the window
        // alpha that was dimmed above.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopUtil.backgroundAlpha(self, 1F);
            }
        });
    }


    /**
     * Highlights the option whose trimmed text equals the current category. For example, if
     * tvCategoryName reads the same as tv_class, only tv_class is shown in color_primary and the
     * other two in color_font_F2.
     */
    public void showPopCategory(View v) {

        String selected = tvCategoryName.getText().toString().trim();

        View contentView = LayoutInflater.from(self).inflate(R.layout.dialog_popwindow_recording_show_category, null);
        TextView tv_all_content = contentView.findViewById(R.id.tv_all_content);
        TextView tv_class = contentView.findViewById(R.id.tv_class);
        TextView tv_campus = contentView.findViewById(R.id.tv_campus);

        tv_all_content.setTextColor(selected.equals(tv_all_content.getText().toString().trim()) ? getResources().getColor(R.color.color_primary) : getResources().getColor(R.color.color_font_F2));
        tv_class.setTextColor(selected.equals(tv_class.getText().toString().trim()) ? getResources().getColor(R.color.color_primary) : getResources().getColor(R.color.color_font_F2));
        tv_campus.setTextColor(selected.equals(tv_campus.getText().toString().trim()) ? getResources().getColor(R.color.color_primary) : getResources().getColor(R.color.color_font_F2));

        PopupWindow pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置点击窗口外边窗口消失
        pop.setOutsideTouchable(true);
        // 设置窗口可触摸
        pop.setTouchable(true);

        if (pop.isShowing()) {
            pop.dismiss();
        } else {
            //设置弹框要显示的位置
            int[] locationToolbar = new int[2];
            tlToolbar.getLocationInWindow(locationToolbar);
            int toolbar_height = Dimens.getDp(self, R.dimen.toolbar_height);

            int[] location = new int[2];
            v.getLocationInWindow(location);
            PopUtil.backgroundAlpha(self, 0.5F);
            // Places the popup at the tapped view's x and directly under the toolbar: the
            // toolbar's y in the window plus toolbar_height converted to pixels.
            pop.showAtLocation(contentView, 0, location[0], locationToolbar[1] + Dimens.dp2px(toolbar_height));
        }

        // Each of the three options copies its trimmed text into tvCategoryName and closes the
        // popup. Closing it runs the dismiss listener below, which undoes the dimming.
        tv_all_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCategoryName.setText(tv_all_content.getText().toString().trim());
                pop.dismiss();
            }
        });

        tv_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCategoryName.setText(tv_class.getText().toString().trim());
                pop.dismiss();
            }
        });

        tv_campus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCategoryName.setText(tv_campus.getText().toString().trim());
                pop.dismiss();
            }
        });


        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopUtil.backgroundAlpha(self, 1F);
            }
        });

    }

    /**
     * Opens RecordingShowMsgActivity without passing any extras.
     */
    public void gotoMsgRecordingView() {

        startActivity(RecordingShowMsgActivity.class);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_recording_show;
    }
}
