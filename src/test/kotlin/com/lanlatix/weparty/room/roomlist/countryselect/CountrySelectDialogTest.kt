/*
 * Robolectric test of CountrySelectDialog, shown in a bare FragmentActivity, with three country
 * codes and the Popular room list type in its arguments. It checks that there is one row per code
 * and that the first row reads Hot. It then checks that tapping the third row hands EG to the
 * listener and dismisses the dialog.
 */
package com.lanlatix.weparty.room.roomlist.countryselect

import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanlatix.weparty.module.room.data.RoomListType
import com.lanlatix.weparty.room.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The room list's country picker shows the countries it is given and hands over the one tapped. */
@RunWith(RobolectricTestRunner::class)
class CountrySelectDialogTest {

    @Test
    fun tappingACountryChoosesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = CountrySelectDialog().apply {
            arguments = Bundle().apply {
                // Three codes go in, so three rows must come out.
                putStringArrayList(CountrySelectDialog.EXTRA_COUNTRY_LIST, arrayListOf("", "SA", "EG"))
                putParcelable(CountrySelectDialog.EXTRA_ROOM_LIST_TYPE, RoomListType.Popular)
            }
        }
        var chosen: String? = null
        dialog.setOnCountrySelectListener { chosen = it }
        dialog.show(activity.supportFragmentManager)
        // Idling runs the pending show transaction, so the dialog's view exists.
        shadowOf(Looper.getMainLooper()).idle()
        val items = dialog.requireView().findViewById<ViewGroup>(R.id.fl_country)
        val names = (0 until items.childCount).map { items.getChildAt(it).findViewById<TextView>(R.id.country_name).text.toString() }
        assertEquals("Hot", names[0])
        assertEquals(3, names.size)
        // Index 2 is the third row, the one for EG.
        items.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("EG", chosen)
        // The tap also dismisses the dialog, so it is no longer added.
        assertEquals(false, dialog.isAdded)
    }
}
