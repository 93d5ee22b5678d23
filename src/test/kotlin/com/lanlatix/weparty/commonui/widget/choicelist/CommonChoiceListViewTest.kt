/*
 * Checks under Robolectric that CommonChoiceListView behaves as a single-choice list. The view is
 * placed in a real activity with three models. Rows are tapped by adapter position, and the test
 * compares the ids the DecorApi listener received with what getCheckedItemIdList reports. Tapping
 * the row that is already chosen must neither notify the listener nor change the choice.
 */
package com.lanlatix.weparty.commonui.widget.choicelist

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.weparty.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CommonChoiceListViewTest {
    @Test
    fun aTapChoosesOneReasonAndTellsTheListenerWhileTappingItAgainChangesNothing() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = CommonChoiceListView(activity)
        activity.setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Ids 1, 2 and 3 sit at adapter positions 0, 1 and 2, so position 1 is id 2 and position 2
        // is id 3.
        val models = arrayListOf(ChoiceItemModel(1, "spam"), ChoiceItemModel(2, "abuse"), ChoiceItemModel(3, "other"))
        val told = mutableListOf<List<Int>>()
        view.onCheckChangeListener = object : DecorApi {
            override fun onCheckChanged(chosenModelList: List<ChoiceItemModel>) {
                told += chosenModelList.map { it.id }
            }
        }
        view.setChoiceModelList(models)
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        // Each call drains the main looper and forces a measure and layout at 720 pixels wide, so
        // the RecyclerView binds holders after the last change; without this
        // findViewHolderForAdapterPosition can return null and the !! throws.
        fun row(position: Int): View {
            ShadowLooper.idleMainLooper()
            view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
            view.layout(0, 0, 720, view.measuredHeight)
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }

        row(1).performClick()
        row(2).performClick()
        row(2).performClick()

        // Trace: tapping position 1 reports [2], tapping position 2 reports [3] in its place, and
        // the repeated tap adds no entry, so exactly two reports arrive.
        assertEquals(listOf(listOf(2), listOf(3)), told)
        assertEquals(arrayListOf(3), view.getCheckedItemIdList())
    }
}
