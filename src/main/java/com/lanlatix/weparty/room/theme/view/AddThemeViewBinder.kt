/*
 * Binds the "add theme" cell of a multi-type list. onCreateViewHolder inflates AddThemeBinding
 * without attaching it. onBindViewHolder sets the root to the shared half-screen cell width and
 * routes its click to the listener's onAddThemeClick. The bound item is never read, so any
 * ThemeDiffCallback placed in this slot looks the same.
 */
package com.lanlatix.weparty.room.theme.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.theme.data.ThemeDiffCallback
import app.room.binding.AddThemeBinding
import app.ui.utils.dpToPx
import app.theme.ThemeActionListener

class AddThemeViewBinder(private val l: ThemeActionListener) : MultiTypeBinder<ThemeDiffCallback, BaseViewHolder<AddThemeBinding>>() {

    companion object {
        /**
         * Two columns share the screen width minus dpToPx(40); e.g. width 1080 and dpToPx(40) =
         * 120 give 480 per cell. Evaluated once when the class is first used.
         */
        private val itemWidth = (ScreenUtils.getScreenWidth() - dpToPx(40)) / 2
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<AddThemeBinding>,
        item: ThemeDiffCallback
    ) {
        // Reassigning layoutParams after changing the width makes the view request a new layout;
        // changing the width field alone would wait for some later layout pass.
        holder.binding.root.layoutParams.apply {
            width = itemWidth
            holder.binding.root.layoutParams = this
        }
        // The listener is replaced on every bind, so a recycled holder never keeps a stale
        // handler, and the click passes no item.
        holder.binding.root.setOnClickListener {
            l.onAddThemeClick()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<AddThemeBinding> {
        return BaseViewHolder(AddThemeBinding.inflate(inflater, parent, false))
    }
}
