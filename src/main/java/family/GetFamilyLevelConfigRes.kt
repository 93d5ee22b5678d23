/*
 * Gson response that maps integer keys to FamilyLevelConfig entries, read from
 * commonLevelConfigMap.
 */
package family

import com.google.gson.annotations.SerializedName

data class GetFamilyLevelConfigRes(
    @SerializedName("commonLevelConfigMap")
    val commonLevelConfigMap: Map<Int, FamilyLevelConfig>
)
