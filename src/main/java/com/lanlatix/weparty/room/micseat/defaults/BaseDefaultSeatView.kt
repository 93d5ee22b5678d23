package com.lanlatix.weparty.room.micseat.defaults

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.emotion.data.SendEmotionNotify
import app.room.member.MemberDataSource
import com.lanlatix.weparty.couple.data.CoupleType
import com.lanlatix.weparty.module.operation.brironix.data.BriroNixStatus
import com.lanlatix.weparty.module.profile.data.Gender
import com.lanlatix.weparty.module.room.data.MicSeatInfo
import com.lanlatix.weparty.room.micseat.BaseSeatView
import com.lanlatix.weparty.room.micseat.MicSeatDecorHost
import com.lanlatix.weparty.room.micseat.decor.AvatarDecorCallback
import com.lanlatix.weparty.room.micseat.decor.BriroNixCallback
import com.lanlatix.weparty.room.micseat.decor.CoupleDecorCallback
import com.lanlatix.weparty.room.micseat.decor.DecorCallback
import com.lanlatix.weparty.room.micseat.decor.DecorateCallback
import com.lanlatix.weparty.room.micseat.decor.DiamondsDecorCallback
import com.lanlatix.weparty.room.micseat.decor.EmotionPlayer
import com.lanlatix.weparty.room.micseat.decor.GenderChangeCallback
import com.lanlatix.weparty.room.micseat.decor.IDeluxeMicDecorApi
import com.lanlatix.weparty.room.micseat.decor.NameDisplayCallback
import com.lanlatix.weparty.room.micseat.decor.RippleViewCallback
import com.lanlatix.weparty.room.micseat.decor.RoomDecorateCallback
import com.lanlatix.weparty.room.micseat.decor.RoomRoleListener
import com.lanlatix.weparty.room.micseat.decor.SeatEventListener
import com.lanlatix.weparty.room.micseat.decor.SeatNumberListener
import com.lanlatix.weparty.room.micseat.decor.SeatStateCallback
import com.lanlatix.weparty.room.micseat.decor.SpeakingStateCallback
import com.lanlatix.weparty.room.micseat.decor.VisibilityCallback
import com.lanlatix.weparty.room.migrab.micseat.wedding.WeddingSeatDecor
import com.lanlatix.weparty.room.sdk.data.MemberRoomRole
import com.lanlatix.weparty.theme.data.RoomDecorateInfo
import decor.model.DecorItem
import platform.ApiResult

/**
 * A room seat drawn by its decors: it takes the seat's info ([bindSeatInfo]) and hands each seat
 * event to the decors that listen for it (as the [MicSeatDecorHost] it is). A free seat shows its
 * number (or its lock); the user on a seat shows with avatar, name, role, avatar frame and gift-wish
 * mark, which [memberInfoListener] gives; a muted seat shows the mute mark.
 */
abstract class BaseDefaultSeatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseSeatView(context, attrs, defStyleAttr), MicSeatDecorHost, IDeluxeMicDecorApi {

    /** Where the seat gets its user's info, role and decorations (the seats template). */
    var memberInfoListener: MemberDataSource? = null

    /** Told of the seat's lock besides the decors; the video seats clear it on each new seat. */
    private var visibilityCallback: VisibilityCallback? = null

    /** Seats built from one decor list add them here; the others override [initDecorViews]. */
    override fun initDecorViews() = addDecorViews()

    open fun addDecorViews() {}

    fun setVisibilityCallback(callback: VisibilityCallback?) {
        visibilityCallback = callback
    }

    fun <T : DecorCallback> findDecors(clazz: Class<T>): Set<T>? = getDecors(clazz)

    fun <T : DecorCallback> findDecorViews(clazz: Class<T>): Set<T>? = getDecors(clazz)

    private inline fun <reified T : DecorCallback> decors(): Set<T> = getDecors(T::class.java).orEmpty()

    /**
     * Shows [info] on the seat: a user who came or went first ([onSeatUpdated], then
     * [onMemberOnMicSeat] for the one who came), then the seat's state ([onSeatChanged]).
     */
    fun bindSeatInfo(info: MicSeatInfo) {
        val old = micSeatInfo
        micSeatInfo = info
        if (old == null || old.micUid != info.micUid) {
            onSeatUpdated(old, info)
            if (!info.isSeatEmpty) onMemberOnMicSeat(old, info)
        }
        onSeatChanged(old, info)
    }

    /** Another user (or none) now sits here: what showed the one before goes. */
    open fun onSeatUpdated(old: MicSeatInfo?, new: MicSeatInfo?) {
        clearAvatar()
        onSeatEvent(null)
        onRippleVisibilityChanged(false)
        onRoomRoleChanged(null)
        onCoupleTypeChanged(null)
        onGenderChanged(null, null)
        onBriroNixStatus(new?.micUid ?: 0L, null)
    }

    /** The seat's number and lock while it is free, and its mute mark. */
    open fun onSeatChanged(oldMicSeatInfo: MicSeatInfo?, newMicSeatInfo: MicSeatInfo?) {
        val info = newMicSeatInfo ?: return
        if (info.isSeatEmpty) {
            setLocked(info.isLock)
            visibilityCallback?.setLocked(info.isLock)
            onSeatNumber(info.micIndex)
        }
        setSpeakingState(false, info.isMute)
    }

