/*
 * Request for the level configuration of a levelType, with seqId defaulting to 0.
 */
package family

import com.google.gson.annotations.SerializedName

data class GetFamilyLevelConfigReq(
    @SerializedName("levelType")
    val levelType: Int,
    @SerializedName("seqId")
    val seqId: Int = 0,
)
