/*
 * Builds the child views of a FastFlowLayout from a list. attachLayout sets the target and setData
 * replaces the list. build clears the layout, creates and adds one view per item, may append an
 * expand/collapse toggle, and then refreshes the layout. build must run after attachLayout, and
 * again after setData, since neither of those redraws anything.
 */
package com.lanlatix.weparty.commonui.text

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes

/**
 * items：数据源
 * onCreateItem：Item创建器
 * itemBinder：Item点击回调
 * expandLayoutRes：展开View的资源id
 * expandViewFactory：展开View创建器
 * expandInterceptor：展开状态改变拦截器
 */
open class FastFlowAdapter<Data> @JvmOverloads constructor(
    private var items: List<Data>? = null,
    private var onCreateItem: (LayoutInflater, FastFlowLayout, Data, Int) -> View,
    private var itemBinder: ((View, Data, Int) -> Unit)? = null,
    private val expandLayoutRes: Int? = null,          // 展开View的资源id
    private val expandViewFactory: ((LayoutInflater, FastFlowLayout) -> View)? = null,
    private val expandInterceptor: ((View, Boolean) -> Boolean)? = null
) {
    private var layout: FastFlowLayout? = null

    /**
     * Inflates layoutRes without attaching it to the parent, then lets convert fill the view for
     * its item and position.
     */
    constructor(
        @LayoutRes layoutRes: Int,
        items: List<Data>? = null,
        convert: (View, Data, Int) -> Unit,
        itemBinder: ((View, Data, Int) -> Unit)? = null,
        expandLayoutRes: Int? = null,
        expandViewFactory: ((LayoutInflater, FastFlowLayout) -> View)? = null,
        expandInterceptor: ((View, Boolean) -> Boolean)? = null
    ) : this(items,
        onCreateItem = { layoutInflater, parent, item, position ->
            layoutInflater.inflate(layoutRes, parent, false).apply {
                convert(this, item, position)
            }
        },
        itemBinder = itemBinder,
        expandLayoutRes = expandLayoutRes,
        expandViewFactory = expandViewFactory,
        expandInterceptor = expandInterceptor
    )

    fun attachLayout(layout: FastFlowLayout?) {
        this.layout = layout
    }

    fun build() {
        val fastFlowLayout = layout ?: return
        // Refresh is held off while the views are replaced, and refreshViews at the end lays them
        // out once.
        fastFlowLayout.setRefreshView(refresh = false)
        fastFlowLayout.removeAllViews()
        val inflater = LayoutInflater.from(fastFlowLayout.context)
        items?.forEachIndexed { index, data ->
            val layout = onCreateItem(inflater, fastFlowLayout, data, index)
            // A click passes back the item view, its data and its index.
            if (itemBinder != null) layout.setOnClickListener { itemBinder?.invoke(layout, data, index) }
            fastFlowLayout.addItemView(layout)
        }

        //判断展开的行数和折叠行数
        if ((expandLayoutRes != null || expandViewFactory != null) &&
            fastFlowLayout.shrinkRows != Integer.MAX_VALUE &&
            fastFlowLayout.expandRows > fastFlowLayout.shrinkRows
        ) {
            //构建展开View，添加到布局
            val expandView = expandViewFactory?.invoke(inflater, fastFlowLayout) ?: inflater.inflate(expandLayoutRes!!, fastFlowLayout, false)
            expandView.tag = "EXPAND_VIEW_TAG"
            expandView.setOnClickListener {
                val targetExpand = !fastFlowLayout.isExpanded()
                // An interceptor that returns true vetoes the toggle, leaving both the selected
                // state and the layout unchanged.
                val needIntercept = expandInterceptor != null && expandInterceptor.invoke(expandView, targetExpand)
                if (needIntercept) return@setOnClickListener
                expandView.isSelected = targetExpand
                fastFlowLayout.setExpand(targetExpand)
            }
            fastFlowLayout.addItemView(expandView)
            // The interceptor is called once with false right after the view is added, and its
            // result is ignored, so it sees the initial collapsed state.
            expandInterceptor?.invoke(expandView, false)
        }
        fastFlowLayout.refreshViews()
    }

    fun setData(items: List<Data>?) {
        this.items = items
    }
}
