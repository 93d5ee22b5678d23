/*
 * Exposes one lazily created manager, shared by every caller.
 */
package com.lanlatix.weparty.oblanex.manager

val oblanexManager = lazy<IOblanexManager> { OblanexManager() }

fun oblanexManagerInstance(): IOblanexManager {
    return oblanexManager.value
}
