/*
 * Gson body pairing nullable text with a nullable list of pics strings.
 */
package app.moment.request

import com.google.gson.annotations.SerializedName

data class ContentReq(
    @SerializedName("text")
    val text: String?,   //文本内容
    @SerializedName("pics")
    val pics: List<String>?
)
