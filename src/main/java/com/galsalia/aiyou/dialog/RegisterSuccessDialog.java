/*
 * Defines a fixed-size dialog fragment for a successful registration. It hands its theme, no-title
 * style and layout to BaseDialogFragment through the overridden hooks.
 */
package com.galsalia.aiyou.dialog;

import android.support.v4.app.DialogFragment;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.dialog.BaseDialogFragment;
import com.galsalia.go.common.utils.Dimens;

public class RegisterSuccessDialog extends BaseDialogFragment {

    @Override
    public void onResume() {
        super.onResume();
        // The dialog window only exists once the fragment is showing, so the size is set here.
        // Width and height both come from dp_100, converted by the Dimens helpers.
        getDialog().getWindow().setLayout(Dimens.dp2px(Dimens.getDp(getContext(), R.dimen.dp_100)), Dimens.dp2px(Dimens.getDp(getContext(), R.dimen.dp_100)));
    }

    @Override
    protected int setDialogTheme() {
        return R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert;
    }

    @Override
    protected int setDialogStyle() {
        return DialogFragment.STYLE_NO_TITLE;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_register_success;
    }

}
