/*
 * One label as Gson reads it; JSON fields lableId and lableIconUrl fill labelId and icon.
 */
package app.labels

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class UserLabel(
        @Must
        @SerializedName("lableId") val labelId: Long,
        @SerializedName("lableIconUrl") val icon: String,
        @Must
        @SerializedName("labelName") val labelName: String
)
