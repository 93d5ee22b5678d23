package com.lanlatix.weparty.webview.jsbridge.data

/** The names of the messages that the app sends to its pages. */
enum class NativeMessageType(val msgType: String) {
    MSG_COUNTRY_SELECT("countrySelect"),
    MSG_REFRESH_PRODUCT("refreshProduct"),
    MSG_REFRESH_MY_VIP("refreshMyVip"),
    MSG_ON_RESUME("onResume"),
    SAVINGS_POT_TAKE("savingsPotTake"),
    SAVINGS_POT_FULL("savingsPotFull"),
    SAVINGS_POT_UNLOCK("savingsPotUnlock"),
    GAME_DAY_TASK_ADD("gameDayTaskAdd"),
    TASK_TAKE_REWARD("taskTakeReward"),
    LEVEL_UPGRADE("levelUpgrade"),
    MINI_SLOT_ADD_KEY("miniSlotAddKey"),
}
