/*
 * Gson response holding seqId and the uid2Room map, which has Long keys and Long values.
 */
package com.lanlatix.weparty.module.profile.data

import com.google.gson.annotations.SerializedName

data class GetUserInRoomRes(
    @SerializedName("seqId") val seqId: Long,
    @SerializedName("uid2Room") val uid2Room: Map<Long, Long>,
)
