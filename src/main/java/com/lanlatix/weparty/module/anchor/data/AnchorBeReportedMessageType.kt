/*
 * Integer codes for report results; the companion offers no code lookup.
 */
package com.lanlatix.weparty.module.anchor.data

enum class AnchorBeReportedMessageType(val type: Int) {
    UNKNOWN(0),//未定义
    WARN(1),//警告
    REMOVE_IDENTITY(2);//去人牌

    companion object {
    }
}
