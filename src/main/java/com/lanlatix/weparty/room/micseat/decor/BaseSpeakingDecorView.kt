package com.lanlatix.weparty.room.micseat.decor

import android.content.Context
import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.weparty.room.micseat.AbsDynamicDecorView
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers

/**
 * Subclasses must supply both the view and its ConstraintLayout params; baseSize stays 0 and
 * rippleRatio stays 1 until they are set.
 */
abstract class BaseSpeakingDecorView<V : View>(
    @IdRes viewId: Int,
    dynamicLayers: DecorDynamicLayers,
) : AbsDynamicDecorView<V>(viewId, dynamicLayers), DecorCallback {

    /**
     * Whether the decor shows at once when added to its seat; decors that always show override it.
     */
    open fun isSpeaking(): Boolean = false

    companion object

    /**
     * 麦位基础尺寸。
     */
    var baseSize = 0

    /**
     * 第二圈相对麦位的尺寸比例。
     *
     * @see baseSize
     */
    var rippleRatio = 1f

    /**
     * 创建View对象。
     */
    abstract fun createView(context: Context): V

    /**
     * 创建View的LayoutParams
     */
    abstract fun createLayoutParams(): ConstraintLayout.LayoutParams

    /** Sets up the view once it is made and placed in its seat. */
    open fun configureView(view: V) {}

    override fun onViewReady(view: V) = configureView(view)

}

/** The seat decor base under the name some decors extend. */
typealias DecorView<V> = BaseSpeakingDecorView<V>