    /** The user of [onSeatInfo] sat down here: his avatar, name, role, frame and wish show once known. */
    open fun onMemberOnMicSeat(oldMicSeatInfo: MicSeatInfo?, onSeatInfo: MicSeatInfo) {
        val uid = onSeatInfo.micUid
        val listener = memberInfoListener ?: return
        listener.getMemberInfo(uid) { user ->
            if (micSeatInfo?.micUid != uid) return@getMemberInfo
            setAvatarUrl(user.url)
            showName(user.name, user.sVipLevel)
        }
        listener.getMemberRole(uid) { role -> if (micSeatInfo?.micUid == uid) onRoomRoleChanged(role) }
        listener.getAvatarFrame(uid) { result ->
            if (micSeatInfo?.micUid == uid && result is ApiResult.Success) onSeatEvent(result.value)
        }
        listener.getBriroNixStatus(uid) { status -> if (micSeatInfo?.micUid == uid) onBriroNixStatus(uid, status) }
    }

    /** Whether the speaking ripple runs for the one on the seat. */
    fun setSpeaking(speaking: Boolean) {
        onRippleVisibilityChanged(speaking && micSeatInfo?.isSeatEmpty == false)
        setSpeakingState(speaking, micSeatInfo?.isMute == true)
    }

    /** The intimacy level of the one on the seat with a partner seated too, and his gender. */
    fun setCpLevel(level: Int, gender: Gender?) = onGenderChanged(level, gender)

    /** The seat's place in the room, for the decors that show a role by it (a wedding's seats). */
    fun bindMicIndex(index: Int) = onSeatUpdated(index)

    fun setCoupleType(type: CoupleType?) = onCoupleTypeChanged(type)

    override fun getAvatarView(): View? = decors<AvatarDecorCallback>().firstNotNullOfOrNull { it.getAvatarView() }

    override fun setAvatarUrl(avatarUrl: String) = decors<AvatarDecorCallback>().forEach { it.setAvatarUrl(avatarUrl) }

    override fun clearAvatar() = decors<AvatarDecorCallback>().forEach { it.clearAvatar() }

    override fun setAvatarPlaceholder(res: Int) = decors<AvatarDecorCallback>().forEach { it.setAvatarPlaceholder(res) }

    override fun setAvatarError(res: Int) = decors<AvatarDecorCallback>().forEach { it.setAvatarError(res) }

    override fun showName(name: String, type: Int, delayMs: Long) = decors<NameDisplayCallback>().forEach { it.showName(name, type, delayMs) }

    override fun setLocked(locked: Boolean) = decors<VisibilityCallback>().forEach { it.setLocked(locked) }

    override fun setSpeakingState(speaking: Boolean, isEnterMike: Boolean) =
        decors<SpeakingStateCallback>().forEach { it.setSpeakingState(speaking, isEnterMike) }

    override fun onSeatNumber(seatNumber: Int?) = decors<SeatNumberListener>().forEach { it.onSeatNumber(seatNumber) }

    override fun onRippleViewChange(text: String?) = decors<RippleViewCallback>().forEach { it.onRippleViewChange(text) }

    override fun onRippleVisibilityChanged(isVisible: Boolean) =
        decors<RippleViewCallback>().forEach { it.onRippleVisibilityChanged(isVisible) }

    override fun playEmotion(notify: SendEmotionNotify, weather: Boolean) = decors<EmotionPlayer>().forEach { it.playEmotion(notify, weather) }

    override fun onSeatEvent(seatEvent: DecorItem?) = decors<SeatEventListener>().forEach { it.onSeatEvent(seatEvent) }

    override fun setDuration(duration: Long) = decors<DiamondsDecorCallback>().forEach { it.setDuration(duration) }

    override fun setDiamondsDecorVisibility(isDiamonds: Int) =
        decors<DiamondsDecorCallback>().forEach { it.setDiamondsDecorVisibility(isDiamonds) }

    override fun onBriroNixStatus(uid: Long, status: BriroNixStatus?) = decors<BriroNixCallback>().forEach { it.onBriroNixStatus(uid, status) }

    override fun onRoomRoleChanged(role: MemberRoomRole?) = decors<RoomRoleListener>().forEach { it.onRoomRoleChanged(role) }

    override fun onSeatUpdated(gender: Int?) = decors<WeddingSeatDecor>().forEach { it.onSeatUpdated(gender) }

    override fun onSeatDecorateChanged(micIndex: Int, info: RoomDecorateInfo?, decorateType: Int) =
        decors<DecorateCallback>().forEach { it.onSeatDecorateChanged(micIndex, info, decorateType) }

    override fun onDecorateChanged(seatIndex: Int, info: RoomDecorateInfo?, role: Int) =
        decors<RoomDecorateCallback>().forEach { it.onDecorateChanged(seatIndex, info, role) }

    /** The owner's and the super seat's deluxe decoration turned on or off. */
    override fun onSeatStateChanged(state: Int, user: Boolean) = decors<SeatStateCallback>().forEach { it.onSeatStateChanged(state, user) }

    override fun onGenderChanged(seatIndex: Int?, gender: Gender?) = decors<GenderChangeCallback>().forEach { it.onGenderChanged(seatIndex, gender) }

    override fun onCoupleTypeChanged(type: CoupleType?) = decors<CoupleDecorCallback>().forEach { it.onCoupleTypeChanged(type) }
}
