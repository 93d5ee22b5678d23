/*
 * Gson request body that sends new config for an existing activity, picked by activityId; seqId
 * defaults to System.currentTimeMillis() read when the object is built.
 */
package app.party.activity

import com.lanlatix.weparty.module.party.data.PartyActivityConfigInfo
import com.google.gson.annotations.SerializedName

data class UpdatePartyActivityReq(
    @SerializedName("seqId")
    private val seqId: Long = System.currentTimeMillis(),

    /**
     * 活动ID
     */
    @SerializedName("activityId")
    private val activityId: Long,

    /**
     * 活动配置信息
     */
    @SerializedName("configInfo")
    private val configInfo: PartyActivityConfigInfo,
)
