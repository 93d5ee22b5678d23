/*
 * Shows a medal image together with an icon from an inflated binding. Either of the two setImage
 * overloads loads the image from a URL or a resource id. Both apply the same rule: a worn medal
 * renders image and icon in grayscale, otherwise any filter is removed.
 */
package com.lanlatix.weparty.module.medal.view

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import binding.MedalImageBinding

class MedalImageView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this as parent attaches the inflated layout directly to this view.
     */
    private val binding = MedalImageBinding.inflate(LayoutInflater.from(context), this)

    companion object

    /**
     * Saturation 0 turns both views grayscale. The else branch clears the filters so that a reused
     * view does not stay gray after a previous worn call.
     */
    fun setImage(imgUrl: String, isWorn: Boolean = false) {
        binding.ivImg.setImageUrl(imgUrl)
        if (isWorn) {
            binding.ivImg.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
            binding.ivIcon.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        } else {
            binding.ivImg.colorFilter = null
            binding.ivIcon.colorFilter = null
        }
    }

    /**
     * Same as the URL overload, but the image comes from a drawable resource id.
     */
    fun setImage(imgRes: Int, isWorn: Boolean = false) {
        binding.ivImg.setActualImageResource(imgRes)
        if (isWorn) {
            binding.ivImg.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
            binding.ivIcon.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        } else {
            binding.ivImg.colorFilter = null
            binding.ivIcon.colorFilter = null
        }
    }
}
