/*
 * Shows one gift reward preview from an inflated binding attached to this layout. The caller fills
 * it by passing a GiftItemData to bindGiftItem.
 */
package com.lanlatix.weparty.level.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.utils.setVisibleOrGone
import app.ui.utils.viewLayoutInflater
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.level.data.GiftItemData
import level.binding.LevelRewardReceiveGiftPreviewBinding

class LevelReceiveGiftItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding = LevelRewardReceiveGiftPreviewBinding.inflate(
        viewLayoutInflater,
        this,
        true
    )

    fun bindGiftItem(item: GiftItemData) {
        binding.tvTitle.setText(item.giftName)
        binding.tvTime.setText(
            ResourceUtils.getString(
                R.string.commonui_days,
                item.giftExpiredDay.toString()
            )
        )
        // The expiry text and level flag appear only for a positive day count, and are removed
        // from layout otherwise.
        binding.tvTime.setVisibleOrGone(item.giftExpiredDay > 0)
        binding.ivLevelFlag.setVisibleOrGone(item.giftExpiredDay > 0)
        binding.ivGift.setImageURI(item.giftImg)
        // A positive giftCount multiplies the shown amount; giftNum 2 with giftCount 3 displays 6.
        // Otherwise giftNum is shown alone.
        if (item.giftCount > 0) {
            binding.tvNumber.setText(
                ResourceUtils.getString(
                    R.string.commonui_count,
                    "${item.giftNum * item.giftCount}"
                )
            )
        } else {
            binding.tvNumber.setText(ResourceUtils.getString(R.string.commonui_count, "${item.giftNum}"))
        }
    }
}
