package com.lanlatix.weparty.theme.data

/**
 * 主题状态
 */
enum class ThemeStatus(val status: Int) {
    /*
  不可用
   */
    UNABLE(-1),

    /**
     * 未使用
     */
    NO_IN_USE(0),

    /**
     * 使用中
     */
    IN_USE(1);

    companion object {
        /** The status of a server value, or null for a value it does not name. */
        fun fromValue(status: Int): ThemeStatus? = values().firstOrNull { it.status == status }
    }
}
