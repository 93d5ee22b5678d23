package com.lanlatix.weparty.commonui.text.span

import android.text.Spannable

/**
 * 自定义span时的抽象接口，需要自己处理span的位置
 */
internal interface SpannableContent {
    /**
     * 获取当前span展示时的文案
     */
    fun toPlainText(): CharSequence

    /**
     * 应用spannable的逻辑，所有样式需要动态设置到这个方法
     *
     * @param spannable 要应用的spannable
     * @param start 起始index
     * @param end 末尾index
     */
    fun applyTo(spannable: Spannable, start: Int, end: Int)
}
