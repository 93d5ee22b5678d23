/*
 * Checks that MultiTypeAdapter chooses a binder by the class of each item, and checks the default
 * diff rules of FamilyJoinApplyItem. LabelBinder shows any item as a TextView with a prefix.
 * rowText creates and binds one holder for a position through the adapter's public calls, so the
 * view type of that position decides which binder creates and binds the row.
 */
package com.lanlatix.weparty.commonui.recycleview.adapter

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecyclerAdapterTest {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * The same generic binder is registered twice with different prefixes, so the row text shows
     * which registration handled the item.
     */
    class LabelBinder<T>(private val prefix: String) : MultiTypeBinder<T, Holder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = Holder(TextView(parent.context))
        override fun onBindViewHolder(holder: Holder, item: T) {
            holder.text.text = "$prefix$item"
        }
    }

    private fun rowText(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, position: Int): CharSequence {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // createViewHolder and bindViewHolder are RecyclerView.Adapter's public wrappers, which
        // call the adapter's onCreateViewHolder and onBindViewHolder.
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        // The cast holds because both registered binders create a Holder.
        return (holder as Holder).text.text
    }

    @Test
    fun eachItemIsShownByTheBinderOfItsClass() {
        val adapter = MultiTypeAdapter()
        adapter.register(String::class.java, LabelBinder<String>("text:"))
        // javaObjectType gives java.lang.Integer, the class of the boxed 7 in the list; the
        // primitive int class would not match it.
        adapter.register(Int::class.javaObjectType, LabelBinder<Int>("number:"))
        adapter.setItems(listOf("a", 7, "b"))

        assertEquals(3, adapter.itemCount)
        // Different classes get different view types, while the two Strings share one, so rows 0
        // and 2 use the same binder.
        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(1))
        assertEquals("text:a", rowText(adapter, 0))
        assertEquals("number:7", rowText(adapter, 1))
        assertEquals("text:b", rowText(adapter, 2))
    }

    @Test
    fun defaultDiffTreatsEqualItemsAsTheSame() {
        val diff = FamilyJoinApplyItem<String>()
        // With String items, equal strings count as the same item, and different strings count as
        // having different contents.
        assertEquals(true, diff.areItemsTheSame("x", "x"))
        assertEquals(false, diff.areContentsTheSame("x", "y"))
    }
}
