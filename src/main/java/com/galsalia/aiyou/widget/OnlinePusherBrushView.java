/*
 * Shows four brush options in a four-column grid. The adapter starts from an empty list, and
 * initView adds the entries in order. Each entry pairs a value of 2.0, 4.0, 6.0 or 8.0 with a size
 * that Dimens computes from the dp_8, dp_11, dp_14 and dp_17 dimension resources. getAdapter
 * returns this same adapter, so callers can reach the entries and the adapter's behaviour.
 */
package com.galsalia.aiyou.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.OnlinePusherBrushAdapter;
import com.galsalia.aiyou.entity.OnlinePusherBrushEntity;
import com.galsalia.go.common.utils.Dimens;

import java.util.ArrayList;

public class OnlinePusherBrushView extends FrameLayout {
    private RecyclerView recyclerView;
    private OnlinePusherBrushAdapter brushAdapter;

    public OnlinePusherBrushView(@NonNull Context context) {
        this(context, null);
    }

    public OnlinePusherBrushView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnlinePusherBrushView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initListener();
    }

    private void initListener() {

    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_online_pusher_brush, null);
        addView(root);
        recyclerView = root.findViewById(R.id.rv_recycler_view_);
        // Span count 4 with the default span size of 1 puts each of the four entries in its own
        // column of a single row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        brushAdapter = new OnlinePusherBrushAdapter(getContext(), new ArrayList<>(), R.layout.item_online_pusher_brush);
        recyclerView.setAdapter(brushAdapter);

        // The order of these add calls is the display order, left to right.
        brushAdapter.add(new OnlinePusherBrushEntity(2.0, Dimens.dp2px(Dimens.getDp(context, R.dimen.dp_8))));
        brushAdapter.add(new OnlinePusherBrushEntity(4.0, Dimens.dp2px(Dimens.getDp(context, R.dimen.dp_11))));
        brushAdapter.add(new OnlinePusherBrushEntity(6.0, Dimens.dp2px(Dimens.getDp(context, R.dimen.dp_14))));
        brushAdapter.add(new OnlinePusherBrushEntity(8.0, Dimens.dp2px(Dimens.getDp(context, R.dimen.dp_17))));

    }

    public OnlinePusherBrushAdapter getAdapter() {
        return brushAdapter;
    }
}
