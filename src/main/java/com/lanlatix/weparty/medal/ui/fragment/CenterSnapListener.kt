/*
 * Scroll listener that keeps the last centered position and the vibration switch in Ref holders
 * shared with its creator, so updates made on either side are visible to both; on every scroll
 * callback it scans only the currently attached children and passes the new position to the
 * fragment's vibrator as text.
 */
package com.lanlatix.weparty.medal.ui.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import kotlin.math.abs

// Finds the child closest to the horizontal center and vibrates once per newly centered position.
class CenterSnapListener(
    private val lastPosition: Ref.IntRef,
    private val shouldVibrate: Ref.BooleanRef,
    private val fragment: FragmentPageMedal
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        val centerX = rv.width / 2
        var closestView: View? = null
        var minDistance = Int.MAX_VALUE

        for (i in 0 until rv.childCount) {
            val child = rv.getChildAt(i) ?: continue
            val childCenter = (child.left + child.right) / 2
            val distance = abs(childCenter - centerX)
            // Strict less-than keeps the earlier child on a tie: with width 400 (center 200),
            // children centered at 150 and 250 both give distance 50, and the first stays.
            if (distance < minDistance) {
                minDistance = distance
                closestView = child
            }
        }

        closestView?.let {
            val pos = rv.getChildAdapterPosition(it)
            // When vibration is off, lastPosition is not updated, so the centered item can still
            // vibrate once vibration is switched on.
            if (pos == RecyclerView.NO_POSITION || pos == lastPosition.element || !shouldVibrate.element) return

            lastPosition.element = pos
            fragment.vibrator(pos.toString())
        }
    }
}
