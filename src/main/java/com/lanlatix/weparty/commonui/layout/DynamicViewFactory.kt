/*
 * Supplies DynamicLayers with a view and its layout params for an id. getOrAddView calls
 * createView and then createLayoutParams for each view it has to create.
 */
package com.lanlatix.weparty.commonui.layout

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes

interface DynamicViewFactory<LP : ViewGroup.LayoutParams> {

    /**
     * 根据viewId 和 上下文，创建相关view
     */
    @Throws(DynamicLayerViewNotDefineError::class)
    fun <V : View> createView(@IdRes id: Int, context: Context): V

    /**
     * 创建指定的LayoutParams
     */
    @Throws(DynamicLayerLayoutParamsNotDefineError::class)
    fun createLayoutParams(@IdRes id: Int, context: Context): LP

}
