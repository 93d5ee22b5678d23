package webconfig

import com.google.gson.annotations.SerializedName

/** The global web config (GLOBAL_WEB_CONFIG): a web version newer than the one stored clears the web cache. */
data class WebConfig(
    @SerializedName("clearCacheWebVersion")
    val clearCacheWebVersion: String = "",
)
