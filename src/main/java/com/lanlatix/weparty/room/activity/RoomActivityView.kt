/*
 * Non-draggable counterpart of RoomActivityDragView: it inflates the same activity binding into a
 * ConstraintLayout and exposes it, with no touch or drag handling.
 */
package com.lanlatix.weparty.room.activity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.room.binding.RoomActivityBinding

class RoomActivityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val viewBinding = RoomActivityBinding.inflate(LayoutInflater.from(context), this)
}
