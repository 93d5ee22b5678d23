/*
 * Shows one nameplate inside a ConstraintLayout, inflating the title, head and background views
 * from NameplateViewBinding into itself. The title's text size and margins scale with a "suit
 * height". That height comes from the suitHeight attribute at construction and is read again from
 * the view's own layout height on each styled setTitle call. A Nameplate with extraObj gets a
 * gradient title, a head image and a possibly mirrored background. Without extraObj it shows only
 * its dynamicUrl background.
 */
package com.lanlatix.weparty.module.nameplate.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.NameplateViewBinding
import app.ui.utils.dpToPxInt
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.nameplate.model.Nameplate
import java.math.BigDecimal
import java.math.RoundingMode

class NamePlateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val TAG = "NamePlateView"

    private val binding: NameplateViewBinding =
        NameplateViewBinding.inflateInto(LayoutInflater.from(context), this)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.NamePlateView, 0, 0).apply {
            // When the attribute is absent, the height falls back to 44dp, so scaleRate is 1.0 and
            // the title keeps its base 20 size.
            applySuitHeight(getDimensionPixelSize(R.styleable.NamePlateView_suitHeight, dpToPx(44)))
            recycle()
        }
    }

    // Scales the title's text size and margins relative to the 44 base height.
    private fun applySuitHeight(suitHeight: Int) {
        val baseHeight = dpToPxInt(44)
        // The ratio is rounded up to one decimal place, so a suit height 1.23 times the base gives
        // 1.3, and exactly half the base gives 0.5.
        val scaleRate = BigDecimal(suitHeight).divide(BigDecimal(baseHeight), 1, RoundingMode.UP).toFloat()
        binding.title.textSize = 20 * scaleRate
        binding.title.layoutParams = (binding.title.layoutParams as MarginLayoutParams).also {
            // The 5dp and 8dp margins swap sides in RTL, so the wider gap mirrors with the layout
            // direction.
            if (ScreenUtils.isRtl()) {
                it.leftMargin = (scaleRate * dpToPxInt(8)).toInt()
                it.rightMargin = (scaleRate * dpToPxInt(5)).toInt()
            } else {
                it.leftMargin = (scaleRate * dpToPxInt(5)).toInt()
                it.rightMargin = (scaleRate * dpToPxInt(8)).toInt()
            }
        }
    }

    fun setTitle(data: Nameplate) {
        val extraObjStr = data.extraObj
        if (null != extraObjStr) {
            binding.title.setVisible()
            binding.head.setVisible()
            // locale_mirror_flip is read as degrees of Y rotation, which lets a resource qualifier
            // flip the background artwork.
            binding.background.rotationY = resources.getInteger(R.integer.locale_mirror_flip).toFloat()
            // This needs layoutParams to be set already, so call it after the view has been added
            // to a parent. At the 22dp height NameplateComp uses, scaleRate is 0.5 and the text
            // size becomes 10.
            val suitHeight = MeasureSpec.getSize(layoutParams.height)
            applySuitHeight(suitHeight)
            binding.title.text = data.name
            binding.title.setGradient(extraObjStr.getGradientColors(), listOf(0f, 1f))
            binding.head.setUrl(extraObjStr.head)
            binding.background.setUrl(extraObjStr.bgUrl)
        } else {
            // Views get reused by NameplateComp, so the rotation from an earlier styled nameplate
            // has to be cleared here.
            binding.background.rotationY = 0f
            binding.background.setUrl(data.dynamicUrl)
            binding.title.setGone()
            binding.head.setGone()
        }

    }
}
