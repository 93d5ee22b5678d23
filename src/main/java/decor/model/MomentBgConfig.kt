/*
 * Gson model holding the moment background url under JSON key url.
 */
package decor.model

import com.google.gson.annotations.SerializedName

data class MomentBgConfig(
    /**
     * 广场主题背景
     */
    @SerializedName("url")
    val url: String
)
