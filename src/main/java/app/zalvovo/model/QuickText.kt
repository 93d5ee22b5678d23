/*
 * Holds one quick-text entry with an English string and up to twenty other translations, each read
 * by Gson from its language-code key. getLocalizedText picks the variant for the language reported
 * by LanguageManagerHolder. Only id, the English string and extraId are public, so callers reach
 * the other translations only through getLocalizedText.
 */
package app.zalvovo.model

import com.lanlatix.frame.locale.language.LanguageManagerHolder
import com.lanlatix.frame.locale.language.data.Language
import com.google.gson.annotations.SerializedName

/**
 * idStr is read from the JSON key "in" and is the string served for Language.ID.
 */
data class QuickText(
    @SerializedName("id") val id: Long,
    @SerializedName("en") val enStr:String = "",
    @SerializedName("zh") private val zhStr:String = "",
    @SerializedName("zh-TW") private val zhTWStr:String = "",
    @SerializedName("ar") private val arStr:String = "",
    @SerializedName("tr") private val trStr:String = "",
    @SerializedName("hi") private val hiStr:String = "",
    @SerializedName("bn") private val bnStr:String = "",
    @SerializedName("ur") private val urStr:String = "",
    @SerializedName("in") private val idStr:String = "",
    @SerializedName("th") private val thStr:String = "",
    @SerializedName("vi") private val viStr:String = "",
    @SerializedName("tl") private val tlStr:String = "",
    @SerializedName("ms") private val msStr:String = "",
    @SerializedName("pt") private val ptStr:String = "",
    @SerializedName("es") private val esStr:String = "",
    @SerializedName("kk") private val kkStr:String = "",
    @SerializedName("ky") private val kyStr:String = "",
    @SerializedName("ru") private val ruStr:String = "",
    @SerializedName("tg") private val tgStr:String = "",
    @SerializedName("tk") private val tkStr:String = "",
    @SerializedName("uz") private val uzStr:String = "",
) {

    /**
     * Declared in the body rather than the constructor, so equals, hashCode, toString and copy
     * ignore it, and it starts at 0.
     */
    var extraId: Long = 0

    // Falls back to English when the translation is empty or the language is unknown.
    fun getLocalizedText(): String {
        // The safe call makes a missing holder instance yield null, which matches no branch and
        // falls through to else, so the result is enStr.
        return when (LanguageManagerHolder.getInstance()?.getCurrentLanguage()) {
            // English is returned as stored, even when it is empty.
            Language.EN -> enStr
            // For example, with Language.AR and an empty arStr the result is enStr, while a
            // non-empty arStr is returned unchanged.
            Language.AR -> arStr.ifEmpty { enStr }
            Language.HI -> hiStr.ifEmpty { enStr }
            Language.TR -> trStr.ifEmpty { enStr }
            Language.TH -> thStr.ifEmpty { enStr }
            Language.BN -> bnStr.ifEmpty { enStr }
            Language.VI -> viStr.ifEmpty { enStr }
            Language.UR -> urStr.ifEmpty { enStr }
            Language.ID -> idStr.ifEmpty { enStr }
            Language.TL -> tlStr.ifEmpty { enStr }
            Language.MS -> msStr.ifEmpty { enStr }
            Language.PT -> ptStr.ifEmpty { enStr }
            Language.ES -> esStr.ifEmpty { enStr }
            Language.KK -> kkStr.ifEmpty { enStr }
            Language.KY -> kyStr.ifEmpty { enStr }
            Language.RU -> ruStr.ifEmpty { enStr }
            Language.TG -> tgStr.ifEmpty { enStr }
            Language.TK -> tkStr.ifEmpty { enStr }
            Language.UZ -> uzStr.ifEmpty { enStr }
            // Simplified and traditional Chinese read separate keys, "zh" and "zh-TW", and each
            // falls back to English on its own.
            Language.ZH -> zhStr.ifEmpty { enStr }
            Language.ZH_TW -> zhTWStr.ifEmpty { enStr }
            else -> enStr
        }
    }
}
