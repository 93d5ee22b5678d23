package com.lanlatix.weparty.room.micseat

import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import com.lanlatix.weparty.room.micseat.decor.BaseSpeakingDecorView

/**
 * The layers of a mic seat's decors (avatar, frame, name, mute mark, ...). A decor's view is made
 * only when it is first shown; it goes into [seatView] above the layers that [layerIds] lists
 * before it and below those after it, whatever order the views are made in.
 */
class DecorDynamicLayers(
    private val seatView: ViewGroup,
    private val layerIds: IntArray
) {
    private val decors = HashMap<Int, BaseSpeakingDecorView<*>>()

    /** Registers a decor: its view is made by the decor when first obtained. */
    fun addDecorView(decorView: BaseSpeakingDecorView<*>) {
        decors[decorView.viewId] = decorView
    }

    /**
     * Gives the view of layer [id] to [after], making and adding it first (and telling
     * [onViewAdded]) when the seat does not hold it yet. Nothing happens for an id that no decor
     * registered.
     */
    fun <V : View> obtainView(@IdRes id: Int, onViewAdded: (V) -> Unit, after: (V) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val existing = seatView.findViewById<View>(id) as V?
        if (existing != null) {
            after(existing)
            return
        }
        val decor = decors[id] ?: return
        // A decor's view takes its seat's size.
        if (decor.baseSize == 0) (seatView as? BaseSeatView)?.let { decor.baseSize = it.baseSize }
        @Suppress("UNCHECKED_CAST")
        val view = decor.createView(seatView.context) as V
        view.id = id
        seatView.addView(view, insertIndex(id), decor.createLayoutParams())
        onViewAdded(view)
        after(view)
    }

    /** The child index that keeps the layers in [layerIds] order. */
    private fun insertIndex(@IdRes id: Int): Int {
        val layer = layerIds.indexOf(id)
        for (i in 0 until seatView.childCount) {
            val childLayer = layerIds.indexOf(seatView.getChildAt(i).id)
            if (childLayer > layer) return i
        }
        return seatView.childCount
    }
}
