/*
 * Shows a list of tags as chips, one chip per tag, and keeps the tags so that a chip's checked
 * state is written back into its tag's select field and reported to the listener. setTags rebuilds
 * all the chips, and setCanSelect turns checking on or off for the chips already shown and for
 * later ones.
 */
package com.lanlatix.weparty.commonui.widget.tags

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/** Tags that wrap into rows; each is shown as a chip that a tap selects while selecting is on. */
class TagsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ChipGroup(context, attrs) {

    data class Tag(val id: Long, val icon: String, val name: String, var select: Boolean = false)

    private val tags = mutableListOf<Tag>()
    private var canSelect = true
    private var listener: SelectTagsListener? = null

    fun setTags(list: List<Tag>) {
        tags.clear()
        tags.addAll(list)
        removeAllViews()
        list.forEach { tag ->
            addView(Chip(context).apply {
                text = tag.name
                isCheckable = canSelect
                isChecked = tag.select
                // Only changes made after a chip is built reach this listener, because isChecked
                // is set before it; building the chips reports nothing.
                setOnCheckedChangeListener { _, checked ->
                    tag.select = checked
                    listener?.onSelectChanged(tag)
                }
            })
        }
    }

    fun getAllSelectTags(): List<Tag> = tags.filter { it.select }

    fun setCanSelect(canSelect: Boolean) {
        this.canSelect = canSelect
        for (i in 0 until childCount) (getChildAt(i) as Chip).isCheckable = canSelect
    }

    fun setSelectTagsListener(listener: SelectTagsListener) {
        this.listener = listener
    }
}
