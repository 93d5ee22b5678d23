/*
 * Exposes the single shared SkinViewModel, created lazily on first access.
 */
package com.lanlatix.weparty.widget.skin

import com.lanlatix.frame.base.lazyAtomic as customLazy

val skinStyleObserveData by customLazy { SkinViewModel() }
