/*
 * A label group parsed by Gson: the group's id, icon and name, its UserLabel entries from
 * labelConfigs, and the ids from labelSelected.
 */
package app.labels

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class UserLabelClass(
        @Must
        @SerializedName("labelTypeId") val classId: Long,
        @Must
        @SerializedName("labelIconUrl") val classIcon: String,
        @Must
        @SerializedName("labelTypeName") val className: String,
        @SerializedName("labelConfigs") val labels: List<UserLabel>,
        @SerializedName("labelSelected") val selectLabels: List<Long>
)
