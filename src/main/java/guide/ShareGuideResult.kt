package guide

import com.google.gson.annotations.SerializedName

/**
 * The server's invite guide: whether the invite entry shows, and whether it carries a red dot.
 */
data class ShareGuideResult(
    @SerializedName("show_invitation")
    val showInvitation: Boolean = false,
    @SerializedName("show_red_dot")
    val showRedDot: Boolean = false
) {
    fun isInvitationShown(): Boolean = showInvitation

    fun isRedDotShown(): Boolean = showRedDot
}
