/*
 * Gson body asking for one page of replies under a topic, with page size 15 and translation off by
 * default.
 */
package app.moment.request

import com.lanlatix.frame.locale.language.LanguageManagerHolder
import com.google.gson.annotations.SerializedName

data class DetailReplyListReq(
    @SerializedName("pageNo")
    val pageNo: Int,
    @SerializedName("topicId")
    val topicId: Long,
    @SerializedName("pageSize")
    val pageSize: Int = 15,
    @SerializedName("isTranslate")
    val isTranslate: Boolean = false,
    @SerializedName("language")
    val language: String? = LanguageManagerHolder.getInstance()?.languageCode
)
