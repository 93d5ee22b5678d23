/*
 * Holds two fixed lists of room-level global config types, one as raw Int values and one as enum
 * constants.
 */
package room.protocol

import com.lanlatix.weparty.config.GlobalConfigType

object RoomConfigLists {
    /**
     * Raw Int values of nine config types in declaration order; the two with inline comments cover
     * limited-time gifts and wedding mic mode settings.
     */
    val intConfigTypes = listOf(
        GlobalConfigType.GLOBAL_ROOM_ON_MIC_MODE.value,
        GlobalConfigType.GLOBAL_ROOM_LIMIT_TIME_GIFT.value,              // 全局限时礼物
        GlobalConfigType.GLOBAL_ROOM_WEDDING_MIC_MODE_ALLOW_CONFIG.value,// 全局房间婚礼麦模式配置
        GlobalConfigType.GLOBAL_ROOM_CAR_EFFECT.value,
        GlobalConfigType.GLOBAL_ROOM_GIFT_EFFECT.value,
        GlobalConfigType.GLOBAL_ROOM_RED_PACKET_DIALOG.value,
        GlobalConfigType.GLOBAL_ROOM_EFFECT_CONFIG_SETTING.value,
        GlobalConfigType.GLOBAL_ROOM_DECORATION_CONFIG.value,
        GlobalConfigType.GLOBAL_ROOM_MEMBER_MODE.value
    )

    /**
     * Holds enum constants rather than Int values; all four also appear as values in
     * intConfigTypes.
     */
    val configTypes = listOf(GlobalConfigType.GLOBAL_ROOM_CAR_EFFECT,
        GlobalConfigType.GLOBAL_ROOM_GIFT_EFFECT,
        GlobalConfigType.GLOBAL_ROOM_RED_PACKET_DIALOG,
        GlobalConfigType.GLOBAL_ROOM_DECORATION_CONFIG
    )
}
