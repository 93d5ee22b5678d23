/*
 * Groups the values that statistics events share as StatisticsAction enums, each carrying the text
 * that is reported for it.
 */
package com.lanlatix.frame.statistics

/** The values that many statistics events share. */
object CommonEventValue {
    enum class Action(override val value: String) : StatisticsAction {
        EMPTY(""), SHOW("show"), BTN_CLICK("btn_click"), ROOM_CLICK("room_click"), ENTER_ROOM("enter_room")
    }

    enum class Result(override val value: String) : StatisticsAction {
        EMPTY(""), SUCCESS("success"), FAILED("failed")
    }

    enum class Bool(override val value: String) : StatisticsAction {
        /**
         * Yes and no are reported as the digits 1 and 0, not as words.
         */
        TRUE("1"), FALSE("0")
    }

    enum class PLATFORM(override val value: String) : StatisticsAction {
        ANDROID("android")
    }

    enum class NetworkAvailable(override val value: String) : StatisticsAction {
        /**
         * Network availability also goes out as 1 or 0.
         */
        VALID("1"), INVALID("0")
    }

    enum class DialogButton(override val value: String) : StatisticsAction {
        OK("ok"), CANCEL("cancel")
    }
}
