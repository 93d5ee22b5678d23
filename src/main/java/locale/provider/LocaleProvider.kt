/*
 * Exposes the available languages and reads or sets the current Locale, and setLocale accepts
 * null.
 */
package locale.provider

import com.lanlatix.frame.locale.language.data.Language
import java.util.Locale

interface LocaleProvider {

    val languages: List<Language>

    fun getLocale(): Locale

    fun setLocale(locale: Locale?)

}
