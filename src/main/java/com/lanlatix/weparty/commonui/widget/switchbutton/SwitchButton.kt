/*
 * An image toggle that shows one of two drawables depending on a checked flag. The init block
 * reads both drawables and the starting state from XML attributes, falling back to the built-in
 * defaults. A click flips the state through updateChecked with fromUser true. setChecked and
 * updateChecked act only when the state differs: they swap the image, then notify
 * checkChangedListener. setResource swaps drawables without notifying.
 */
package com.lanlatix.weparty.commonui.widget.switchbutton

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.lanlatix.weparty.R

class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    var checkChangedListener: CheckChangedListener? = null

    @DrawableRes var checkedDrawableResId = R.drawable.commonui_switch_button_checked_ic
    @DrawableRes var unCheckedDrawableResId =
        R.drawable.commonui_switch_button_un_checked_ic

    private var checked = false

    init {
        // The starting image is set here because no change event fires for the initial state;
        // values are read before recycle.
        val a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton)
        checkedDrawableResId =
            a.getResourceId(R.styleable.SwitchButton_checked_drawable, checkedDrawableResId)
        unCheckedDrawableResId =
            a.getResourceId(R.styleable.SwitchButton_un_checked_drawable, unCheckedDrawableResId)
        checked = a.getBoolean(R.styleable.SwitchButton_is_checked, checked)
        setImageResource(if (checked) checkedDrawableResId else unCheckedDrawableResId)
        a.recycle()

        // Clicks pass fromUser true so listeners can tell taps apart from setChecked calls.
        setOnClickListener { updateChecked(!checked, true) }
    }

    fun setResource(@DrawableRes checkedResId: Int, @DrawableRes unCheckedResId: Int) {
        checkedDrawableResId = checkedResId
        unCheckedDrawableResId = unCheckedResId
        setImageResource(if (checked) checkedResId else unCheckedResId)
    }

    fun setChecked(value: Boolean) {
        updateChecked(value, false)
    }

    fun updateChecked(value: Boolean, fromUser: Boolean) {
        // Setting the same value again neither redraws nor notifies the listener.
        if (checked == value) {
            return
        }
        checked = value
        setImageResource(if (value) checkedDrawableResId else unCheckedDrawableResId)
        // The listener runs after the image swap, so the new drawable is already set when it is
        // called.
        checkChangedListener?.onCheckChanged(value, fromUser)
    }

    /**
     * As a fun interface it can be assigned with a Kotlin lambda.
     */
    fun interface CheckChangedListener {
        fun onCheckChanged(isChecked: Boolean, fromUser: Boolean)
    }
}
