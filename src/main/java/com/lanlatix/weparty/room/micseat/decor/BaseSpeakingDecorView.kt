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

    companion object

    /**
     * This is open so subclasses can override it to react to changes.
     */
    open var isSpeaking: Boolean = false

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

}
