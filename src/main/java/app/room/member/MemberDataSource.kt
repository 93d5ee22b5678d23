/*
 * Asynchronous lookups of member data, such as profile, decorations, diamond count, gift-wish
 * status and room role, each giving its result through a callback. Every method has an empty
 * default body, so implementers override only what they supply, and a method left as is never
 * calls its callback.
 */
package app.room.member

import com.lanlatix.weparty.module.operation.brironix.data.BriroNixStatus
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.room.sdk.data.MemberRoomRole
import decor.model.DecorItem
import platform.ApiResult

/**
 * 获取用户信息、Decor、钻石数等.
 */
interface MemberDataSource {
    fun getMemberInfo(uid: Long, callback: (UserInfo) -> Unit) {}
    /**
     * Results for the whole set come back together as one map keyed by uid.
     */
    fun getMembersInfo(uidSet: Set<Long>, callback: (Map<Long, UserInfo>) -> Unit) {}
    /** 获取用户头像框 */
    fun getAvatarFrame(uid: Long, callback: (ApiResult<DecorItem>) -> Unit) {}
    /**
     * The callback takes ApiResult<out DecorItem>, so an implementation can pass a result typed
     * with any DecorItem subtype.
     */
    fun getAvatarFrameFallback(uid: Long, callback: (ApiResult<out DecorItem>) -> Unit) {}
    /** 获取用户消息气泡 */
    fun getMsgBubbleUrl(uid: Long, callback: (url: String?) -> Unit) {}
    /** 获取用户声波纹 */
    fun getUserRipple(uid: Long, callback: (ApiResult<DecorItem>) -> Unit) {}
    /** 钻石数 */

    fun getDiamonds(uid: Long, callback: (Long) -> Unit) {}
    /** 获取用户礼物心愿状态 */
    fun getBriroNixStatus(uid: Long, callback: (BriroNixStatus) -> Unit) {}
    /**
     * 房间角色.
     */
    fun getMemberRole(memberUid: Long, callback: (MemberRoomRole) -> Unit) {}
}
