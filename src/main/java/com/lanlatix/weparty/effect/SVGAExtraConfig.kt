package com.lanlatix.weparty.effect

import callback.LoadCallback
import com.opensource.svgaplayer.FillMode
import com.opensource.svgaplayer.Ss55sSsSs_2

data class SVGAExtraConfig(
    val dynamicEntitySupplier: LoadCallback<Ss55sSsSs_2>? = null,
    val clearsAfterDetached: Boolean = true,
    val fillMode: FillMode = FillMode.Forward
)
