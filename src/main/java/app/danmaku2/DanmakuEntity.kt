/*
 * Base type for danmaku entities: each carries a tempId from IdGenerator and builds its own item
 * view of type V.
 */
package app.danmaku2

import android.content.Context
import android.util.AttributeSet
import app.danmaku.DanmakuCallback

/**
 * 弹幕实体
 */
abstract class DanmakuEntity<V : DanmakuCallback> {
    open val tempId = IdGenerator.generateId()

    abstract fun createItemView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : V
}
