/*
 * Stores a display-cutout layout mode on window layout params that the caller supplies.
 */
package com.lanlatix.weparty.room.roomlist.countryselect;

import android.view.WindowManager;

public final class WindowCutoutHelper {

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
        // A null params object throws NullPointerException here.
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }
}
