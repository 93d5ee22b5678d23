/*
 * Checks that the image preview opens on the tapped photo. A bare FragmentHostActivity with a
 * plain Fragment serves only as the host. MediaPreviewHelper is asked to preview three paths from
 * index 1, and the started intent must target ImagePreviewActivity. Building that activity from
 * the intent must give a three-page pager on page 1, titled "2/3", which is the one-based position
 * over the count.
 */
package com.lanlatix.weparty.image.preview

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.weparty.R
import com.lanlatix.weparty.util.MediaPreviewHelper
import android.content.Intent
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A tapped photo opens the image preview ("/image/preview") on that photo, one page per photo. */
@RunWith(RobolectricTestRunner::class)
class ImagePreviewActivityTest {

    @Test
    fun thePreviewOpensOnTheTappedPhoto() {
        val host = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()
        // Index 1 is the second path, b.png.
        MediaPreviewHelper.openImagePreview(host, listOf("/photos/a.png", "/photos/b.png", "/photos/c.png"), 1)

        val started = shadowOf(host).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name, started.component?.className)
        val preview = Robolectric.buildActivity(ImagePreviewActivity::class.java, started).setup().get()
        val pager = preview.findViewById<ViewPager>(R.id.vp_images)
        // The page count and the current page are compared together as one pair.
        assertEquals(3 to 1, pager.adapter!!.count to pager.currentItem)
        assertEquals("2/3", preview.findViewById<TextView>(R.id.title).text.toString())
    }
}
