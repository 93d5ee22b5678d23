/*
 * Fills the author header of a moment item: VIP and SVIP medals, official badge, name, gender and
 * age, avatar with an optional frame, post time, follow button and an in-room wave. The host calls
 * bind with a TopicDetailInfo and a MomentMemberListener. The avatar frame and the follow state
 * may arrive later through the listener's callbacks. A fetched frame is cached on the detail, and
 * the last bound detail is kept so a late frame result is drawn only if it still belongs to the
 * item this recycled view shows.
 */
package com.lanlatix.weparty.moment.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.level.LevelModule
import com.lanlatix.weparty.module.moment.data.TopicDetailInfo
import com.lanlatix.weparty.module.moment.data.TopicUserInfo
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import com.lanlatix.weparty.moment.data.MomentUserIsOffical
import com.lanlatix.weparty.moment.util.formatSmartTime
import com.lanlatix.weparty.moment.util.isCurrentUser
import decor.model.AvatarFrameConfig
import decor.model.DecorItem
import moment.binding.MemberInfoBinding
import platform.ApiResult
import syvitix.bindVipMedal
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf

class MomentMemberInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Last item passed to bind; loadAvatarFrame compares it by identity before drawing a frame
     * that arrived late.
     */
    private var detail: TopicDetailInfo? = null
    /**
     * Inflating with this as parent attaches the layout's views directly into this
     * ConstraintLayout.
     */
    private val binding = MemberInfoBinding.inflate(LayoutInflater.from(context), this)

    init {
        // With clipping off, children may draw outside their own bounds and into the padding.
        this.clipChildren = false
        this.clipToPadding = false
        setPaddingRelative(0, 0, 16.dpToPx(), 0)
    }

    fun bind(detail: TopicDetailInfo, memberListener: MomentMemberListener) {
        this.detail = detail
        // Without author info the method returns here, so the views keep whatever the previously
        // bound item set; only detail is updated.
        val userInfo = detail.content.userInfo ?: return

        binding.vipLevel.setVisibleIf(userInfo.vipLevel > 0)
        binding.svipLevel.setVisibleIf(userInfo.sVipLevel > 0)
        bindVipMedal(userInfo.vipLevel, binding.vipLevel)
        // An empty URL is passed when no level reward exists for the SVIP level.
        binding.svipLevel.setImageUrl(LevelModule.getLevelReward(userInfo.sVipLevel)?.medalDynamicUrl ?: "")
        binding.officialIcon.setVisibleIf(detail.content.topicCreatorType == MomentUserIsOffical.MOMENT_IS_OFFICAL.value)
        binding.nameText.text = userInfo.name

        // 查看自己
        if (isCurrentUser(userInfo.uid)) {
            // INVISIBLE keeps the icon's space, but loadFollowState below may still set it GONE or
            // visible.
            binding.followIcon.setInvisible()
        }

        binding.gender.setGenderAge(userInfo.gender, userInfo.birthday)
        binding.avatar.setImageUrl(userInfo.url)
        // The click opens the room when the item is in a room, otherwise the author's profile.
        binding.avatar.setOnClickListener {
            openTargetPage(detail, this, userInfo, it)
        }
        binding.timeText.text = formatSmartTime(detail.content.createTs)

        loadAvatarFrame(detail, memberListener)

        loadFollowState(detail, memberListener)
        updateRoomWave(detail.isInRoom())
    }

    fun updateRoomWave(isInRoom: Boolean) {
        // 在房间内的图标
        if (isInRoom) {
            binding.roomWave.setVisible()
            binding.roomWaveBg.setVisible()
            binding.roomWave.setActualImageResource(com.lanlatix.weparty.R.drawable.common_online_wave)
        } else {
            binding.roomWave.setGone()
            binding.roomWaveBg.setGone()
        }
    }

    /**
     * 加载头像框
     */
    private fun loadAvatarFrame(detail: TopicDetailInfo, memberListener: MomentMemberListener) {
        // Only the first entry of the config map is read; a missing map, entry or empty value
        // means no frame.
        val avatarFrameId = detail.content.userInfo?.configType2ConfigInfoMap?.entries?.firstOrNull()?.value?.configValue
        if (avatarFrameId.isNullOrEmpty()) {
            binding.avatarFrame.setGone()
            return
        }
        binding.avatarFrame.setVisible()
        // Clears the frame left from a previous item before a cached or fetched one is applied.
        binding.avatarFrame.reset()
        val cacheAvatarFrame = detail.cacheAvatarFrame
        if (cacheAvatarFrame == null) {
            memberListener.getAvatarFrame(detail.content.uid, avatarFrameId) {
                if (it is ApiResult.Success) {
                    val fetchedAvatarFrame = it.data ?: return@getAvatarFrame
                    if (fetchedAvatarFrame is AvatarFrameConfig) {
                        // The view may have been rebound to another item while the request ran, so
                        // the frame is drawn only if the same detail object is still bound.
                        if (this@MomentMemberInfoView.detail === detail) {
                            binding.avatarFrame.updateFrame(fetchedAvatarFrame)
                        }
                        // Cached even when not drawn, so the next bind of this item uses the else
                        // branch and makes no request.
                        detail.cacheAvatarFrame = fetchedAvatarFrame
                    }
                }
            }
        } else {
            binding.avatarFrame.updateFrame(cacheAvatarFrame)
        }
    }

    /**
     * 加载关注状态
     */
    private fun loadFollowState(detail: TopicDetailInfo, memberListener: MomentMemberListener) {
        // A null value means the state is unknown and must be fetched.
        var isFollow = detail.isFollow
        if (detail.content.uid == AccountModule.getUid()) {
            binding.followIcon.setGone()
        } else {
            // Shared by the known-state and fetched-state paths so both set visibility and the
            // click handler the same way.
            fun call() {
                // The icon shows for false and hides only for true.
                binding.followIcon.setVisibleIf(isFollow != true)
                binding.followIcon.setOnClickListener {
                    memberListener.clickFollow(detail.content.uid, true)
                }
            }
            if (isFollow != null) {
                call()
            } else {
                // The fetched value is kept only in the local variable, so while detail.isFollow
                // stays null each bind of this item asks again.
                memberListener.getFollowState(detail.content.uid) {
                    isFollow = it
                    call()
                }
            }
        }
    }

    fun setFollowVisible(isVisible: Boolean) {
        // Inverted: passing true hides the follow icon and false shows it.
        binding.followIcon.setVisibleIf(!isVisible)
    }

    companion object {
        private fun openTargetPage(
            detail: TopicDetailInfo, binding: MomentMemberInfoView,
            targetUserInfo: TopicUserInfo, view: View
        ) {
            // If roomId is null, the extra is put as null.
            if (detail.isInRoom()) { // 在房间内才跳转房间
                Router.nav(binding.context, "/room")
                    .withObject(
                        "extra_enter_room_info",
                        detail.roomId?.let { EnterRoomInfo(it.toLong(), JoinRoomFrom.MOMENT.from) }).navigate()
            } else {  // 不在房间内跳转个人主页
                Router.nav(binding.context, "/userProfile")
                    .withLong("extra_uid", targetUserInfo.uid).navigate()
            }
        }
    }

    /**
     * The host implements data loading and the follow action; results come back through the
     * complete callbacks.
     */
    interface MomentMemberListener {

        fun getFollowState(userId: Long, complete: (Boolean) -> Unit)

        fun clickFollow(userId: Long, isFollow: Boolean)

        fun getAvatarFrame(userId: Long, avatarFrameId: String?, complete: (ApiResult<DecorItem?>) -> Unit)
    }
}
