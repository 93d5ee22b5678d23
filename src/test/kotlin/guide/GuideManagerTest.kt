/*
 * Registers a recording guide on an activity and drives it through GuideManager by its type
 * string. The event list shows which manager calls reach the guide's handler. Activation reaches
 * it, a dismiss only with the matching label, and nothing once the activity is unregistered.
 */
package guide

import android.app.Activity
import guidehandler.GuideHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuideManagerTest {

    /**
     * Each GuideHandler callback appends its name to events. The handler is always ready and
     * always reports the label "step1".
     */
    private class StepGuide(override val guideType: String) : BaseGuide() {
        val events = ArrayList<String>()
        override fun shouldSkip() = false
        override fun createGuideHandler() = object : GuideHandler {
            override fun onRefresh() { events.add("refresh") }
            override fun currentLabelSource() = object : GuideHandler.LabelSource { override fun label() = "step1" }
            override fun onUnregister() { events.add("unregister") }
            override fun isReady() = true
            override fun dismiss() { events.add("dismiss") }
            override fun activate() { events.add("activate") }
        }
    }

    @Test
    fun aRegisteredGuideIsShownAndDismissedByItsLabelUntilItsScreenGoes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val guide = StepGuide("test_guide_combo")
        guide.registerActivity(activity)
        GuideManager.activeGuide("test_guide_combo")
        // The label "other" does not match "step1", so this call adds no event.
        GuideManager.dismissGuide("test_guide_combo", "other")
        GuideManager.dismissGuide("test_guide_combo", "step1")
        guide.unregisterActivity(activity)
        // After unregistering, activation adds nothing. "refresh" is also absent, so none of these
        // calls led to onRefresh.
        GuideManager.activeGuide("test_guide_combo")

        assertEquals(listOf("activate", "dismiss", "unregister"), guide.events)
    }
}
