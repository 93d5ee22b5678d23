/*
 * Holds SVGA playback options: an optional dynamic entity supplier, clearing after detach by
 * default, and Forward fill mode by default.
 */
package com.lanlatix.weparty.effect

import com.facebook.common.internal.Supplier
import com.opensource.svgaplayer.FillMode
import com.opensource.svgaplayer.SVGADynamicEntity

data class SVGAExtraConfig(
    val dynamicEntitySupplier: Supplier<SVGADynamicEntity>? = null,
    val clearsAfterDetached: Boolean = true,
    val fillMode: FillMode = FillMode.Forward
)
