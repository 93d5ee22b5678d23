/*
 * A view holder that is also a LifecycleOwner, with its lifecycle tied to its root view's window
 * attachment. Attaching sets the state to CREATED, and detaching sets it to DESTROYED and drops
 * the listener. Observers can use it to scope work to the time the item is on screen.
 */
package com.lanlatix.weparty.commonui.recycleview.adapter

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 封装了生命周期的ViewHolder
 */
open class LifecycleBindingViewHolder<T : ViewBinding>(internal val binding: T) :
    RecyclerView.ViewHolder(binding.root), LifecycleOwner {
    /**
     * The registry is created lazily, on first use of lifecycle or a mark call.
     */
    val lifecycleRegistry by lazy { LifecycleRegistry(this) }

    init {
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            // Each attach before the first detach sets the state to CREATED.
            override fun onViewAttachedToWindow(v: View) = markCreated()

            override fun onViewDetachedFromWindow(v: View) {
                // The listener is removed on the first detach, so later attaches no longer mark
                // the holder created.
                v.removeOnAttachStateChangeListener(this)
                markDestroyed()
            }
        })
    }

    fun markDestroyed() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    fun markCreated() {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }
}
