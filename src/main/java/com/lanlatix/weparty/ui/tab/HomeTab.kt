/*
 * Identifies each home tab kind; Tab.type holds one of these.
 */
package com.lanlatix.weparty.ui.tab

enum class HomeTab {
    ROOM_LIST,
    EXPLORE,
    MESSAGE,
    ME,
    MOMENT,
}
