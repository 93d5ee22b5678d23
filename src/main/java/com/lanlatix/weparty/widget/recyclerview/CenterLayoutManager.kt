/*
 * A LinearLayoutManager, horizontal by default, that attaches a LinearSnapHelper to its
 * RecyclerView once attached to a window. Flings then settle with an item snapped to the centre.
 */
package com.lanlatix.weparty.widget.recyclerview

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

class CenterLayoutManager constructor(
    context: Context,
    orientation: Int = HORIZONTAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {
    private var recyclerView: RecyclerView? = null
    private val snapHelper = LinearSnapHelper()

    override fun onAttachedToWindow(recyclerView: RecyclerView?) {
        super.onAttachedToWindow(recyclerView)
        this.recyclerView = recyclerView
        // Done here rather than at construction because the RecyclerView is only known on attach.
        snapHelper.attachToRecyclerView(recyclerView)
    }
}
