/*
 * Checks FamilyInfoView.setData: the family's name and its member count over the limit are shown,
 * the text colour follows one field, and null data hides the view.
 */
package com.lanlatix.weparty.module.family.view

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.lanlatix.weparty.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FamilyInfoViewTest {

    @Test
    fun aFamilyShowsItsNameAndMembersOfTheLimitAndNoFamilyHidesTheView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = FamilyInfoView(activity)

        view.setData(FamilyInfoData(7, 1, "", "Owls", 12, 50, "", 0, 1, null))
        assertEquals("Owls", view.findViewById<TextView>(R.id.name_text).text.toString())
        // The members field 12 and the limit field 50 render as "12/50".
        assertEquals("12/50", view.findViewById<TextView>(R.id.member_text).text.toString())
        assertEquals(Color.BLACK, view.findViewById<TextView>(R.id.name_text).currentTextColor)

        view.setData(FamilyInfoData(7, 1, "", "Owls", 13, 50, "", 2, 1, null))
        // Changing the eighth argument from 0 to 2 switches the name colour from black to white.
        assertEquals(Color.WHITE, view.findViewById<TextView>(R.id.name_text).currentTextColor)
        view.setData(null)
        assertEquals(View.GONE, view.visibility)
    }
}
