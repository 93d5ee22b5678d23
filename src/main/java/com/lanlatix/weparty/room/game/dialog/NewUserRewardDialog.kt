/*
 * Shows a full-height bottom dialog that plays a reward animation with the coin amount drawn into
 * it, under a gradient-coloured title. The coin count is filled in by router injection in
 * onCreate. getExtraConfig reads it when initViews sets up the animation, and close only records a
 * flag in RoomLocalService.
 */
package com.lanlatix.weparty.room.game.dialog

import com.lanlatix.weparty.module.room.datasource.local.RoomLocalService
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextPaint
import android.view.Window
import android.view.WindowManager
import app.room.binding.DialogNewUserRewardBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.effect.EffectAnimType
import com.lanlatix.weparty.effect.EffectConfig
import com.lanlatix.weparty.effect.SVGAExtraConfig
import com.lanlatix.weparty.room.R
import com.opensource.svgaplayer.SVGADynamicEntity

class NewUserRewardDialog : BottomDialogFragment(R.layout.dialog_new_user_reward) {

    private val binding by viewBinding(DialogNewUserRewardBinding::bind)

    /**
     * Read only when the animation is set up, so changing it after initViews does not update the
     * displayed amount.
     */
    var coins: Long? = 0L

    private fun getExtraConfig(): EffectConfig {
        // For coins = 1200 the animation shows x1200.
        val str = "x$coins"
        val dynamicEntity = SVGADynamicEntity()
        val textPaint = TextPaint()
        textPaint.textSize = 25f
        textPaint.isFakeBoldText = true
        textPaint.color = Color.WHITE
        textPaint.textAlign = Paint.Align.CENTER
        // Draws the reward amount on the animation's "text" layer
        dynamicEntity.setDynamicText(str, textPaint, "text")
        // The supplier lambda hands back the single entity built above each time it is called.
        return EffectConfig(loopCount = -1, svgaExtraConfig = SVGAExtraConfig({
            dynamicEntity
        }))
    }

    override fun getDimAmount() = 0.7f

    override val height: Int
        get() = WindowManager.LayoutParams.MATCH_PARENT

    override fun initViews() {
        super.initViews()
        binding.svgaReward.setAsset("new_user_reward.svga", EffectAnimType.SVGA, getExtraConfig())
        binding.btnClose.setOnClickListener { dismiss() }
        // The colours pair by index with the four stop positions that follow, so the first colour
        // spans up to the half-way point.
        binding.tvRewardTitle.setGradient(listOf(
            ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFE201),
            ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFFD76),
            ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFF7E00),
            ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFDE00),
        ), listOf(0.5f, 0.6f, 0.75f, 1f))
    }

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        // A transparent window background leaves only the dimmed scrim and the inflated layout
        // visible.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** Once closed, the room's new-user reward is not shown again. */
    fun close() {
        // Only sets the flag; the dialog is not dismissed here, which the close button does
        // separately.
        RoomLocalService.showRoomNewUserReward = true
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A DialogFragment runs onCreate before creating its view, so fields the router fills are
        // set before initViews builds the animation text from coins.
        Router.inject(this)
    }

}
