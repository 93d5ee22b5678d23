/*
 * Enum of family season score sources keyed by an integer code, with a linear lookup from code to
 * constant.
 */
package com.lanlatix.weparty.module.family.data

/**
 * 家族赛季积分的来源类型
 *
 */
public enum class FamilySeasonScoreType(public val type: Int) {
    UNKNOWN(0),
    SEND_GIFT(1),
    RECEIVE_GIFT(2),
    ACTIVITY(3),
    OTHER(4),
    ROOM(6);

    public companion object {

        /** 按 type 查找，找不到时返回 UNKNOWN */
        public fun fromType(type: Int): FamilySeasonScoreType {
            for (scoreType in values()) {
                if (scoreType.type == type) {
                    return scoreType
                }
            }
            // Codes with no constant, such as 5, end up here.
            return UNKNOWN
        }
    }
}
