/*
 * Maps raw seat index integers to named seat constants and classifies them. fromIndex turns a
 * server index into a constant, falling back to MIC_OFF, and the Int? extensions test for game
 * seats (100 to 103) and convert them to game seat numbers counted from 1. Because SUPER_MIC takes
 * index 9, MIC_9 to MIC_15 hold indexes 10 to 16, one above their name suffix.
 */
package com.lanlatix.weparty.module.room.sdk.data

enum class MicIndex(val index: Int) {
    MIC_OFF(-1),
    OWNER(127),

    // 麦位的mic_index 从1开始
    MIC_1(1),
    MIC_2(2),
    MIC_3(3),
    MIC_4(4),
    MIC_5(5),
    MIC_6(6),
    MIC_7(7),
    MIC_8(8),

    /**超级现场位**/
    SUPER_MIC(9),
    /**
     * From here the name suffix and the index differ by one, e.g. MIC_12 is index 13, so always go
     * through index rather than the name.
     */
    MIC_9(10),
    MIC_10(11),
    MIC_11(12),
    MIC_12(13),
    MIC_13(14),
    MIC_14(15),
    MIC_15(16),

    /**
     *  系统指派麦位
     **/
    ASSIGN_BY_REMOTE(0),

    /**
     * app的游戏麦位，下标100~103
     */
    MIC_100(100),
    MIC_101(101),
    MIC_102(102),
    MIC_103(103),
    ;

    companion object {

        // 游戏麦位从100开始
        private const val GAME_MIC_INDEX_START = 100

        private const val GAME_MIC_INDEX_END = 103

        /**
         * These layout and count values are not read by anything in this enum.
         */
        const val MIC_LAYOUT_FIVE_COLUMN = 5

        const val MIC_LAYOUT_FOUR_COLUMN = 4

        const val MIC_SUPER_DELUXE_OPEN = 2

        // 不包含管理麦位
        const val MIC_INDEX_EXCLUDE_OWNER_COUNT = 8

        const val MIC_INDEX_TOTAL_COUNT = 9

        /**
         * Matches against each constant's index explicitly, so a new constant needs its own branch
         * here. Anything unmatched, e.g. 17, 104 or -1, yields MIC_OFF.
         */
        fun fromIndex(index: Int): MicIndex {
            return when (index) {
                OWNER.index -> OWNER
                ASSIGN_BY_REMOTE.index -> ASSIGN_BY_REMOTE
                MIC_1.index -> MIC_1
                MIC_2.index -> MIC_2
                MIC_3.index -> MIC_3
                MIC_4.index -> MIC_4
                MIC_5.index -> MIC_5
                MIC_6.index -> MIC_6
                MIC_7.index -> MIC_7
                MIC_8.index -> MIC_8
                SUPER_MIC.index -> SUPER_MIC
                MIC_9.index -> MIC_9
                MIC_10.index -> MIC_10
                MIC_11.index -> MIC_11
                MIC_12.index -> MIC_12
                MIC_13.index -> MIC_13
                MIC_14.index -> MIC_14
                MIC_15.index -> MIC_15
                MIC_100.index -> MIC_100
                MIC_101.index -> MIC_101
                MIC_102.index -> MIC_102
                MIC_103.index -> MIC_103
                else -> MIC_OFF
            }
        }

        /** Whether [index] is a game seat's, as [isGameMicIndex] on the index. */
        fun isGameMicIndex(index: Int): Boolean = index.isGameMicIndex()

        /**
         * mic_index为游戏麦位下标值100~103
         */
        fun Int?.isGameMicIndex(): Boolean {
            // The range is inclusive at both ends, so 103 counts as a game seat and 104 does not.
            val gameIntRange = GAME_MIC_INDEX_START..GAME_MIC_INDEX_END
            // A null receiver gives false instead of throwing.
            return this?.let { gameIntRange.contains(it) } ?: false
        }

        /**
         * 游戏麦位下标值转为从1开始的游戏麦位编号，小于100时返回null
         */
        fun Int?.toGameMicNumber(): Int? {
            // Null and anything below 100 give null. Otherwise the index is shifted so that 100
            // becomes 1 and 103 becomes 4.
            return if (this != null) {
                if (this < MIC_100.index) {
                    null
                } else {
                    this - MIC_100.index + 1
                }
            } else {
                null
            }
        }
    }
}
