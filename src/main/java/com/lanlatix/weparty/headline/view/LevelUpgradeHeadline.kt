/*
 * Shows a headline congratulating a user on a level upgrade. It is filled from the nested
 * congratulation payload of a global room broadcast, not by matching the broadcast URI.
 */
package com.lanlatix.weparty.headline.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.room.notify.GlobalRoomBroadcastNotify
import app.ui.utils.getBaseActivity
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.ActivityUtils
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.headline.view.BaseHeadlineView
import headline.binding.LevelUpgradeHeadlineBinding

class LevelUpgradeHeadline @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseHeadlineView(context, attrs, defStyle) {

    val binding: LevelUpgradeHeadlineBinding =
        LevelUpgradeHeadlineBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(notify: GlobalRoomBroadcastNotify) {
        if (notify.congratulateUserLevelUpNotify == null) return
        val activity = this.getBaseActivity()
        // Nothing is bound while the host activity is destroyed, so no image or animation loads
        // start for a screen that is gone.
        if (ActivityUtils.isActivityDestroyed(activity)) return
        binding.tvName.text = notify.congratulateUserLevelUpNotify?.userInfo?.name
        // A missing level is formatted as an empty string instead of null.
        binding.tvLevel.text = ResourceUtils.getString(R.string.level_user_level, notify.congratulateUserLevelUpNotify?.userInfo?.level?.toString() ?: "")
        binding.avatar.setImageUrl(notify.congratulateUserLevelUpNotify?.userInfo?.url)
        // The background animation is fetched from an OSS-hosted URL rather than a bundled asset.
        binding.svgaBg.setUrl(App.instance.ossService.getUrl("/activity/user_level/level_upgrade_headline.svga"))
    }
}
