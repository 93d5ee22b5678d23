/*
 * Picks Spanish in ChooseLanguageActivity's list, confirms the CommonDialog, and checks the
 * result. The language manager must report ES, an app string must resolve to its Spanish text, and
 * MainActivity must be started with FLAG_ACTIVITY_CLEAR_TASK. The Spanish row is reached by laying
 * the RecyclerView out tall enough to bind it. tearDown sets the language back to EN after each
 * test, whether the test passed or not.
 */
package com.lanlatix.weparty.setting.language

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.locale.language.data.Language
import com.lanlatix.weparty.App
import com.lanlatix.weparty.MainActivity
import com.lanlatix.weparty.R
import com.lanlatix.weparty.account.AccountBackend
import com.lanlatix.weparty.account.waitFor
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.module.language.dialog.LanguageChooseData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ChooseLanguageActivityTest {
    private val backend = AccountBackend()

    @After
    fun tearDown() {
        App.instance.languageManager.setLanguage(Language.EN)
    }

    @Test
    fun choosingSpanishChangesTheStringsAndReopensMain() {
        backend.signIn("me")
        val activity = Robolectric.buildActivity(ChooseLanguageActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_language_list)
        // The adapter position of the ES item; it is -1 if ES is absent, in which case no view
        // holder is found and waitFor times out.
        val position = (list.adapter as MultiTypeAdapter).items.indexOfFirst { (it as? LanguageChooseData)?.data == Language.ES }
        waitFor {
            // Measure specs of 0 are UNSPECIFIED. Laying out into 1000x20000 px gives the list
            // room to bind rows far down, since a RecyclerView only has view holders for positions
            // inside its laid-out area.
            list.measure(0, 0)
            list.layout(0, 0, 1000, 20000)
            list.findViewHolderForAdapterPosition(position) != null
        }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()

        // single() asserts that the click opened exactly one CommonDialog.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
        // Presses the first view in the dialog whose text contains "OK".
        ArrayList<View>().also { dialog.requireView().findViewsWithText(it, "OK", View.FIND_VIEWS_WITH_TEXT) }.first().performClick()

        val app = RuntimeEnvironment.getApplication()
        assertEquals(Language.ES, App.instance.languageManager.getCurrentLanguage())
        // The setting module's setting_language string resolves to "Idioma", which shows that
        // resources now load in Spanish.
        assertEquals("Idioma", app.getString(com.lanlatix.weparty.setting.R.string.setting_language))
        val main = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        // Masking the flags checks that the CLEAR_TASK bit is set, whatever other flags are
        // present.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
