/*
 * Checks that LanguageManager starts in English and applies a chosen language to the application's
 * configuration. The choice is stored, so a manager made later starts in that language. Asking for
 * a language the app does not offer leaves the locale unchanged.
 */
package com.lanlatix.frame.locale.language

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.locale.LocaleManager
import com.lanlatix.frame.locale.language.data.Language
import com.lanlatix.frame.util.AppUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageChangeTest {

    @Test
    fun aChosenLanguageIsTheAppsLocaleAndIsKeptForTheNextStart() {
        val app = RuntimeEnvironment.getApplication()
        AppUtil.onAttached(app)
        // initialize returns the manager it builds around a fresh LocaleManager, and init then
        // loads the starting language.
        val manager = LanguageManagerHolder.initialize(LocaleManager())
        manager.init()
        assertEquals(Language.EN, manager.getCurrentLanguage())

        manager.setLanguage(Language.AR)
        // setLanguage changes the application's resources, not only the manager's own state.
        assertEquals("ar", app.resources.configuration.locales[0].language)
        assertEquals("ar", manager.getCurrentLanguageCode())

        // The next start reads the kept language back; a language the app does not offer is not taken.
        val next = LanguageManagerHolder.initialize(LocaleManager())
        next.init()
        assertEquals(Language.AR, next.getCurrentLanguage())
        next.setLanguage(Language.RU)
        // The check compares against Language.AR.locale, so it holds however AR's locale is
        // defined.
        assertEquals(Language.AR.locale.language, app.resources.configuration.locales[0].language)
    }
}
