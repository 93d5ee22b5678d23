/*
 * Shows the banner for a user entering a room, in either a VIP layout or a normal layout.
 * showEnterBanner picks the layout, and showVipEnterBanner fills the VIP one. Each call sets the
 * visibility of both containers, so only the chosen layout shows, whatever was displayed before.
 * The VIP background uses the animation URL from the level config when it looks like a web URL. It
 * falls back to the bundled asset when there is no URL or the remote load reports an error, and
 * the normal layout always uses the bundled asset.
 */
package com.lanlatix.weparty.module.entereffect.view

import android.content.Context
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding2.UserEnterBannerBinding
import app.ui.utils.getBaseActivity
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.util.isFinishingOrDestroyed
import com.lanlatix.weparty.module.level.LevelModule
import com.opensource.svgaplayer.WenextSvgaView
import com.opensource.svgaplayer.control.SvgaLogger
import userenter.RankItem

class UserEnterBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout. It is public, so callers can reach the views directly.
     */
    val binding = UserEnterBannerBinding.inflate(LayoutInflater.from(context), this, true)

    fun showEnterBanner(userEnterAttr: RankItem, content: String) {
        // A null roomUserInfo, or a null or empty enterEffect, counts as non-VIP; for example, an
        // enterEffect of "" takes the normal layout.
        val isVipUser = !userEnterAttr.roomUserInfo?.enterEffect.isNullOrEmpty()
        if (isVipUser) {
            showVipEnterBanner(userEnterAttr, content)
        } else {
            binding.clVip.isVisible = false
            binding.clNormal.isVisible = true
            binding.avatar.setImageUrl(userEnterAttr.avatarUrl)
            binding.tvName.text = userEnterAttr.nickname
            binding.tvContent.text = content
            binding.levelView.setLevel(userEnterAttr.level.toInt())
            binding.vSVipLevel.setSVipLabel(userEnterAttr.svipLabel)
            // The badge shows only when isOfficial is exactly true; a null anywhere in the chain
            // hides it.
            if (userEnterAttr.roomUserInfo?.userInfo?.isOfficial == true) {
                binding.ivOfficial.setVisible()
            } else {
                binding.ivOfficial.setGone()
            }
            // The normal banner never loads a remote animation.
            setDefaultSvga(binding.svgaBg)
        }
    }

    private fun showVipEnterBanner(userEnterAttr: RankItem, content: String) {
        binding.clVip.isVisible = true
        binding.clNormal.isVisible = false
        binding.avatarVip.setImageUrl(userEnterAttr.avatarUrl)
        binding.tvNameVip.text = userEnterAttr.nickname
        binding.tvContentVip.text = content
        if (userEnterAttr.roomUserInfo?.userInfo?.isOfficial == true) {
            binding.ivOfficialVip.setVisible()
        } else {
            binding.ivOfficialVip.setGone()
        }

        // A missing config gives a null svgaUrl, which leads to the bundled asset below.
        val level = LevelModule.getLevelConfig(userEnterAttr.vipLevel.toInt())
        val svgaUrl = level?.svgaUrl
        // Both checks must pass: an empty string or text that Patterns.WEB_URL rejects goes
        // straight to the bundled asset.
        if (!svgaUrl.isNullOrEmpty() && Patterns.WEB_URL.matcher(svgaUrl).matches()) {
            binding.vipSvgaBg.setUrl(svgaUrl, logger = object : SvgaLogger {
                override fun logError(message: String?, tr: Throwable?) {
                    super.logError(message, tr)
                    // Fall back to the bundled animation when the remote one fails
                    if (!isViewAlive()) return
                    // The qualified this is needed inside the anonymous logger to reach the view's
                    // method; the asset replaces the failed animation in the same vipSvgaBg.
                    this@UserEnterBannerView.setDefaultSvga(binding.vipSvgaBg)
                }
            })
        } else {
            setDefaultSvga(binding.vipSvgaBg)
        }
    }

    /**
     * True while the activity from getBaseActivity is neither finishing nor destroyed.
     */
    private fun isViewAlive() = !getBaseActivity().isFinishingOrDestroyed()

    private fun setDefaultSvga(view: WenextSvgaView) {
        view.setAsset("room_user_enter_banner.svga")
    }
}
