/*
 * Checks that a ViewComponent built for an already resumed activity gets no callbacks until
 * attach. Attach then replays create and resume at once, and the component later gets destroy when
 * the activity ends. Recorder overrides only those three hooks, so the activity's pause and stop
 * leave no entry in calls.
 */
package com.lanlatix.frame.mvvm.view

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewComponentTest {
    class Recorder(owner: LifecycleOwner) : ViewComponent(owner) {
        val calls = mutableListOf<String>()
        override fun onCreate() { calls += "create" }
        override fun onResume() { calls += "resume" }
        override fun onDestroy() { calls += "destroy" }
    }

    @Test
    fun anAttachedComponentCatchesUpWithItsOwnerAndFollowsItToTheEnd() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val component = Recorder(controller.get())
        assertEquals(emptyList<String>(), component.calls)

        component.attach()
        assertEquals(listOf("create", "resume"), component.calls)
        // requireHostActivity returns the very owner that was passed to the constructor.
        assertSame(controller.get(), component.requireHostActivity())

        controller.pause().stop().destroy()
        assertEquals(listOf("create", "resume", "destroy"), component.calls)
    }
}
