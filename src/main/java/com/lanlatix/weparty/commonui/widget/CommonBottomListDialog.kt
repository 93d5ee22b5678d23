/*
 * The builder copies title, items and listener straight into the dialog's fields, and onCreateView
 * builds the whole sheet in code from them: a white vertical list with the title on top and one
 * row per item. Each row's switch starts at the item's checked value; a change writes the new
 * value back into that same item object before calling the listener, so the caller's list stays in
 * step.
 */
package com.lanlatix.weparty.commonui.widget

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lanlatix.weparty.commonui.widget.switchbutton.SwitchButton

/**
 * A bottom sheet with a title and a row with a switch per item. A tap on a row or its switch hands the
 * new state, the item and this dialog to the single-checked listener; the caller closes it.
 */
class CommonBottomListDialog<T> : BottomDialogFragment() {

    class Builder<T> {
        private var title: String? = null
        private var items: List<CommonBottomListItem<T>> = emptyList()
        private var listener: ((Boolean?, CommonBottomListItem<T>, DialogFragment?) -> Unit)? = null

        fun setDialogTitle(title: String) = apply { this.title = title }

        fun setData(items: List<CommonBottomListItem<T>>) = apply { this.items = items }

        fun setSingleCheckedListener(listener: (checked: Boolean?, item: CommonBottomListItem<T>, dialog: DialogFragment?) -> Unit) =
            apply { this.listener = listener }

        /**
         * Always returns a dialog; the items list is shared with the caller, not copied.
         */
        fun build(): CommonBottomListDialog<T>? = CommonBottomListDialog<T>().also {
            it.title = title
            it.items = items
            it.listener = listener
        }
    }

    private var title: String? = null
    private var items: List<CommonBottomListItem<T>> = emptyList()
    private var listener: ((Boolean?, CommonBottomListItem<T>, DialogFragment?) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // 16 dp in pixels, used for the list's padding and, halved, above and below each row.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
        }
        list.addView(TextView(context).apply {
            text = title
            setTextColor(Color.BLACK)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        })
        items.forEach { item ->
            val row = LinearLayout(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                setPadding(0, padding / 2, 0, padding / 2)
            }
            row.addView(TextView(context).apply {
                text = item.title
                setTextColor(Color.DKGRAY)
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            val switch = SwitchButton(context).apply {
                // Set before the listener is attached, so the starting state reports nothing to
                // this listener.
                setChecked(item.checked)
                checkChangedListener = SwitchButton.CheckChangedListener { isChecked, _ ->
                    item.checked = isChecked
                    // Passes this dialog so the listener can close it; with no listener a toggle
                    // still updates the item.
                    listener?.invoke(isChecked, item, this@CommonBottomListDialog)
                }
            }
            row.addView(switch)
            // a tap on the row is a tap on its switch
            row.setOnClickListener { switch.performClick() }
            list.addView(row)
        }
        return list
    }
}
