package app.gift.notify

import com.lanlatix.weparty.module.gift.data.GiftDynamicEntity
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.profile.data.UserInfo

/**
 * 送礼数据
 * @param roomId 房间号
 * @param fromUid 送礼人uid
 * @param toUidSet 收礼人uid
 * @param gitInfo 礼物信息
 * @param count 数量
 * @param receiveNotifyTime 接收到通知时间
 * @param notifyUserInfo 附加的用户信息
 * @param combo 礼物连击数
 * @param comboFlag 组合标记
 * @param fromScene 来源
 * @param receiverCount 接收者数量
 */
data class SendGiftNotify(
    val roomId: Long,
    val fromUid: Long,
    val toUidSet: Set<Long>,
    val gitInfo: GiftInfo,
    val count: Int,
    val ts: Long,
    val flashId: Long,

    /**
     * 接收到通知时间
     */
    val receiveNotifyTime: Long = System.currentTimeMillis(),

    /**
     * 附加的用户信息
     */
    val notifyUserInfo: Map<Long, UserInfo>? = null,

    /**
     * 礼物连击数
     */
    val combo: Int = 1,

    val comboFlag: String? = null,

    val fromScene: Int? = null,

    val receiverCount: Int? = null,

    val dynamicEntities: List<GiftDynamicEntity>? = null,

    /**礼物场景 */
    val giftScene: Int? = null
) {
    /** The gift, under the name its readers use. */
    val giftInfo: GiftInfo get() = gitInfo
}
