package com.lanlatix.frame.locale.language.data

/**
 * A text in several languages, as the server sends it: a JSON object from language code to text.
 */
class MultiLanguageString : HashMap<String, String>() {
    /** The text in [languageCode], or null when it has none in that language. */
    fun getString(languageCode: String?): String? = languageCode?.let { get(it) }
}
