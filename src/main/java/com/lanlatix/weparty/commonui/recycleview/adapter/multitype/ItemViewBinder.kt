package com.lanlatix.weparty.commonui.recycleview.adapter.multitype

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * A multi-type binder that knows its page's lifecycle: each time the page resumes, the rows on
 * screen are handed to [onViewShown] (a binder restarts what it paused there).
 */
abstract class ItemViewBinder<T, VH : RecyclerView.ViewHolder>(lifecycleOwner: LifecycleOwner) : MultiTypeBinder<T, VH>() {

    private val attached = LinkedHashSet<VH>()

    init {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) attached.toList().forEach { onViewShown(it) }
        })
    }

    override fun onViewAttachedToWindow(holder: VH) {
        attached += holder
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        attached -= holder
    }

    open fun onViewShown(holder: VH) {}
}
