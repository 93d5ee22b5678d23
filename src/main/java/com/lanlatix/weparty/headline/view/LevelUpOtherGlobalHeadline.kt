/*
 * Renders the global headline announcing that a user leveled up, pairing a second user's inline
 * avatar with the new level. bind filters the broadcast by its URI and passes the nested level-up
 * payload to bindLevelUpData. That method fills the binding inflated at construction, builds a
 * styled description and starts the background animation. The action button only reports the
 * notify type to headlineOpListener and leaves any navigation to the listener.
 */
package com.lanlatix.weparty.headline.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.room.notify.GlobalRoomBroadcastNotify
import app.room.notify.LevelUpOtherNotify
import app.ui.utils.dpToPx
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.applySpan
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.text.span.ImageSpan
import com.lanlatix.weparty.module.headline.view.BaseHeadlineView
import com.lanlatix.weparty.module.room.data.RoomNotifyType
import headline.binding.LevelUpOtherHeadlineBinding

class LevelUpOtherGlobalHeadline @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseHeadlineView(context, attrs, defStyle) {

    private val binding: LevelUpOtherHeadlineBinding =
        LevelUpOtherHeadlineBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(notify: GlobalRoomBroadcastNotify) {
        // Broadcasts of any other type are ignored, and the view keeps whatever it showed before.
        if (notify.broadcastUri != RoomNotifyType.LEVEL_UP_NOTIFY.uri) return
        bindLevelUpData(notify.levelUpOtherNotify)
    }

    private fun bindLevelUpData(levelUp: LevelUpOtherNotify?) {
        if (levelUp == null) return
        binding.ivAvatar.setImageUrl(levelUp.avatar)
        binding.tvName.text = levelUp.name

        val levelStr = "LV${levelUp.level}"
        // The placeholder token is placed into the formatted text so that applySpan can later
        // attach the avatar image to it. The first format argument is passed as an empty string.
        val desc = ResourceUtils.getString(R.string.common_upgrade_other_desc, "", " [otherAvatar] ${levelUp.otherName}", levelStr)
        val spannable = SpannableStringBuilder(desc)
        // An empty avatar falls back to the default avatar image served through the OSS service.
        val avatarUrl = levelUp.otherAvatar.ifEmpty {
             App.instance.ossService.getUrl("/audit/avatar_default.png")
        }
        val avatarSpan = ImageSpan.Builder(avatarUrl)
            .size(dpToPx(21), dpToPx(21))
            .stroke(dpToPx(1), ResourceUtils.getColor(R.color.color_FFE9BD68))
            .build()

        spannable.applySpan(avatarSpan, "[otherAvatar]")
        // Level 12 gives "LV12", and that run is tinted in the same color as the avatar stroke.
        spannable.applySpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.color_FFE9BD68)), levelStr)
        binding.tvDesc.text = spannable
        binding.btnPlay.text = ResourceUtils.getString(com.lanlatix.weparty.headline.R.string.headline_go)
        binding.btnPlay.setOnClickListener { onLevelUpClick(it) }

        binding.svgaBg.visibility = View.VISIBLE
        binding.svgaBg.setAsset("headline_upgrade_other_level.svga")
    }

    private fun onLevelUpClick(view: View){
        headlineOpListener?.onHeadlineRightBtnClick(RoomNotifyType.LEVEL_UP_NOTIFY, null)
    }
}
