/*
 * Response body reading the region from the Gson "region" field.
 */
package setting.model

import com.google.gson.annotations.SerializedName

data class RegionRes(
    @SerializedName("region")
    val region: String,
)
