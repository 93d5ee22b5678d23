/*
 * Response wrapper turning the labels JSON array into label groups.
 */
package app.labels

import com.google.gson.annotations.SerializedName

data class UserLabelsRes(
        @SerializedName("labels") val labelClasses: List<UserLabelClass>
)
