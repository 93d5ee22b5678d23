package com.lanlatix.weparty.commonui.widget

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/** Shows [drawable] (with its bounds set) in place of the text it spans. */
class DrawableSpan(drawable: Drawable) : ImageSpan(drawable)
