/*
 * Bottom sheet whose rows are rebuilt from strings by setItem. Each row's click handler holds its
 * own text and index and forwards them to whichever listener is set at tap time. The cancel row
 * only dismisses; a tap on an item does not close the sheet by itself.
 */
package com.galsalia.go.common.dialog;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;

/**
 * Bottom sheet listing the given items above a cancel row; a tap on an item goes to the item
 * listener with the item's text and position.
 */
public class BottomSheetListDialog extends BottomSheetDialog {
    private final LinearLayout llItems;
    private OnItemClickListener itemClickListener;

    public BottomSheetListDialog(Context context) {
        super(context);
        // Inflated with no parent because setContentView supplies the sheet's container.
        View content = LayoutInflater.from(context).inflate(R.layout.go_dialog_bottom_sheet_list, null);
        setContentView(content);
        llItems = content.findViewById(R.id.go_sheet_items);
        content.findViewById(R.id.go_sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void setItem(String... items) {
        // Clears earlier rows so a repeated call replaces the list instead of appending to it.
        llItems.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < items.length; i++) {
            // Copied into finals so each anonymous listener captures this row's own text and
            // index; e.g. the second item reports position 1.
            final String item = items[i];
            final int position = i;
            // Inflated with llItems as parent so it gets that layout's params, but not attached;
            // addView below attaches it.
            TextView tv = (TextView) inflater.inflate(R.layout.go_item_bottom_sheet_list, llItems, false);
            tv.setText(item);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the tap happens, so it may be set before or after
                    // setItem; with none set, taps on items do nothing.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, item, position);
                    }
                }
            });
            llItems.addView(tv);
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
