/*
 * Shows a family's cover image as a square, with an optional avatar frame laid over it at the same
 * size. The init block sets the placeholder and the crop mode once. Each setData call then resizes
 * both views, loads the cover, and either hides the frame or rebuilds it from the family's frame
 * config.
 */
package com.lanlatix.weparty.module.family.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.FamilyCoverBinding
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.family.data.FamilyInfo
import com.facebook.drawee.drawable.ScalingUtils
import decor.model.AvatarFrameConfig

class FamilyCoverView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = FamilyCoverBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.familyCoverIv.apply {
            setDefaultImageResId(R.drawable.common_default_avatar_ic)
            // CENTER_CROP fills the square without stretching and trims the longer side of the
            // image.
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
        }
    }

    fun setData(familyData: FamilyInfo, width: Int) {
        // The mutated params are assigned back because the setter is what triggers a relayout; a
        // width of 40px gives a 40x40 cover.
        binding.familyCoverIv.layoutParams = binding.familyCoverIv.layoutParams.also {
            it.width = width
            it.height = width
        }

        binding.familyAvatarFrame.layoutParams = binding.familyAvatarFrame.layoutParams.also {
            it.width = width
            it.height = width
        }

        // With an empty URL the image is not touched, so a reused view keeps its previous cover or
        // the default placeholder.
        if (familyData.coverUrl.isNotEmpty()) {
            binding.familyCoverIv.setImageURI(familyData.coverUrl)
        }
        val frame = familyData.extraConfig
        // Without a frame config the frame is hidden, so a frame from an earlier call does not
        // linger.
        if (frame == null) {
            binding.familyAvatarFrame.setGone()
        } else {
            binding.familyAvatarFrame.setVisible()

            val url = frame.url
            val scale = frame.scaleRatio
            val extraConfig = frame.extraConfig
            val newAnim = frame.newAnimType
            val dynamic = frame.newDynamicResourceUrl
            binding.familyAvatarFrame.updateFrame(AvatarFrameConfig(url, scale, extraConfig, dynamic, newAnim))
        }
    }
}
