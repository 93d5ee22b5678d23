/*
 * Sealed base type whose subclasses reach a View only through a weak reference.
 */
package com.lanlatix.weparty.gift.adapter

import android.view.View

import java.lang.ref.WeakReference

/**
 * 通过弱引用持有 View
 */
sealed class WeakViewHolder(@JvmField val view: WeakReference<View>) {

    fun getView(): View? {
        return view.get()
    }
}
