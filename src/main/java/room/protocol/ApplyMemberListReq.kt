/*
 * Gson-mapped request for one page of a room's member applications, with nullable lastCreatedTime
 * and lastId; seqid defaults to construction time in milliseconds.
 */
package room.protocol

import com.google.gson.annotations.SerializedName

data class ApplyMemberListReq(
    @SerializedName("roomId")
    val roomId: Long,
    @SerializedName("lastCreatedTime")
    val lastCreatedTime: Long?,
    @SerializedName("lastId")
    val lastId: Long?,
    @SerializedName("pageSize")
    val pageSize: Int,
    @SerializedName("seqid")
    val seqid: Long = System.currentTimeMillis(),
) {
    /**
     * Replaces the generated toString, printing all five properties and labelling seqid as seqId.
     */
    override fun toString(): String {
        return "ApplyMemberListReq(roomId=$roomId, lastCreatedTime=$lastCreatedTime, lastId=$lastId, pageSize=$pageSize, seqId=$seqid)"
    }
}
