/*
 * Bottom sheet meant for area choice; its constructor runs initView, which sets no content and
 * adds no behaviour.
 */
package com.galsalia.aiyou.dialog;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;

/**
 * AreaChooseSheetDialog: 地区选择弹窗
 */
public class AreaChooseSheetDialog extends BottomSheetDialog {

    public AreaChooseSheetDialog(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
    }

}
