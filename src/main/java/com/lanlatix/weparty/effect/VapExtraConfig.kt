/*
 * Carries an optional IFetchResource from the qgame animplayer library.
 */
package com.lanlatix.weparty.effect

import com.tencent.qgame.animplayer.inter.IFetchResource

data class VapExtraConfig(
    val vapFetchResource: IFetchResource? = null
)
