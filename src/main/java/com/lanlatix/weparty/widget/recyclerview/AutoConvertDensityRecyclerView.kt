/*
 * A RecyclerView that scales fling velocity by an adjustable factor. It also applies AutoSize's
 * global density conversion again before each layout request.
 */
package com.lanlatix.weparty.widget.recyclerview

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import me.jessyan.autosize.AutoSizeCompat

class AutoConvertDensityRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * 控制滑动速度的因子
     */
    var scrollVelocityFactor = 1f
        set(value) {
            // Floored at 0.1, so a fling is never cancelled out or reversed; for example, 0
            // becomes 0.1.
            field = value.coerceAtLeast(0.1f)
        }

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        // Example: velocity 3000 with factor 0.5 flings at 1500; fractions are truncated by toInt.
        return super.fling(
            (velocityX * scrollVelocityFactor).toInt(),
            (velocityY * scrollVelocityFactor).toInt()
        )
    }

    override fun requestLayout() {
        // Runs before the request, so the coming layout pass measures children with the density
        // AutoSize sets on these resources.
        AutoSizeCompat.autoConvertDensityOfGlobal(context.resources)
        super.requestLayout()
    }
}
