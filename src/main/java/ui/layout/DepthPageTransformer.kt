/*
 * Shrinks and fades ViewPager2 pages linearly with their distance from the centred slot.
 */
package ui.layout

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class DepthPageTransformer(
    private val minScale: Float = 0.85f,
    private val minAlpha: Float = 0.5f // 最小透明度，0 完全透明，1 完全不透明
) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val absPos = Math.abs(position)
        // E.g. position ±1 gives scale 0.85 and alpha 0.5, and position ±0.5 gives 0.925 and 0.75.
        val scale = minScale + (1 - minScale) * (1 - absPos)
        val alpha = minAlpha + (1 - minAlpha) * (1 - absPos)
        page.scaleY = scale
        page.scaleX = scale
        page.alpha = alpha
    }
}
