/*
 * Cycles a ViewSwitcher through groups of up to three ranked users, showing one group at a time.
 * setUserInfos resets the switcher, binds group 0 into the current child and can start
 * auto-rolling. AutoSwitchTask then runs on the view's message queue: it swaps in the other child
 * through showNextView, advances currentIndex through nextIndex and reposts itself through
 * scheduleAutoRoll. The two factory-made children are rebound on every swap, and the task reads
 * all of its state (groups, index, flag, delay) from the view.
 */
package com.lanlatix.weparty.module.rank.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ViewSwitcher
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.profile.data.UserInfo
import app.binding2.RankTopItemBinding
import java.lang.ref.WeakReference
import com.lanlatix.frame.base.LazyUtils

/**
 * 自动轮换展示多组排行榜前三名头像
 */
class RankTopUserView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewSwitcher(context, attrs) {

    companion object

    /**
     * Each inner list is one group; its items 0, 1 and 2 go to the center, left and right avatars,
     * and items past 2 are never shown.
     */
    private var userInfoGroups: List<List<UserInfo>>? = null
    private var autoRollEnabled: Boolean = false
    private var autoRollDelay: Long = 3000L

    private var currentIndex = 0

    private val autoRollTaskLazy = LazyUtils.createLazy { AutoSwitchTask(this) }
    private val autoRollTask: AutoSwitchTask get() = autoRollTaskLazy.value

    private var defaultAvatarRes: Int? = null

    init {
        // ViewSwitcher calls the factory for its two children; inflating with a null parent lets
        // addView supply FrameLayout layout params, which the casts in centerCurrentView and
        // showNextView rely on.
        setFactory {
            RankTopItemBinding.inflate(LayoutInflater.from(context), null, false).root
        }
        setInAnimation(context, R.anim.rank_top_user_in_anim)
        setOutAnimation(context, R.anim.rank_top_user_out_anim)
    }

    private val introsSize get() = userInfoGroups?.size ?: 0

    // 列表为空时返回 -1，尚未设置列表时返回 0
    private val nextIndex get() = userInfoGroups?.let { list -> if (list.isEmpty()) -1 else (currentIndex + 1) % list.size } ?: 0

    private fun setDefaultAvatar(imageView: NetworkImageView) {
        val hierarchy = imageView.hierarchy
        hierarchy.setPlaceholderImage(defaultAvatarRes ?: R.drawable.common_default_avatar_ic)
        hierarchy.setFailureImage(R.drawable.common_default_avatar_ic)
    }

    /**
     * A present user with an empty url gets the shared default avatar even when a custom default
     * is set; a missing slot (short group or no group) gets the custom default.
     */
    private fun bindAvatar(image: NetworkImageView, user: UserInfo?) {
        if (user != null) {
            if (user.url.isEmpty()) {
                image.setActualImageResource(R.drawable.common_default_avatar_ic)
            } else {
                image.setImageUrl(user.url)
            }
        } else {
            image.setActualImageResource(defaultAvatarRes ?: R.drawable.common_default_avatar_ic)
        }
    }

    private fun centerCurrentView() {
        val itemView = currentView
        val layoutParams = itemView.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.CENTER
        itemView.layoutParams = layoutParams
        bindIntro(itemView, getIntroAt(currentIndex))
    }

    private fun showNextView() {
        val itemView = nextView
        val layoutParams = itemView.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.CENTER
        itemView.layoutParams = layoutParams
        // Binds the group at currentIndex, not nextIndex, because the task moves currentIndex
        // forward only after this call returns.
        bindIntro(itemView, getIntroAt(currentIndex))

        showNext()
    }

    private fun getIntroAt(index: Int): List<UserInfo>? {
        return userInfoGroups?.getOrNull(index)
    }

    private fun bindIntro(itemView: View, intro: List<UserInfo>?) {
        val binding = RankTopItemBinding.bind(itemView)

        setDefaultAvatar(binding.avatarCenter)
        bindAvatar(binding.avatarCenter, intro?.getOrNull(0))

        setDefaultAvatar(binding.avatarLeft)
        bindAvatar(binding.avatarLeft, intro?.getOrNull(1))

        setDefaultAvatar(binding.avatarRight)
        bindAvatar(binding.avatarRight, intro?.getOrNull(2))
    }

    private fun scheduleAutoRoll(delay: Long) {
        // Ends the chain when there are zero or one groups, so a single group gets no repost after
        // its first swap.
        if (introsSize > 1 && autoRollEnabled) {
            removeCallbacks(autoRollTask)
            postDelayed(autoRollTask, delay)
        }
    }

    fun setDefaultAvatarResource(defaultAvatarRes: Int) {
        this.defaultAvatarRes = defaultAvatarRes
    }

    fun setUserInfos(userInfos: List<List<UserInfo>>?, autoRoll: Boolean = true, rollDelay: Long = 3000L) {
        // ViewSwitcher.reset hides both children, which is why the current one is made visible
        // again below.
        reset()
        currentIndex = 0
        this.userInfoGroups = userInfos
        centerCurrentView()
        currentView.visibility = View.VISIBLE
        if (autoRoll) {
            startAutoRoll(rollDelay, true)
        }
    }

    /**
     * Unlike scheduleAutoRoll this posts without checking the group count, so the task runs at
     * least once even for one or no group.
     */
    fun startAutoRoll(rollDelay: Long, resetIndex: Boolean) {
        if (resetIndex) {
            currentIndex = 0
        }
        autoRollEnabled = true
        autoRollDelay = rollDelay
        removeCallbacks(autoRollTask)
        postDelayed(autoRollTask, rollDelay)
    }

    /**
     * Reaches the view only through the WeakReference and returns without doing anything once the
     * view is gone.
     */
    class AutoSwitchTask(reference: RankTopUserView) : Runnable {
        private val viewRefLazy = LazyUtils.createLazy {
            WeakReference<RankTopUserView>(reference)
        }

        val viewRef: WeakReference<RankTopUserView> get() = viewRefLazy.value
        override fun run() {
            val it = viewRef.get() ?: return
            if (!it.autoRollEnabled) return else it.showNextView()
            if (!it.autoRollEnabled) return
            // With 3 groups and currentIndex 2, nextIndex is (2 + 1) % 3 = 0, so the roll wraps to
            // the first group; -1 means an empty list and stops the chain.
            val nextIndex = it.nextIndex
            if (nextIndex == -1) return
            it.currentIndex = nextIndex
            it.scheduleAutoRoll(it.autoRollDelay)
        }
    }
}
