/*
 * Displays a rocket-upgrade headline banner. bind takes a RocketUpgradeNotify, loads the SVGA
 * background for its level, puts the room id into the title, loads the avatar, sets the tip text,
 * and makes the click area open that room. The background is played from a local file when
 * extraInfo holds a path. Otherwise it comes from the level's SVGA URL. In both cases a lambda is
 * also passed that builds an SVGADynamicEntity from the level's bundled bitmap. A click first
 * notifies headlineOpListener and then routes to "/room" from the current activity.
 */
package com.lanlatix.weparty.module.game.rocket.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.game.rocket.RocketLevel
import com.lanlatix.weparty.module.game.rocket.effect.HeadlineEffectListener
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import com.opensource.svgaplayer.SVGADynamicEntity
import databinding.RocketHeadlineBinding
import resources.RocketLevelResources
import app.rocket.data.RocketUpgradeNotify
import java.io.File

class RocketHeadlineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /**
     * Inflated with attachToParent set to true, so the layout becomes this view's child as soon as
     * the view is constructed.
     */
    val binding = RocketHeadlineBinding.inflate(LayoutInflater.from(context), this, true)
    private var notify: RocketUpgradeNotify? = null
    var headlineOpListener: HeadlineEffectListener? = null

    fun resumeSvgaPlayback() {
        binding.svgaBg.startAnimation()
    }

    fun bind(notify: RocketUpgradeNotify) {
        this.notify = notify
        loadSvgaBackground(notify.level, notify.extraInfo)
        // The room id fills the format argument of the title string.
        binding.titleTv.text = ResourceUtils.getString(R.string.game_rocket_headline_title, notify.roomId)
        // 使用 imageView 封装的方法加载头像
        binding.avatarIv.setImageUrl(notify.picUrl)
        binding.tipTv.text = ResourceUtils.getString(R.string.game_rocket_headline_tip)

        // 设置点击事件
        binding.clickArea.setOnClickListener {
            openRoom(notify, it)
        }
    }

    private fun openRoom(notify: RocketUpgradeNotify, view: View) {
        // The listener is notified before the activity check, so it fires even when no current
        // activity exists and navigation is skipped.
        headlineOpListener?.onHeadlineClick()
        val activity = AppUtil.currentActivity() ?: return
        Router.build(activity, "/room")
            .withParam(
                "extra_enter_room_info", EnterRoomInfo(
                roomId = notify.roomId, from = JoinRoomFrom.ROCKET_HEADLINE.from, rocketLevel = notify.level
                )
            )
            .start()
    }

    private fun loadLevelFallbackImage(level: Int) : SVGADynamicEntity{
        var drawable = SVGADynamicEntity()
        // The level's bundled bitmap is decoded again on each call and registered under the key
        // "image", which is the SVGA image key it replaces.
        val bitmap: Bitmap = BitmapFactory.decodeResource(resources, RocketLevelResources.getImageResId(level))
        drawable.setDynamicImage(bitmap,"image")
        return drawable
    }

    private fun loadLevelFallbackImageFromFile(level: Int) : SVGADynamicEntity{
        var drawable = SVGADynamicEntity()
        val bitmap: Bitmap = BitmapFactory.decodeResource(resources, RocketLevelResources.getImageResId(level))
        drawable.setDynamicImage(bitmap,"image")
        return drawable
    }

    fun loadSvgaBackground(level: Int, extraInfo: String?) {
        // A non-empty extraInfo is treated as a file path. Null or empty falls back to the URL
        // that RocketLevel.fromLevel(level) resolves through RocketLevelResources.
        if (!extraInfo.isNullOrEmpty()) {
            val file = File(extraInfo)
            binding.svgaBg.setFile(file,{ loadLevelFallbackImageFromFile(level)})
        } else {
            binding.svgaBg.setUrl(
                RocketLevelResources.getSvgaUrl(RocketLevel.fromLevel(level)),
                { loadLevelFallbackImage(level) }
            )
        }
    }

    companion object {
    }
}
