/*
 * Holds family settings, the create-family coin count and VIP level, read by Gson.
 */
package family

import com.google.gson.annotations.SerializedName

data class FamilyConfig(
    @SerializedName("createFamilyCoins")
    val createFamilyCoins: Int,
    @SerializedName("freeVipLevel")
    val freeVipLevel: Int,
)
