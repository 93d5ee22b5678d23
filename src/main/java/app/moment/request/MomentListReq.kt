/*
 * Gson body for a page of moments, carrying the after flag and a nullable score, plus country,
 * offset, page size, translation and language options.
 */
package app.moment.request

import com.lanlatix.frame.locale.language.LanguageManagerHolder
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

data class MomentListReq(
    @SerializedName("after")
    val after: Boolean,
    @SerializedName("score")
    @GsonNullable val score: Long?,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("offset")
    val offset: Long = 0,
    @SerializedName("pageSize")
    val pageSize: Int? = 15,
    @SerializedName("isTranslate")
    val isTranslate: Boolean? = false,
    @SerializedName("language")
    val language: String? = LanguageManagerHolder.getInstance()?.languageCode
)
