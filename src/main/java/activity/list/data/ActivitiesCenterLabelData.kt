/*
 * Gson model of a tag on an activity, holding gradient start and end colors, an icon, localized
 * text and an id.
 */
package activity.list.data

import com.lanlatix.frame.locale.language.data.MultiLanguageString
import com.google.gson.annotations.SerializedName

data class ActivitiesCenterLabelData(
    @SerializedName("colorEnd")
    val colorEnd: String,
    @SerializedName("colorStart")
    val colorStart: String,
    @SerializedName("content")
    val content: MultiLanguageString,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("id")
    val id: Int,
) {
    /**
     * Declared in the body, so selection state is excluded from equals, hashCode and copy.
     */
    var selected = false
}
