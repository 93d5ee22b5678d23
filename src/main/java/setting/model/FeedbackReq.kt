/*
 * Gson-serialized feedback submission; imageList is a single string, not a list. The device ids
 * default to empty strings and source defaults to null.
 */
package setting.model

import com.google.gson.annotations.SerializedName

data class FeedbackReq(
    @SerializedName("contact")
    var contact: String? = null,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("imageList")
    var imageList: String? = null,
    @SerializedName("issueType")
    val issueType: Int,
    @SerializedName("deviceId")
    val deviceId: String = "",
    @SerializedName("newDeviceId")
    val newDeviceId: String = "",
    @SerializedName("source")
    val source: Int? = null,
)
