/*
 * Base seat view for game matching. A role check in applyMatchingRole sends true to
 * onGameStateChanged only when the current user outranks the seated user and is at least ADMIN,
 * and false otherwise. onGameStateChanged forwards that value to every GameDecorListener decor. A
 * seat change resets the value to false, and a member taking the seat or a call to refreshSeats
 * works it out again. When a micIndex arrives through onMicIndexChanged, it goes to
 * gameMatchingListener together with the seat's uid.
 */
package com.lanlatix.weparty.room.micseat.game

import android.content.Context
import android.util.AttributeSet
import app.constants.EventCodes
import app.game.match.GameMatchingListener
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.data.MicSeatInfo
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers
import com.lanlatix.weparty.room.micseat.decor.AvatarFrameDecorView
import com.lanlatix.weparty.room.micseat.decor.DecorCallback
import com.lanlatix.weparty.room.micseat.decor.EmotionDecorView
import com.lanlatix.weparty.room.micseat.decor.MuteDecorView
import com.lanlatix.weparty.room.micseat.decor.SpeakingRippleDecorView
import com.lanlatix.weparty.room.micseat.decor.game.GameDecorListener
import com.lanlatix.weparty.room.micseat.decor.game.GameMatchingRemoveUserDecorView
import com.lanlatix.weparty.room.micseat.decor.game.MicIndexListener
import com.lanlatix.weparty.room.micseat.defaults.BaseDefaultSeatView
import com.lanlatix.weparty.room.sdk.data.MemberRoomRole
import com.lanlatix.weparty.room.sdk.service.roomService

/**
 * 房间麦位：匹配麦位基类
 */
abstract class BaseGameMatchingSeatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseDefaultSeatView(context, attrs), GameDecorListener, DecorCallback, MicIndexListener {

    var gameMatchingListener: GameMatchingListener? = null

    /**
     * Takes the screen width times 0.17333333, clamps it to at least firstCode*scale and then at
     * most fourthCode*scale, multiplies by scale again and truncates. For example, a 1080 px width
     * gives about 187.2 before the clamp. Because the upper clamp runs last, it wins if the two
     * bounds ever cross.
     */
    override var baseSize: Int = ((ScreenUtils.getScreenWidth() * 0.17333333f)
        .coerceAtLeast(EventCodes.firstCode * scale)
        .coerceAtMost(EventCodes.fourthCode * scale) * scale).toInt()

    /**
     * Does not call super and uses its own five decors. The remove-user decor receives this view,
     * which implements GameDecorListener, DecorCallback and MicIndexListener.
     */
    override fun initDecorViews() {
        addDecorView(EmotionDecorView(dynamicLayers))
        addDecorView(AvatarFrameDecorView(dynamicLayers))
        addDecorView(MuteDecorView(dynamicLayers))
        // Built without the SpeakingRippleConfig that the default seats pass.
        addDecorView(SpeakingRippleDecorView(dynamicLayers))
        addDecorView(GameMatchingRemoveUserDecorView(dynamicLayers, this))
    }

    /**
     * Uses GameDecorViewIds in place of DecorViewIds for the layer ids.
     */
    override fun createDecorLayers(): DecorDynamicLayers {
        return DecorDynamicLayers(this, GameDecorViewIds.DECOR_VIEW_IDS)
    }

    override fun onMemberOnMicSeat(
        oldMicSeatInfo: MicSeatInfo?,
        onSeatInfo: MicSeatInfo
    ) {
        super.onMemberOnMicSeat(oldMicSeatInfo, onSeatInfo)
        // The role arrives through a callback, and a null role is treated as UNKNOWN. If
        // memberInfoListener is null, the state is left as it was.
        memberInfoListener?.getMemberRole(ProfileModule.getCurrentUid()) { role ->
            applyMatchingRole(role ?: MemberRoomRole.UNKNOWN, onSeatInfo)
        }
    }

    override fun onGameStateChanged(ready: Boolean, micIndex: Int?) {
        // findDecorViews may return null, and then nothing is notified.
        findDecorViews(GameDecorListener::class.java)?.forEach {
            it.onGameStateChanged(ready, micIndex)
        }
    }

    override fun onMicIndexChanged(micIndex: Int?) {
        // A null index is ignored, so the listener hears only about a concrete seat.
        if (micIndex != null) {
            // Falls back to 0 when the seat has no info.
            val uid: Long = micSeatInfo?.micUid ?: 0L
            gameMatchingListener?.onRemoveGameMatchingClick(micIndex, uid)
        }
    }

    /**
     * 刷新麦位匹配选人
     */
    fun refreshSeats(newUids: List<Long>) {
        val micUid = micSeatInfo?.micUid
        // Only an occupied seat (micUid above 0) is rechecked; in that case the role is read at
        // once from memberController.
        if (micUid != null && micUid > 0) {
            roomService.memberController.getUserRole(AccountModule.getUid()).let { role ->
                micSeatInfo?.let { applyMatchingRole(role, it) }
            }
        }
    }

    /**
     * 管理员及以上角色可移除角色更低的麦上用户，自己所在的麦位不可移除
     */
    fun applyMatchingRole(role: MemberRoomRole, micSeatInfo: MicSeatInfo) {
        // The user's own seat always gets false, whatever their role.
        if (AccountModule.getUid() == micSeatInfo.micUid) {
            onGameStateChanged(false, micSeatInfo.micIndex)
            return
        }
        val seatMemberRole = roomService.memberController.getUserRole(micSeatInfo.micUid)
        // Both checks must pass. For example, an ADMIN viewer facing an ADMIN seat holder has an
        // equal level, so the strict > fails and false is sent.
        if (role.level >= MemberRoomRole.ADMIN.level && role.level > seatMemberRole.level) {
            onGameStateChanged(true, micSeatInfo.micIndex)
        } else {
            onGameStateChanged(false, micSeatInfo.micIndex)
        }
    }

    override fun onSeatChanged(oldMicSeatInfo: MicSeatInfo?, newMicSeatInfo: MicSeatInfo?) {
        super.onSeatChanged(oldMicSeatInfo, newMicSeatInfo)
        // Sends false for the new seat's index, or null if the seat is now empty, until a later
        // role check sends true.
        onGameStateChanged(false, newMicSeatInfo?.micIndex)
    }
}
