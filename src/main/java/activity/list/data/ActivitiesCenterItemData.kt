/*
 * Gson model of one activity entry; its constructor properties map to JSON keys, while the body
 * adds a mutable checked flag and the derived isActive.
 */
package activity.list.data

import com.lanlatix.frame.locale.language.data.MultiLanguageString
import com.google.gson.annotations.SerializedName

/**
 * Gson cannot call this constructor because not every parameter has a default, so it skips it; a
 * missing isFinish key then reads false only as the JVM boolean default.
 */
data class ActivitiesCenterItemData(
    @SerializedName("activityEndTime")
    val activityEndTime: Long,
    @SerializedName("activityName")
    val activityName: MultiLanguageString,
    @SerializedName("activityStartTime")
    val activityStartTime: Long,
    @SerializedName("category")
    val category: Int,
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("endTime")
    val endTime: Long,
    @SerializedName("id")
    val id: Int,
    @SerializedName("imgUrl")
    val imgUrl: String,
    @SerializedName("iconUrl")
    val iconUrl: String,
    @SerializedName("jumpUrl")
    val jumpUrl: String,
    @SerializedName("level")
    val level: Int,
    @SerializedName("region")
    val region: String,
    @SerializedName("sort")
    val sort: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("tagInfos")
    val tagInfos: List<ActivitiesCenterLabelData>,
    @SerializedName("tags")
    val tags: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("updateTime")
    val updateTime: String,
    @SerializedName("isFinish")
    val finished: Boolean = false, // 活动是否结束
    @SerializedName("halfScreenUrl")
    val halfScreenUrl: String // 半屏URL
) {
    /**
     * Sits outside the primary constructor, so it is left out of equals, hashCode and copy; when
     * Gson skips the constructor this initializer never runs and the flag starts false.
     */
    var checked = true

    /**
     * Recomputed from status on every read, so status 2 gives true and any other value, such as 1,
     * gives false.
     */
    val isActive: Boolean
        get() = status == 2
}
