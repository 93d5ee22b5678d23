package userreport

import com.google.gson.Gson
import com.lanlatix.frame.locale.language.data.Language
import com.lanlatix.frame.locale.language.data.MultiLanguageString

/**
 * The report screen's config: the reasons and scenes it offers, whether the user may ask the
 * officials for help, and how many of the day's help requests the user has used.
 */
data class ReportConfigRes(
    val reportReasons: List<ReportConfigItem>?,
    val reportTypes: List<ReportConfigItem>?,
    val showHelp: Boolean?,
    val myHelpNum: Int?,
    val totalHelpNum: Int?,
)

/** A reason or scene: its server code and its name in every language (a JSON object from language code to text). */
data class ReportConfigItem(val type: Int, val desc: String?) {
    /** The name in [language]; "" when it has none. */
    fun getDesc(language: Language): String {
        val names = try {
            Gson().fromJson(desc, MultiLanguageString::class.java)
        } catch (e: RuntimeException) {
            null
        }
        return names?.getString(language.code).orEmpty()
    }
}
