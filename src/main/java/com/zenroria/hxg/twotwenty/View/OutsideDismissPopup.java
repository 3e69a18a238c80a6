package com.zenroria.hxg.twotwenty.View;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * A popup that a touch outside it dismisses.
 */
public class OutsideDismissPopup extends PopupWindow {

    public OutsideDismissPopup(Context context) {
        super(context);
        // Set at construction, so every instance starts outside-touchable; callers can still turn
        // it off.
        setOutsideTouchable(true);
    }
}
