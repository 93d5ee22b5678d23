package com.lanlatix.weparty.commonui.shimmer

// 流动效果控制接口
interface ShimmerControl {
    /**
     * 开启流动效果
     */
    fun startShimmer()
    /**
     * 关闭流动效果
     */
    fun stopShimmer()
    /**
     * 重置
     */
    fun resetShimmer()
}
