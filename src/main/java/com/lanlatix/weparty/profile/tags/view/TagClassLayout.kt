/*
 * Shows one label class as an icon, a name and a list of tags, and reads back which label ids are
 * selected. setUserLabelClass fills all three views from a UserLabelClass and marks the tags whose
 * ids appear in its selectLabels. getAllSelectLabelIds asks the tag layout for its selection at
 * call time.
 */
package com.lanlatix.weparty.profile.tags.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.labels.UserLabelClass
import app.profile.binding.TagClassBinding
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.weparty.commonui.widget.tags.SelectTagsListener
import com.lanlatix.weparty.commonui.widget.tags.TagsLayout

class TagClassLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: TagClassBinding = TagClassBinding.inflate(LayoutInflater.from(context), this, true)
    var labelClass: UserLabelClass? = null

    fun getAllSelectLabelIds(): List<Long> {
        return binding.tagsLayout.getAllSelectTags().map { it.id }
    }

    fun setCanSelect(canSelect: Boolean) {
        binding.tagsLayout.setCanSelect(canSelect)
    }

    fun setSelectTagsListener(listener: SelectTagsListener) {
        binding.tagsLayout.setSelectTagsListener(listener)
    }

    fun setUserLabelClass(labelClass: UserLabelClass) {
        this.labelClass = labelClass
        val icon: NetworkImageView = binding.icon
        icon.setImageUrl(labelClass.classIcon)
        binding.text.setText(labelClass.className)
        binding.tagsLayout.setTags(labelClass.labels.map {
            // For example, labels with ids 1, 2 and 3 and selectLabels [2] yield three tags with
            // only id 2 selected.
            TagsLayout.Tag(it.labelId, it.icon, it.labelName, labelClass.selectLabels.contains(it.labelId))
        })
    }
}
