package room.protocol

import com.google.gson.annotations.SerializedName

/** Approves (1) or rejects (2) the room membership requests with the ids given. */
data class BatchApproveRequest(
  @SerializedName("approveResult") val approveResult: Int,
  @SerializedName("roomId") val roomId: Long,
  @SerializedName("approveIds") val approveIds: List<Long>
)
