package chat.content

import com.google.gson.annotations.SerializedName
import com.lanlatix.frame.locale.language.data.Language

/**
 * The welcome greeting's config (global config GLOBAL_WELCOME_NEW_SAY_HI): its text per language
 * code, and the gifts that may go with it per region.
 */
data class SayHiConfig(
    @SerializedName("texts") val texts: Map<String, String>? = null,
    @SerializedName("regionGiftMap") val regionGiftMap: Map<String, List<Long>>? = null,
) {
    /** The text for [language], or null when the config has none for it. */
    fun getText(language: Language): String? = texts?.get(language.code)?.takeIf { it.isNotEmpty() }
}
