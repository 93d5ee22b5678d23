/*
 * Shows a room member's decorative background inside the given frame. Once onCreate registers the
 * observer, each decorLiveData value from RoomMemberViewModel passes its subResourceUrl to
 * loadBackground. That method picks an animation view for SVGA or MP4 URLs and a network image for
 * anything else. Each child view is created on first need, added to the frame once, and then
 * reused. Whichever child is not in use is hidden, so only one shows at a time.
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
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.effect.EffectAnimType
import com.lanlatix.weparty.effect.EffectConfig
import com.lanlatix.weparty.effect.WeAnimView
import com.lanlatix.weparty.room.member.viewmodel.RoomMemberViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import androidx.lifecycle.LifecycleOwner

class BackgroundStyleComp(lifecycleOwner: LifecycleOwner, private val layoutBackground: FrameLayout) :
    ViewComponent(lifecycleOwner) {

    private val memberViewModel by viewModels<RoomMemberViewModel> { RoomAttrViewModelFactory() }
    /**
     * Built once on first use and shared by SVGA and MP4 playback; FIT_XY stretches the content to
     * the animation view's bounds.
     */
    val config by lazy { EffectConfig(-1, scaleType = ImageView.ScaleType.FIT_XY) }

    private var imageView: NetworkImageView? = null
    private var animView: WeAnimView? = null

    private fun observeViewModel() {
        with(memberViewModel) {
            // Tied to viewLifecycleOwner, so LiveData drops the observer when that lifecycle is
            // destroyed.
            decorLiveData.observe(viewLifecycleOwner) {
                loadBackground(it.subResourceUrl)
            }
        }
    }

    // Stretches the animation to the screen width and derives the height from the fixed aspect ratio
    fun adjustAnimSize(isProfile: Boolean) {
        // Does nothing until getAnimView has created the view; the cast holds because that view
        // was added to a FrameLayout.
        val animView = this.animView ?: return
        val params = animView.layoutParams as FrameLayout.LayoutParams
        params.width = ScreenUtils.getScreenWidth()
        // For a screen width of 1080, the true branch gives 1080 * 656 / 750 = 944.64, truncated
        // to 944, and the false branch gives 1080 * 300 / 375 = 864.
        params.height = if (isProfile) {
            (params.width * 656f / 750).toInt()
        } else {
            (params.width * 300f / 375).toInt()
        }
        animView.layoutParams = params
    }

    override fun onCreate() {
        super.onCreate()
        observeViewModel()
    }

    fun getAnimView(): WeAnimView? {
        if (animView != null) {
            return animView
        }
        val context = getContext() ?: return null
        val newView = WeAnimView(context)
        // -1 is MATCH_PARENT for both dimensions; later calls return the cached field, so the view
        // is added only once.
        layoutBackground.addView(newView, -1, -1)
        animView = newView
        return animView
    }

    fun getImageView(): NetworkImageView? {
        if (imageView != null) {
            return imageView
        }
        val context = getContext() ?: return null
        val newView = NetworkImageView(context)
        layoutBackground.addView(newView, -1, -1)
        imageView = newView
        return imageView
    }

    private fun loadBackground(url: String?) {
        if (url.isNullOrEmpty()) {
            layoutBackground.setGone()
            return
        }
        // Shown again because an earlier empty URL may have hidden the frame.
        layoutBackground.setVisible()
        when {
            url.isSvga() -> {
                val animView = getAnimView() ?: return
                // Called after getAnimView, so the view exists and is resized before the URL is
                // set; SVGA takes the 300/375 ratio here and MP4 takes 656/750.
                adjustAnimSize(isProfile = false)
                animView.setVisible()
                animView.setUrl(url, EffectAnimType.SVGA, config)
                imageView?.setGone()
            }
            url.isMp4() -> {
                val animView = getAnimView() ?: return
                adjustAnimSize(isProfile = true)
                animView.setVisible()
                animView.setUrl(url, EffectAnimType.MP4, config)
                imageView?.setGone()
            }
            else -> {
                val imageView = getImageView() ?: return
                imageView.setVisible()
                imageView.setImageUrl(url)
                animView?.setGone()
            }
        }
    }
}
