package com.lanlatix.weparty.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat

/** A row (or column) of entries laid one after the other, as the room's side entries are. */
class SpreadLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    class LayoutParams(width: Int, height: Int) : LinearLayoutCompat.LayoutParams(width, height)

    override fun generateDefaultLayoutParams(): LinearLayoutCompat.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
