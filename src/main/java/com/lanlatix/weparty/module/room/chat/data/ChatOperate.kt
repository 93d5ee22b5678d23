/*
 * Enumerates chat room operations by integer code and offers a reverse lookup from a code to its
 * constant.
 */
package com.lanlatix.weparty.module.room.chat.data

enum class ChatOperate(val op: Int) {
    ROOM_OPEN(0),
    ROOM_CLOSE(1),
    USER_MUTE(2),
    USER_UN_MUTE(3),
    GET_STATUS(4),
    OPEN_FOR_MIC_USER_AND_ADMIN(5);

    companion object {
        private val opMap = entries.associateBy { it.op }
        /**
         * Codes that no entry has yield null rather than a default.
         */
        fun fromOp(op: Int): ChatOperate? = opMap[op]
    }
}
