/*
 * Shows up to three overlapping avatar images from a list of URLs, making one avatar slot visible
 * and loading its image for each URL given.
 */
package com.lanlatix.weparty.module.gift.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.OverlapAvatarsBinding

class OverlapAvatarsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = OverlapAvatarsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each slot is filled only if the list is long enough. For example, two URLs fill avatar1 and
     * avatar2 and leave avatar3 untouched, and any URLs after the third are ignored.
     */
    fun setAvatarUrls(avatarUrlList: List<String>) {
        if (avatarUrlList.isNotEmpty()) {
            binding.avatar1.visibility = View.VISIBLE
            binding.avatar1.setImageUrl(avatarUrlList[0])
        }
        if (avatarUrlList.size > 1) {
            binding.avatar2.visibility = View.VISIBLE
            binding.avatar2.setImageUrl(avatarUrlList[1])
        }
        if (avatarUrlList.size > 2) {
            binding.avatar3.visibility = View.VISIBLE
            binding.avatar3.setImageUrl(avatarUrlList[2])
        }
    }
}
