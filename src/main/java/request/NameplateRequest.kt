package request

import com.google.gson.annotations.SerializedName

/** The nameplates a user wears, in wall order (`config/medal/updateUserNameplate`). */
data class NameplateRequest(
    @SerializedName("nameplateIds")
    val nameplateIds: List<Long>
)
