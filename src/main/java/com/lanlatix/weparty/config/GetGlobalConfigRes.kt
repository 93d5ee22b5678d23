/*
 * Server reply that maps config type ids to lists of string items, which callers parse as JSON.
 */
package com.lanlatix.weparty.config

import com.google.gson.annotations.SerializedName

data class GetGlobalConfigRes(
    @SerializedName("configs") val configsMap: Map<Int, List<String>>,
    @SerializedName("seqid") val seqId: Long = 0,
)
