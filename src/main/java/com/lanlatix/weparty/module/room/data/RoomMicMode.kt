package com.lanlatix.weparty.module.room.data

/**
 * These must stay const and outside the enum: the entries below use them before its companion is
 * initialised.
 */
private const val MODE = "mode"
private const val LAYOUT = "layout"

enum class RoomMicMode(val modeId: Int, val modeType: String) {
    // 房间主题Mode 与 Layout 解耦
    ROOM_MIC_NORMAL(0, MODE),    // 普通房间
    ROOM_MIC_VIDEO_ROOM(6, MODE), // 视频房间
    ROOM_MIC_MIC_GRAB_ROOM(10, MODE), // 排麦室
    ROOM_MIC_WEDDING_ROOM(11, MODE), // 婚礼房

    // 麦位数量Layout
    ROOM_MIC_12_LAYOUT(3, LAYOUT),
    ROOM_MIC_8_LAYOUT(4, LAYOUT),
    ROOM_MIC_15_LAYOUT(5, LAYOUT),
    ROOM_MIC_LUDO_LAYOUT(8, LAYOUT),
    ROOM_MIC_WEDDING_LAYOUT(12, LAYOUT);

    companion object {
        /**
         * Separate maps keep ids of one type from matching the other; findByModeId(3) is null
         * though a layout has id 3. On a repeated id within one type, the last entry wins.
         */
        private val modeMap = entries.filter { it.modeType == MODE }.associateBy { it.modeId } // 构建映射关系
        private val layoutMap = entries.filter { it.modeType == LAYOUT }.associateBy { it.modeId }

        fun findByModeId(modeId: Int): RoomMicMode? {
            return modeMap[modeId]
        }

        /**
         * Despite the parameter name, this looks up layout ids only.
         */
        fun findByLayoutId(modeId: Int): RoomMicMode? {
            return layoutMap[modeId]
        }
    }
}
