/*
 * Request body sending the chosen region, serialized by Gson as "region".
 */
package setting.model

import com.google.gson.annotations.SerializedName

data class ChangeRegionReq(
    @SerializedName("region")
    val region: String,
)
