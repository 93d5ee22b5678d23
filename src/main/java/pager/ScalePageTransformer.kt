package pager

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * Shrinks and fades the pages beside the current one: a page one step away is drawn at
 * [minScale] and [minAlpha], the current page at full size.
 */
class ScalePageTransformer(private val minScale: Float, private val minAlpha: Float) : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val distance = abs(position).coerceAtMost(1f)
        val scale = 1f - (1f - minScale) * distance
        page.scaleX = scale
        page.scaleY = scale
        page.alpha = 1f - (1f - minAlpha) * distance
    }
}
