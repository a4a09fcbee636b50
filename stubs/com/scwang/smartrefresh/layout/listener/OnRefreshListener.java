// Shim for the old SmartRefreshLayout listener (real library: SmartRefreshLayout 2.0.6, new
// package); it receives the old RefreshLayout type.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
