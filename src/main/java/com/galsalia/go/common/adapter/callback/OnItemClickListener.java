/*
 * Callback for a tap on an item, given the tapped view, the item's data and its index.
 */
package com.galsalia.go.common.adapter.callback;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, Object data, int position);
}
