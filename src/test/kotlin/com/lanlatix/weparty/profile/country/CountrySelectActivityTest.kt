/*
 * Opens the country picker for a signed-in user and checks its list layout and result. The list
 * starts with a "Hot" title, then the backend's hot regions sorted by display name, then an "All"
 * title. Tapping a country sets RESULT_OK with its code and finishes the activity.
 */
package com.lanlatix.weparty.profile.country

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.weparty.R
import com.lanlatix.weparty.account.AccountBackend
import com.lanlatix.weparty.account.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AccountApi
import java.util.Locale

/** The country picker lists the server's hot countries under "Hot", then all; a tap hands back the code. */
@RunWith(RobolectricTestRunner::class)
class CountrySelectActivityTest {
    private val backend = AccountBackend()

    @Test
    fun theHotCountriesComeFirstAndATapHandsBackItsCode() {
        backend.signIn("country-picker")
        val intent = Intent(RuntimeEnvironment.getApplication(), CountrySelectActivity::class.java)
        val activity = Robolectric.buildActivity(CountrySelectActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_country)
        val hot = AccountApi.REGIONS.sortedBy { Locale("", it).displayCountry }
        // With 3 hot regions, rows 1 to 3 are the regions and row 4 is the "All" title; waiting
        // for that row means the whole hot block is laid out.
        waitFor { list.findViewHolderForAdapterPosition(hot.size + 1) != null }
        fun text(position: Int, id: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()

        assertEquals("Hot", text(0, R.id.tv_title))
        assertEquals(hot.map { Locale("", it).displayCountry }, (1..hot.size).map { text(it, R.id.tv_country) })
        assertEquals("All", text(hot.size + 1, R.id.tv_title))

        // Position 2 is the second hot country, so its code hot[1] must come back.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(hot[1], shadowOf(activity).resultIntent.getStringExtra("result_extra_selected_country"))
        assertTrue(activity.isFinishing)
    }
}
