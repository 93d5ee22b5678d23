/*
 * Request body mapping each key to id lists, serialized as labelSet.
 */
package app.labels

import com.google.gson.annotations.SerializedName

data class SetUserLabelReq(
        @SerializedName("labelSet") val labels: Map<Long, List<Long>>
)
