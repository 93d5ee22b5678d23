package com.lanlatix.weparty.theme.data

/**
 * Tells how much theme data to fetch ahead: only the first page, or all of it.
 */
enum class ThemePreFetchType {

    //仅获取首页
    FIRST_PAGE,

    //全部
    ALL
}
