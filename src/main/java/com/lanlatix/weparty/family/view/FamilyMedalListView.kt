/*
 * Renders a centered horizontal row of network-loaded medal images, one per FamilyMedal, with size
 * and spacing read from XML attributes when the view is built. Each setMedals call rebuilds the
 * row from scratch. A click on any image goes to whatever listener is set at the moment of the
 * click, so the listener may be set before or after setMedals.
 */
package com.lanlatix.weparty.family.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.family.data.FamilyMedal

class FamilyMedalListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var medalSize: Int = 0
    private var medalSpacing: Int = 0
    private var itemClickListener: OnMedalClickListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // In the layout preview the attributes are skipped, so size and spacing stay 0.
        if (isInEditMode) return

        attrs?.let {
            // A missing size or spacing attribute falls back to 0, which gives 0x0 images or no
            // gap.
            val a = context.obtainStyledAttributes(it, R.styleable.FamilyMedalProfileView)
            medalSize = a.getDimensionPixelSize(R.styleable.FamilyMedalProfileView_medal_size, 0)
            medalSpacing = a.getDimensionPixelSize(R.styleable.FamilyMedalProfileView_medal_spacing, 0)
            a.recycle()
        }
    }

    fun setMedals(medals: List<FamilyMedal>?) {
        // Old images are always cleared first, so a null or empty list leaves the row empty.
        removeAllViews()
        if (medals.isNullOrEmpty()) return

        medals.forEachIndexed { index, medal ->
            val medalView = createMedalView()
            addView(medalView, index)

            // Only the second and later images get a start margin, so N medals have N-1 gaps: for
            // example, 3 medals with 4px spacing add 8px in total.
            if (index > 0) {
                val params = medalView.layoutParams as LayoutParams
                params.marginStart = medalSpacing
                medalView.layoutParams = params
            }

            medalView.setImageUrl(medal.url)
            medalView.setOnClickListener { itemClickListener?.onMedalClick(medal) }
        }
    }

    fun setOnItemClickListener(listener: OnMedalClickListener?) {
        itemClickListener = listener
    }

    private fun createMedalView(): NetworkImageView {
        return NetworkImageView(context).apply {
            layoutParams = LayoutParams(medalSize, medalSize)
        }
    }

    interface OnMedalClickListener {
        fun onMedalClick(medal: FamilyMedal)
    }
}
