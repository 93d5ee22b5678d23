/*
 * Gson response wrapper that holds a room's seat state under the JSON key micInfo.
 */
package app.ixsatec.model

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

data class EldeViaGameInfoRes(
        @SerializedName("micInfo") @GsonNullable val micSeatsInfo: MicSeatsInfo,
)
