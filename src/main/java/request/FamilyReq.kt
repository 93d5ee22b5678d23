package request

import com.google.gson.annotations.SerializedName
import com.lanlatix.weparty.module.family.data.AnnouncementInfo

/** The family fields that family/createFamily and family/updateFamily set; null leaves one as it is. */
data class FamilyReq(
    @SerializedName("image") val image: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("tag") val tag: String? = null,
    @SerializedName("declaration") val declaration: String? = null,
    @SerializedName("joinMode") val joinMode: Int? = null,
    @SerializedName("requirementLevel") val requirementLevel: Int? = null,
    @SerializedName("notice") val notice: AnnouncementInfo? = null,
)
