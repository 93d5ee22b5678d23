package com.lanlatix.weparty.theme.data

/**
 * These codes are compared against ThemeInfo.type by isCustom and isDecoration.
 */
enum class ThemeType(val type: Int) {
    //免费
    FREE(0),

    //活动
    ACTIVITY(1),

    //购买
    PAY(2),

    //自定义
    CUSTOM(3),

    //房间装扮
    DECORATION(4)


}
