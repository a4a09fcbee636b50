// Stand-in for the herewhite (netless) whiteboard SDK (not obtainable here): the older board view name.
package com.herewhite.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class WhiteBroadView extends WhiteboardView {
    public WhiteBroadView(Context context) {
        super(context);
    }

    public WhiteBroadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
