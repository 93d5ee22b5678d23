/*
 * Sets a chat bubble background on a list item view, either a placeholder drawable or none when
 * the URL is blank, or else a stretchable nine-patch drawable built from the downloaded bubble
 * image. The view's tag holds the URL most recently requested; a load that finishes after the view
 * was rebound to another URL is dropped.
 */
package com.lanlatix.weparty.room.chat.adapter

import android.view.View
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.utils.dpToPx
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.ext.isActive
import com.lanlatix.frame.image.getImageService
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.room.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ninepatch.NinePatchBuilder
import ninepatch.defaultDivs

abstract class BubbleItemViewBinder<T, VH: RecyclerView.ViewHolder> : MultiTypeBinder<T, VH>() {
    fun setMsgBubbleBg(view: View, fragment: Fragment, bubbleUrl: String?, @DrawableRes placeHolder: Int?) {
        // The tag is set before the blank check, so even a blank URL makes any load still running
        // for this view discard its result.
        view.setTag(R.id.tag_msg_bubble_bg, bubbleUrl)
        if(bubbleUrl.isNullOrBlank()) {
            if(placeHolder == null) {
                view.background = null
            } else {
                view.background = ResourceUtils.getDrawable(placeHolder)
            }
            return
        }
        // An inactive fragment returns here, leaving the current background unchanged.
        if(!fragment.isActive) {
            return
        }
        // The coroutine lives in the view lifecycle scope, so destroying the fragment's view
        // cancels the download.
        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatcher.io()) {
            val bitmap = getImageService().getBitmapSync(bubbleUrl, 120.dpToPx())

            // The view may have been rebound to another bubble while loading
            if(view.getTag(R.id.tag_msg_bubble_bg) != bubbleUrl) {
                return@launch
            }
            withContext(Dispatcher.main()){
                val resources = view.context.resources
                // The tag is checked again on the main thread because the view can be rebound
                // between the IO check and this switch; a null bitmap keeps the old background.
                if(bitmap == null || view.getTag(R.id.tag_msg_bubble_bg) != bubbleUrl) {
                    return@withContext
                }
                // Each padding edge is half of the matching default division, and the result is
                // scaled by 0.5.
                val drawable = NinePatchBuilder(resources, bitmap)
                        .addXDivision(44, 8)
                        .addYDivision(36, 8)
                        .setPadding(
                            defaultDivs[0]/2,
                            defaultDivs[1]/2,
                            defaultDivs[2]/2,
                            defaultDivs[3]/2,
                        )
                        .scale(0.5f)
                        .toDrawable()
                view.background = drawable
            }
        }
    }
}
