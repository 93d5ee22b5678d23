/*
 * Shows one user's level-up as a full-width float view. The constructor fills the avatar, name and
 * level texts from the item's notify, starts the headline animation from the OSS URL, and
 * schedules removal after SHOW_MILLIS; a tap removes it sooner.
 */
package com.lanlatix.weparty.level.floatview

import android.view.LayoutInflater
import android.view.WindowManager
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView
import level.binding.LevelHeadlineBinding

/** The headline that congratulates a user on a new level; it takes itself off after a few seconds or a tap. */
class LevelUpgradeHeadlineFloatView(val item: LevelHeadlineItem) : BaseFloatView() {
    /**
     * Inflated straight into this view with attach set to true, so the layout's root needs no
     * further adding.
     */
    private val binding = LevelHeadlineBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        val userInfo = item.notify.userInfo
        binding.avatar.setImageUrl(userInfo.url)
        binding.nameText.text = userInfo.name
        binding.levelText.text = ResourceUtils.getString(R.string.level_level_num, userInfo.level.toString())
        binding.upgradeText.text = ResourceUtils.getString(R.string.level_headline_upgrade_to, userInfo.level)
        binding.svgaBg.setUrl(App.instance.ossService.getUrl("/activity/user_level/level_upgrade_headline.svga"))
        setOnClickListener { removeSelf() }
        // The attached check skips the delayed removal when a tap has already taken the view off
        // the window.
        postDelayed({ if (isAttachedToWindow) removeSelf() }, SHOW_MILLIS)
    }

    companion object {
        const val SHOW_MILLIS = 5000L
    }
}
