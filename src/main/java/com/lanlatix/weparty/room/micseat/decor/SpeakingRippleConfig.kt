package com.lanlatix.weparty.room.micseat.decor

import app.ui.utils.dpToPx
import app.ui.utils.dpToPxInt

/**
 * 说话效果配置项，所有单位均为pixel px
 * */
data class SpeakingRippleConfig(
    /**
     * 水波纹的宽度 px
     * */
    val rippleWidth: Int = dpToPxInt(0.6f),
    /**
     * 两个波纹的之间间隔 px
     * */
    val rippleSpace: Int = dpToPxInt(3.5f),
    /**
     * 波纹的扩散速度（ms）
     */
    val rippleSpeed: Int = 500,
    /**
     * 第二圈边框宽度
     */
    val innerBorderWidth: Int = 2.dpToPx(),
    /**
     * 波纹开始透明度改变的动画时长
     * */
    val rippleStartAlphaDuration: Long = 100,
    /**
     * 波纹结束透明度改变的动画时长
     * */
    val rippleEndAlphaDuration: Long = 500,
)
