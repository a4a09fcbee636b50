/*
 * Callback for a long press on an item, given the pressed view, its data and its index.
 */
package com.galsalia.go.common.adapter.callback;

import android.view.View;

public interface OnItemLongClickListener {
    /** True when the long click was consumed. */
    boolean onItemLongClick(View view, Object data, int position);
}
