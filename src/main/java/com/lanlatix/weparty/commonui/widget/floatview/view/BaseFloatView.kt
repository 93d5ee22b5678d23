package com.lanlatix.weparty.commonui.widget.floatview.view

import android.content.Context
import android.widget.FrameLayout
import com.lanlatix.frame.util.AppUtil

/**
 * A view that floats over every screen through
 * [com.lanlatix.weparty.commonui.widget.floatview.WindowManagerProxy]; it outlives the screens,
 * so it is made on the app's context.
 */
abstract class BaseFloatView(context: Context = AppUtil.context) : FrameLayout(context)
