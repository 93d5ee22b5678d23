package com.lanlatix.weparty.widget.skin

import lazyutil.customLazy

/**
 * Built on first read through customLazy instead of lazy.
 */
val skinStyleObserveData by customLazy { createSkinStyleObserveData() }
