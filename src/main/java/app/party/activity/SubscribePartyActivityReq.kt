/*
 * Gson request body that subscribes to or unsubscribes from one activity; seqId defaults to the
 * epoch milliseconds at construction.
 */
package app.party.activity

import com.google.gson.annotations.SerializedName

data class SubscribePartyActivityReq(
    @SerializedName("seqId")
    private val seqId: Long = System.currentTimeMillis(),

    @SerializedName("activityId")
    private val activityId: Long,

    @SerializedName("subscribe")
    private val subscribe: Boolean,

)
