package app.textaction

import androidx.annotation.IdRes

/**
 * @param viewId view id
 * @param content 要设置的文本
 * @param enable view 是否enabled
 */
data class TextActionItem(
    @IdRes val viewId: Int,
    val content: CharSequence,
    val enable: Boolean = true
)
