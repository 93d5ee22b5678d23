package app.zalvovo.model

import com.google.gson.annotations.SerializedName

/**
 * Asks for the user's game dashboard of one type.
 */
data class DashboardParam(
    @SerializedName("type")
    val type: Int
)
