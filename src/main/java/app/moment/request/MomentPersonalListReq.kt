/*
 * Gson request body for one user's moment list, paged by after, score and offset, with a flag
 * asking for translation.
 */
package app.moment.request

import com.lanlatix.frame.locale.language.LanguageManagerHolder
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * Each new instance reads language from LanguageManagerHolder, so language is null when that
 * holder has no instance.
 */
data class MomentPersonalListReq(
    @SerializedName("after") val after: Boolean,
    @GsonNullable @SerializedName("score") val score: Long?,
    //用来分页的一个参数
    @SerializedName("offset") val offset: Long = 0,
    //查询的用户id
    @SerializedName("targetUid") val targetUid: Long,
    //是否需要翻译
    @SerializedName("isTranslate") val isTranslate: Boolean,
    @SerializedName("language") val language: String? = LanguageManagerHolder.instance?.languageCode,
    @SerializedName("pageSize") val pageSize: Int? = 15
)
