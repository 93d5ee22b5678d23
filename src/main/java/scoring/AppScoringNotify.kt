package scoring

import com.google.gson.annotations.SerializedName

/** The server's "APP_SCORING" notify: the user [uid] is to be asked to rate the app. */
data class AppScoringNotify(
    @SerializedName("uid")
    val uid: Long,
)
