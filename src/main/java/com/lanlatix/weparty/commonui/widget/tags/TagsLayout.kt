package com.lanlatix.weparty.commonui.widget.tags

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of a user's labels, one chip with its name each.
 */
class TagsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** A label: its id, icon and name, and whether it is chosen. */
    data class Tag(val id: Long, val icon: String, val name: String, val selected: Boolean = false)

    /** Shows [tags] in their order, in place of those shown before. */
    fun setTags(tags: List<Tag>) {
        removeAllViews()
        tags.forEach { tag ->
            addView(TextView(context).apply {
                text = tag.name
                isSelected = tag.selected
                setPadding(16, 4, 16, 4)
            })
        }
    }
}
