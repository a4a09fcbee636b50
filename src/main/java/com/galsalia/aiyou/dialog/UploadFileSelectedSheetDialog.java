/*
 * A BottomSheetBehavior subclass that adds nothing to its parent.
 */
package com.galsalia.aiyou.dialog;

import android.support.design.widget.BottomSheetBehavior;

public class UploadFileSelectedSheetDialog extends BottomSheetBehavior {

}
