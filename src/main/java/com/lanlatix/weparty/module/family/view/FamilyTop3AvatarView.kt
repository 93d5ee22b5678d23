package com.lanlatix.weparty.module.family.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.binding2.FamilyTop3AvatarViewBinding

/**
 * A top family's first members in a row of up to three avatars, with a "more" button when it has
 * more; a tap on one tells its index (the button the index after the third).
 */
class FamilyTop3AvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = FamilyTop3AvatarViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(avatars: List<String>, onItemClick: (Int) -> Unit) {
        listOf(binding.avatar1, binding.avatar2, binding.avatar3).forEachIndexed { index, view ->
            val url = avatars.getOrNull(index)
            view.isVisible = url != null
            view.setImageUrl(url)
            view.setOnClickListener { onItemClick(index) }
        }
        binding.moreButton.isVisible = avatars.size > 3
        binding.moreButton.setOnClickListener { onItemClick(3) }
    }
}
