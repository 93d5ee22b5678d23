/*
 * Gson model of one activity category, pairing a multi-language display name with its numeric id.
 */
package activity.list.data

import com.lanlatix.frame.locale.language.data.MultiLanguageString
import com.google.gson.annotations.SerializedName

data class ActivitiesCenterCategory(
    @SerializedName("content")
    val content: MultiLanguageString,
    @SerializedName("id")
    val id: Int
)
