/*
 * Loads a bubble image from a URL on the IO dispatcher, builds a nine-patch drawable from it, and
 * sets that drawable as the view's background on the main dispatcher. The stretch regions and
 * padding are scaled by the same factor as the bitmap. The work runs in the activity's
 * lifecycleScope, so nothing happens when the activity is null.
 */
package com.lanlatix.weparty.module.good

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.image.getImageService as imageService
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ninepatch.NinePatchBuilder
import ninepatch.defaultDivs
import app.ui.utils.dpToPx

fun setMsgBubbleBg(
    view: View,
    activity: FragmentActivity?,
    bubbleUrl: String,
    scale: Float = 0.5f,
    xRegion: Int = 88,
    yRegion: Int = 72,
    width: Int = 16,
    height: Int = 16,
    padding: List<Int> = defaultDivs
) {
    // A blank URL leaves the current background untouched.
    if (bubbleUrl.isBlank()) return
    activity?.lifecycleScope?.launch(Dispatcher.io()) {
        val cornerSize = dpToPx(120)
        // The synchronous load is run here because this coroutine is on the IO dispatcher.
        val bitmap = imageService().getBitmapSync(bubbleUrl, cornerSize)
        // The view background is applied on the dispatcher used for view updates.
        withContext(Dispatcher.main()) {
            // A null bitmap leaves the background unchanged. With the defaults, scale 0.5 turns
            // the x division 88,16 into 44,8 and the y division 72,16 into 36,8. Padding entries
            // missing from a shorter list fall back to the matching defaultDivs entry.
            if (bitmap != null) {
                // Stretchable regions and content padding are scaled together with the bitmap.
                val nine = NinePatchBuilder(view.context.resources, bitmap)
                    .addXDivision((xRegion * scale).toInt(), (width * scale).toInt())
                    .addYDivision((yRegion * scale).toInt(), (height * scale).toInt())
                    .setPadding(
                        (padding.getOrElse(0) { defaultDivs[0] } * scale).toInt(),
                        (padding.getOrElse(1) { defaultDivs[1] } * scale).toInt(),
                        (padding.getOrElse(2) { defaultDivs[2] } * scale).toInt(),
                        (padding.getOrElse(3) { defaultDivs[3] } * scale).toInt()
                    )
                    .scale(scale)
                    .toDrawable()
                view.background = nine
            }
        }
    }
}
