package com.lanlatix.weparty.commonui.widget.tags

/** Told when a tag of a [TagsLayout] is selected or unselected by a tap. */
interface SelectTagsListener {
    fun onSelectChanged(tag: TagsLayout.Tag)
}
