package com.lanlatix.weparty.commonui.dialogfragment

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import app.binding2.CommonTextActionBinding
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment

/**
 * A bottom sheet of text rows, tips and actions in the order added, then Cancel. A click on an action (or on a
 * tip added as clickable) hands its id to the listener and closes the sheet.
 */
class CommonTextActionDialog : BottomDialogFragment() {

    interface OnActionClickListener {
        fun onActionClick(resId: Int)
    }

    /** The listener under the name the report menus give it. */
    interface ActionClickListener : OnActionClickListener

    private class Item(val id: Int, val textRes: Int, val isTip: Boolean, val clickable: Boolean)

    class Builder {
        private val items = mutableListOf<Item>()
        private var listener: OnActionClickListener? = null

        fun addTip(@IdRes id: Int, @StringRes textRes: Int, clickable: Boolean) = apply {
            items.add(Item(id, textRes, true, clickable))
        }

        fun addAction(@IdRes id: Int, @StringRes textRes: Int) = apply {
            items.add(Item(id, textRes, false, true))
        }

        fun addActionItem(@IdRes id: Int, @StringRes textRes: Int) = addAction(id, textRes)

        fun setOnActionClickListener(listener: OnActionClickListener) = apply { this.listener = listener }

        fun setActionClickListener(listener: OnActionClickListener) = setOnActionClickListener(listener)

        fun setActionListener(listener: ActionClickListener) = setOnActionClickListener(listener)

        fun build() = CommonTextActionDialog().also {
            it.items = items.toList()
            it.listener = listener
        }
    }

    private var items: List<Item> = emptyList()
    private var listener: OnActionClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        fun row(text: CharSequence, tip: Boolean, onClick: (() -> Unit)?) {
            CommonTextActionBinding.inflate(inflater, list, true).root.apply {
                this.text = text
                if (tip) {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    setTextColor(Color.GRAY)
                }
                onClick?.let { click -> setOnClickListener { click() } }
            }
        }
        items.forEach { item ->
            row(context.getString(item.textRes), item.isTip, if (item.clickable) {
                { listener?.onActionClick(item.id); dismiss() }
            } else null)
        }
        row(context.getString(android.R.string.cancel), false) { dismiss() }
        return list
    }
}
