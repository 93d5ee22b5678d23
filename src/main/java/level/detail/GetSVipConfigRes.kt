/*
 * Gson-mapped response with svip configs as an Int-keyed map and a list; only the map is publicly
 * readable.
 */
package level.detail

import app.level.VipConfig
import com.google.gson.annotations.SerializedName

data class GetSVipConfigRes(
    @SerializedName("seqid")
   private val seqId: Long,
    @SerializedName("svipConfigMap")
    val svipConfigMap: Map<Int, VipConfig>,
    @SerializedName("svipConfigs")
   private val svipConfigs: List<VipConfig>
)
