/*
 * A titled three-column grid of selectable mode items, each either text-only or text with an icon,
 * drawn through a multi-type adapter with one binder per item class. Both binders get lambdas that
 * read this view's getter and listener when they run, so setupMode can be called after init and
 * still applies at the next bind or click. The view keeps no selection of its own: the caller
 * updates its state in the click callback, then calls refresh so the highlight follows.
 */
package com.lanlatix.weparty.module.weldadex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.binding2.ChooseModeBinding
import app.ui.decor.GridSpacingDecoration
import app.ui.utils.dpToPx
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.frame.base.LazyUtils

class ChooseModeView<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding = ChooseModeBinding.inflate(LayoutInflater.from(context), this)

    private val adapter by LazyUtils.createLazy {
        MultiTypeAdapter()
    }

    // 显示当前选择的item：获取选择的对应的类型
    private var selectedTypeGetter: (() -> T?)? = null

    // 用户点击item的回调：点击的数据类型
    private var typeClickListener: ((selectedType: T) -> Unit)? = null

    init {
        // The cast only makes the raw class match the generic binder type; at runtime it is the
        // same class.
        adapter.register(ChooseModeItemTextDate::class.java as Class<ChooseModeItemTextDate<T>>, TextModeDelegate(
            currSelectType = { selectedTypeGetter?.invoke() },
            clickSelectType = { t -> typeClickListener?.invoke(t) })
        )

        adapter.register(ChooseModeItemIconDate::class.java as Class<ChooseModeItemIconDate<T>>, IconModeDelegate(
            currSelectType = { selectedTypeGetter?.invoke() },
            clickSelectType = { t -> typeClickListener?.invoke(t) }
        ))

        // The first argument, 3, should stay equal to the GridLayoutManager span count below so
        // spacing lines up with the columns.
        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(3, dpToPx(8), dpToPx(8), false)
        )
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
    }

    fun setupMode(
        title: String,
        currSelectType: () -> T?,
        clickSelectType: (selectedType: T) -> Unit
    ) {
        binding.titleText.text = title
        selectedTypeGetter = currSelectType
        typeClickListener = clickSelectType
    }

    fun refresh() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Replaces the whole list and rebinds every cell, with no item-level diffing.
     */
    fun setModeList(list: List<ModeItem<T>>) {
        adapter.setItems(list)
        adapter.notifyDataSetChanged()
    }

    /**
     * Sealed, so these two data classes are the only item kinds; type is the value compared
     * against the current selection.
     */
    sealed class ModeItem<T>(val type: T)

    data class ChooseModeItemTextDate<T>(val t: T, val title: String) : ModeItem<T>(t)

    data class ChooseModeItemIconDate<T>(val t: T, val title: String, val icon: Int) : ModeItem<T>(t)
}
