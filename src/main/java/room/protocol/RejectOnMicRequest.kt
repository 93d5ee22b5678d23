/*
 * Request rejecting requestUid's mic request in roomId; each new instance gets its own timestamp
 * seqid unless given.
 */
package room.protocol

import com.google.gson.annotations.SerializedName

data class RejectOnMicRequest(
  @SerializedName("roomId") val roomId: Long,
  @SerializedName("requestUid") val requestUid: Long,
  /** 拒绝上麦请求序号，默认取当前时间 */
  @SerializedName("seqid") val seqId: Long = System.currentTimeMillis()
)
