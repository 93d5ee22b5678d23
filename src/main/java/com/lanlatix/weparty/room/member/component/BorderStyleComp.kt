/*
 * Shows a room member's decorative border inside the given frame. Once onCreate registers the
 * observer, each decorLiveData value from RoomMemberViewModel passes its url to loadBorder. That
 * method plays SVGA or MP4 URLs in an animation view and loads any other URL as a static image.
 * Each child view is created on first need, added to fill the frame once, and reused, with the
 * other kind hidden. The animation view is never resized here and keeps the full frame size.
 */
package com.lanlatix.weparty.room.member.component

import android.widget.FrameLayout
import android.widget.ImageView
import app.ui.utils.isMp4
import app.ui.utils.isSvga
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.mvvm.viewmodel.viewModels
import com.lanlatix.weparty.effect.EffectAnimType
import com.lanlatix.weparty.effect.EffectConfig
import com.lanlatix.weparty.effect.WeAnimView
import com.lanlatix.weparty.room.member.viewmodel.RoomMemberViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import androidx.lifecycle.LifecycleOwner

class BorderStyleComp(lifecycleOwner: LifecycleOwner, private val layoutBorder: FrameLayout) :
    ViewComponent(lifecycleOwner) {

    private val memberViewModel by viewModels<RoomMemberViewModel> { RoomAttrViewModelFactory() }
    /**
     * Built once on first use and shared by both animation types; FIT_XY stretches playback to the
     * view's bounds.
     */
    private val config by lazy { EffectConfig(-1, scaleType = ImageView.ScaleType.FIT_XY) }

    private var imageView: NetworkImageView? = null
    private var animView: WeAnimView? = null

    private fun observeViewModel() {
        with(memberViewModel) {
            decorLiveData.observe(viewLifecycleOwner) {
                loadBorder(it.url)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        observeViewModel()
    }

    private fun getImageView(): NetworkImageView? {
        if (imageView != null) {
            return imageView
        }
        val context = getContext() ?: return null
        val newView = NetworkImageView(context)
        // -1 is MATCH_PARENT for width and height; later calls return the cached view, so it is
        // added only once.
        layoutBorder.addView(newView, -1, -1)
        imageView = newView
        return imageView
    }

    private fun getAnimView(): WeAnimView? {
        if (animView != null) {
            return animView
        }
        val context = getContext() ?: return null
        val newView = WeAnimView(context)
        layoutBorder.addView(newView, -1, -1)
        animView = newView
        return animView
    }

    private fun loadBorder(url: String?) {
        // A null or empty URL hides the whole border frame and leaves the child views' own
        // visibility unchanged.
        if (url.isNullOrEmpty()) {
            layoutBorder.setGone()
            return
        }
        layoutBorder.setVisible()
        when {
            url.isSvga() -> {
                // Without a context the method returns, leaving the frame visible with its
                // previous children.
                val animView = getAnimView() ?: return
                animView.setVisible()
                imageView?.setGone()
                animView.setUrl(url, EffectAnimType.SVGA, config)
            }
            url.isMp4() -> {
                val animView = getAnimView() ?: return
                animView.setVisible()
                imageView?.setGone()
                animView.setUrl(url, EffectAnimType.MP4, config)
            }
            else -> {
                // Any URL that isSvga and isMp4 both reject ends up here and is loaded as a static
                // image.
                val imageView = getImageView() ?: return
                imageView.setVisible()
                animView?.setGone()
                imageView.setImageUrl(url)
            }
        }
    }
}
