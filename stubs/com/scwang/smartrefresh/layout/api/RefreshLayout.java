// Shim: the app imports the old SmartRefreshLayout package; the real library here is
// SmartRefreshLayout 2.0.6 (com.scwang.smart.refresh.layout). This old interface is the new one.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
