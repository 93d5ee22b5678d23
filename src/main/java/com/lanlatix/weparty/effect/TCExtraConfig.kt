/*
 * Carries an optional IFetchResource from the tceffectplayer mix API.
 */
package com.lanlatix.weparty.effect

import com.tencent.tcmediax.tceffectplayer.api.mix.IFetchResource

data class TCExtraConfig(
    val tcFetchResource: IFetchResource? = null
)
