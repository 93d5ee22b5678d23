/*
 * Plays a user's home-dynamic decoration on the two animation views of a profile screen. On
 * create, it loads the user's info, and only on success observes that user's decor. Each
 * successful HomeDynamicDecor result calls playThemeAnimations, which starts an endlessly looping
 * SVGA on the cover board with the user's name drawn into it. It also starts a muted MP4 on the
 * enter view, guarded by the mp4Played flag.
 */
package com.lanlatix.weparty.profile.userprofile.comp

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.utils.setVisible
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.mvvm.viewmodel.viewModels
import com.lanlatix.weparty.effect.EffectAnimType
import com.lanlatix.weparty.effect.EffectConfig
import com.lanlatix.weparty.effect.SVGAExtraConfig
import com.lanlatix.weparty.effect.WeAnimView
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.profile.decorate.viewmodel.UserDecorViewModel
import com.lanlatix.weparty.profile.viewmodel.ProfileViewModelFactory
import com.opensource.svgaplayer.SVGADynamicEntity
import decor.model.HomeDynamicDecor
import kotlinx.coroutines.launch
import platform.ApiResult

class ProfileBgAnimViewComp(
    private val coverBoardAnim: WeAnimView,
    private val enterAnim: WeAnimView,
    lifecycleOwner: LifecycleOwner,
    val userId: Long
) : ViewComponent(lifecycleOwner) {

    companion object

    /**
     * Scoped to the host fragment when there is one, otherwise the host activity; the !! throws if
     * neither is set.
     */
    private val userDecorViewModel: UserDecorViewModel by viewModels({ hostFragment ?: hostActivity!! }) {
        ProfileViewModelFactory()
    }
    override fun onCreate() {
        super.onCreate()
        setUserTheme()
    }

    /**
     * Either URL may be null or empty, and that view is then left untouched; the SVGA is set again
     * on every call, while the MP4 is not.
     */
    private fun playThemeAnimations(mp4Url: String?, svgaUrl: String?, userName: String) {
        if (!svgaUrl.isNullOrEmpty()) {
            coverBoardAnim.setVisible()
            coverBoardAnim.setUrl(svgaUrl, EffectAnimType.SVGA, EffectConfig(
                loopCount = -1,
                scaleType = ImageView.ScaleType.MATRIX,
                svgaExtraConfig = SVGAExtraConfig(
                    dynamicEntitySupplier = { buildNameTextDrawable(userName) }
                )
            ), object : WeAnimView.EffectPlayListener {})
        }
        // The enter animation is played only once per component
        if (!mp4Url.isNullOrEmpty() && !mp4Played) {
            // Set before starting playback so that later decor emissions skip this branch.
            mp4Played = true
            enterAnim.setVisible()
            enterAnim.setUrl(mp4Url, EffectAnimType.MP4, EffectConfig(
                loopCount = 1,
                scaleType = ImageView.ScaleType.FIT_XY,
                mute = true
            ))
        }
    }

    private var mp4Played = false
    private fun setUserTheme() {
        // The decor is requested only after the user lookup succeeds, because its name fills the
        // SVGA text.
        viewLifecycleOwner.lifecycleScope.launch {
            val rlt = ProfileModule.getUserInfoByUid(userId)
            if (rlt is ApiResult.Success) {
                // This can emit more than once while the view lifecycle lives, and each Success
                // with a HomeDynamicDecor replays the themes.
                userDecorViewModel.getDecor(userId, DecorType.HOME_DYNAMIC, false).observe(viewLifecycleOwner) {
                    if (it is ApiResult.Success) {
                        val decor = it.data
                        if (decor is HomeDynamicDecor) {
                            playThemeAnimations(decor.url, decor.subResourceUrl, rlt.data.name)
                        }
                    }
                }
            }
        }
    }

    private fun buildNameTextDrawable(userName: String): SVGADynamicEntity {
        val drawable = SVGADynamicEntity()
        val paint = TextPaint()
        paint.textSize = 20f
        // Opaque yellow as ARGB; toInt keeps the bit pattern, since the Long is above Int range.
        paint.color = 0xFFFFFF00.toInt()
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = Typeface.DEFAULT_BOLD
        // Replaces the "text1" layer of the SVGA with the user's name
        drawable.setDynamicText(userName, paint, "text1")
        return drawable
    }
}
