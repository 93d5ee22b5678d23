package com.lanlatix.weparty.commonui.widget.pinedittext

import android.content.Context
import android.util.AttributeSet

/** The [PinField] of a room password: four digits. */
class SquarePinField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : PinField(context, attrs, defStyleAttr) {

    init {
        numberOfFields = 4
    }
}
