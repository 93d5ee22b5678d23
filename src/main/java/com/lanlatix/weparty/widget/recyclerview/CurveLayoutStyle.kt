package com.lanlatix.weparty.widget.recyclerview

/**
 * FLAT skips the arc entirely; only CUSTOM applies curvature to the radius.
 */
enum class CurveLayoutStyle {
    FLAT, // 平铺
    NORMAL, // 曲线布局
    CUSTOM // 自定义曲率
}
