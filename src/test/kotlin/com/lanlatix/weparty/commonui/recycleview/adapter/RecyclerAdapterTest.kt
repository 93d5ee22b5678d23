package com.lanlatix.weparty.commonui.recycleview.adapter

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecyclerAdapterTest {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    class LabelBinder(private val prefix: String) : MultiTypeBinder<Any, Holder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = Holder(TextView(parent.context))
        override fun onBindViewHolder(holder: Holder, item: Any) {
            holder.text.text = "$prefix$item"
        }
    }

    private fun rowText(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, position: Int): CharSequence {
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return (holder as Holder).text.text
    }

    @Test
    fun eachItemIsShownByTheBinderOfItsClass() {
        val adapter = MultiTypeAdapter()
        adapter.register(String::class.java, LabelBinder("text:"))
        adapter.register(Int::class.javaObjectType, LabelBinder("number:"))
        adapter.setItems(listOf("a", 7, "b"))

        assertEquals(3, adapter.itemCount)
        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(1))
        assertEquals("text:a", rowText(adapter, 0))
        assertEquals("number:7", rowText(adapter, 1))
        assertEquals("text:b", rowText(adapter, 2))
    }

    @Test
    fun defaultDiffTreatsEqualItemsAsTheSame() {
        val diff = FamilyJoinApplyItem<String>()
        assertEquals(true, diff.areItemsTheSame("x", "x"))
        assertEquals(false, diff.areContentsTheSame("x", "y"))
    }
}
