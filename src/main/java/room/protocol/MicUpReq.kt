package room.protocol

import com.google.gson.annotations.SerializedName

/**
 * 上麦接口
 */
data class MicUpReq(
  @SerializedName("roomId") val roomId: Long,
  /** 上麦请求序号，默认取当前时间 */
  @SerializedName("seqid") val seqId: Long = System.currentTimeMillis()
)
