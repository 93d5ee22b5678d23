/*
 * Adds views to baseView on demand and keeps them in the order listed in layersDefine. Callers go
 * through safeAddView, which runs on the UI thread, rechecks the host and then calls getOrAddView.
 * getOrAddView returns a view already found under the id, or has viewFactory create one, assigns
 * the id and inserts it at the index from findInsertIndex. That index is taken from the nearest
 * defined layer already present. Failures are logged and reported through logAddViewError.
 */
package com.lanlatix.weparty.commonui.layout

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.lifecycle.LifecycleOwner
import app.ui.utils.postOnUiThread
import com.lanlatix.frame.ext.isUIValid
import com.lanlatix.frame.ext.isViewBindingValid
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.mvvm.view.ViewComponent

/**
 *  层级View创建管理器
 * @param baseView 需要再哪个布局上动态加载view
 * @param layersDefine 动态加载的layer的顺序
 * @param viewFactory 创建view的工厂
 */
class DynamicLayers<VG : ViewGroup, LP: ViewGroup.LayoutParams>(
    lifecycleOwner: LifecycleOwner,
    private val baseView: VG,
    private val layersDefine: IntArray,
    private val viewFactory: DynamicViewFactory<LP>
) : ViewComponent(lifecycleOwner) {

    /** 动态填充的id和创建顺序的比对表  */
    private val layerIndexMap = SparseIntArray()

    /**
     * Throws when isHostAttached() is false, so calling getOrAddView directly can throw. An id of
     * -1 skips the lookup, so a new view is always created.
     */
    private fun <T : View> findExistingView(@IdRes id: Int): T? {
        // 动态view依赖生命周期，当owner detach时，不应该再创建新的view
        if (!isHostAttached()) throw IllegalStateException("Current lifecycleOwner is invalid")
        if (id == -1) return null
        return baseView.findViewById(id)
    }

    /**
     * 安全的添加view，将操作放到主线程中
     */
    fun <V : View> safeAddView(
        @IdRes id: Int,
        onViewAdded: (V) -> Unit,
        addAfter: (V) -> Unit
    ) {
        // The host is checked inside the posted block, when it actually runs. Returning here
        // leaves both callbacks uncalled.
        baseView.postOnUiThread {
            if (!isHostAttached()) {
                AppLogger.logErrorText(TAG, "safeAddView return, for $lifecycleOwner is invalid")
                return@postOnUiThread
            }
            // Exceptions from the lookup, the factory, addView or onViewAdded all end here, so
            // addAfter is skipped. A failure in onViewAdded happens after the view has already
            // been added.
            try {
                addAfter(getOrAddView<V>(id) { onViewAdded(it) })
            } catch (e: Exception) {
                logAddViewError(id, "getViewInner", e)
                AppLogger.logError(TAG, "getViewInner fail, for ${e.message}", e)
            }
        }
    }

    /**
     * 获取当前Id应该处在的层级
     */
    fun getLayerIndex(@IdRes id: Int): Int {
        // The map is filled lazily on the first call. If an id appears twice in layersDefine, its
        // later position wins.
        if (layerIndexMap.size() == 0) {
            for ((index, value) in layersDefine.withIndex()) {
                layerIndexMap.put(value, index)
            }
        }
        return layerIndexMap.get(id, -1)
    }

    /**
     * An existing view with the id is returned as is, without calling onViewAdded. A new view gets
     * its id before it is inserted, so later lookups and findInsertIndex can see it.
     */
    @Throws(DynamicLayerLayoutParamsNotDefineError::class, DynamicLayerViewNotDefineError::class)
    fun <V : View> getOrAddView(@IdRes id: Int, onViewAdded: (V) -> Unit) : V {
        val existingView = findExistingView<V>(id)
        if (existingView != null) {
            return existingView
        }

        val context = baseView.context
        val view = viewFactory.createView<V>(id, context)
        view.id = id
        val index = findInsertIndex(id)
        // An index of -1 from findInsertIndex makes addView append the view as the last child.
        baseView.addView(view, index, viewFactory.createLayoutParams(id, context))
        onViewAdded(view)
        return view
    }

    fun logAddViewError(@IdRes id: Int, method: String, e: Exception) {
        val idName = runCatching { baseView.resources.getResourceName(id) }.getOrDefault(id.toString())
        val logInfo = "$method, id:$idName, baseView.isAttachedToWindow: ${baseView.isAttachedToWindow}, " +
                "baseView.parent: ${baseView.parent}, isValid: ${isHostAttached()}, " +
                "isAttached: ${isLifecycleObserved()}, isFinished: ${isActivityFinishing()}, " +
                "fragment.isUIValid: ${getHostFragment()?.isUIValid()}, " +
                "fragment.isViewBindingValid: ${getHostFragment()?.isViewBindingValid()}"
        AppLogger.logError(TAG, logInfo, e)
        DynamicLayerEvent(DynamicLayerEvent.Action.ADD_VIEW).apply {
            errorParam.put(e.message)
            messageParam.put(logInfo)
        }.reportNow()
    }

    /**
     * 查找插入的位置
     */
    fun findInsertIndex(@IdRes id: Int): Int {
        // Searches outward from the id's layer, checking one step lower and then one step higher
        // in each round. It stops at the first defined layer whose view exists in baseView.
        val currentLayerIndex = getLayerIndex(id)
        var forwardIndex = 1
        var backwardIndex = 1
        var previousIndex = -1
        var nextIndex = -1

        // Example: with layersDefine [A, B, C, D] and id C at index 2, round one checks B and then
        // D. If only D exists, at child index 3, nextIndex becomes 3 and C goes in front of D. An
        // id not in layersDefine has index -1, so only the upward side runs, starting at A.
        while (currentLayerIndex - forwardIndex >= 0 || currentLayerIndex + backwardIndex < layersDefine.size) {
            if (currentLayerIndex - forwardIndex >= 0) {
                val view: View? = baseView.findViewById(layersDefine[currentLayerIndex - forwardIndex])
                if (view != null) {
                    previousIndex = baseView.indexOfChild(view)
                    break
                }
                forwardIndex++
            }

            if (currentLayerIndex + backwardIndex < layersDefine.size) {
                val view: View? = baseView.findViewById(layersDefine[currentLayerIndex + backwardIndex])
                if (view != null) {
                    nextIndex = baseView.indexOfChild(view)
                    break
                }
                backwardIndex++
            }
        }

        // A lower neighbour takes priority and the view goes just after it. Otherwise the view
        // goes in front of the upper neighbour, and the result is -1 when no defined layer is
        // present.
        return if (previousIndex != -1) {
            previousIndex + 1
        } else if (nextIndex != -1) {
            nextIndex
        } else {
            -1
        }
    }

    companion object {
        private const val TAG: String = "tag_dynamic_layout"
    }

}
