/*
 * Shows ChoiceModel items in a three-column vertical grid as a single- or multi-choice picker.
 * Only choice_type is read from XML, before the adapter is built with a BaseViewModel binder that
 * receives the click handler. Clicks change isChecked on the shared models, redraw the grid and
 * send the checked models to the listener registered through setOnCheckChangeListener, and
 * getCheckedItemIdList reads the same flags.
 */
package com.lanlatix.weparty.commonui.widget.choicelist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import databinding.CommonChoiceListBinding
import app.ui.decor.GridSpacingDecoration
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter

class CommonImageChoiceListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = CommonChoiceListBinding.inflate(LayoutInflater.from(context), this)
    private var choiceModels = arrayListOf<ChoiceModel>()
    private var choiceType = 0
    private lateinit var choiceAdapter: MultiTypeAdapter

    private var onCheckChangeListener:OnCheckChangeListener? = null

    fun setOnCheckChangeListener(listener: OnCheckChangeListener?) {
        onCheckChangeListener = listener
    }

    /**
     * Finds the clicked model by id. In multi-choice mode (choiceType 1) the model is toggled.
     * Otherwise the clicked model becomes the only checked one, and clicking an already checked
     * model does nothing, so a tap cannot clear the single selection.
     */
    private val onItemClick: (Int) -> Unit = { itemId ->
        val model = choiceModels.firstOrNull { it.id == itemId }
        if (model != null) {
            val isChecked = model.isChecked
            if (choiceType == 1) {
                model.isChecked = !isChecked
                choiceAdapter.notifyDataSetChanged()
                notifyCheckChanged()
            } else {
                if (!model.isChecked) {
                    choiceModels.forEach {
                        it.isChecked = it.id == itemId
                    }
                    choiceAdapter.notifyDataSetChanged()
                    notifyCheckChanged()
                }
            }
        }
    }

    init {
        readAttributes(context, attrs)
        setupRecycler()
    }

    /**
     * Stores the caller's list by reference and rebinds every cell, and the listener is not told
     * about flags already set in the list.
     */
    fun setChoiceModelList(list: ArrayList<ChoiceModel>) {
        choiceModels = list
        choiceAdapter.setItems(choiceModels)
        choiceAdapter.notifyDataSetChanged()
    }

    private fun setupRecycler() {
        choiceAdapter = MultiTypeAdapter()
        choiceAdapter.register(ChoiceModel::class.java, BaseViewModel(onItemClick))
        binding.recyclerView.apply {
            adapter = choiceAdapter
            layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL,false)
            // The span count matches the three-column layout manager, and both spacing values are
            // 5dp converted to pixels.
            addItemDecoration(GridSpacingDecoration(3,ScreenUtils.dp2px(5f),ScreenUtils.dp2px(5f),includeEdge = false))
        }
    }

    private fun notifyCheckChanged() {
        val result = choiceModels.mapNotNull { if (it.isChecked) it else null }
        onCheckChangeListener?.onCheckChanged(result)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonImageChoiceListView)
            // A missing attribute gives 0 (single choice), and any other value gives 1.
            choiceType = choiceTypeOf(typedArray.getInt(R.styleable.CommonImageChoiceListView_choice_type, 0))
            typedArray.recycle()
        }
    }

    private fun choiceTypeOf(choiceType:Int):Int{
        return when(choiceType){
            0 -> 0
            else -> 1
        }
    }

    fun getCheckedItemIdList(): ArrayList<Int> {
        return choiceModels.mapNotNullTo(ArrayList()) { if (it.isChecked) it.id else null }
    }
}
