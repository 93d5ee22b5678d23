/*
 * Shows a vertical list of ChoiceItemModel rows as a single- or multi-choice picker. Construction
 * reads choice_type and item_type from XML and registers a ResourceUtil binder that reports row
 * clicks by item id. Clicks flip isChecked on the shared models, redraw the list and push the
 * checked models to onCheckChangeListener, and getCheckedItemIdList reads the same flags.
 */
package com.lanlatix.weparty.commonui.widget.choicelist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.CommonChoiceListBinding
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter

class CommonChoiceListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

     var onCheckChangeListener: DecorApi? = null
    private val binding = CommonChoiceListBinding.inflate(LayoutInflater.from(context), this)

    private var choiceModels = arrayListOf<ChoiceItemModel>()
    private var choiceType = 0
    private var itemType = 0
    /**
     * When choiceType is 1 the clicked row is toggled; otherwise the list behaves as a radio
     * group. Example: with ids 1, 2 and 3 and row 2 checked, clicking 3 leaves only 3 checked, and
     * clicking 3 again changes nothing and sends no callback.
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
        // This must run before setupRecycler, which passes itemType into the binder.
        readAttributes(context, attrs)
        setupRecycler()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonChoiceListView)
            // An absent attribute reads as 0, and any nonzero value maps to 1.
            choiceType = choiceTypeOf(typedArray.getInt(R.styleable.CommonChoiceListView_choice_type, 0))
            itemType = itemTypeOf(typedArray.getInt(R.styleable.CommonChoiceListView_item_type, 0))
            typedArray.recycle()
        }
    }

    private fun setupRecycler() {
        choiceAdapter = MultiTypeAdapter()
        choiceAdapter.register(ChoiceItemModel::class.java, ResourceUtil(onItemClick,itemType))
        binding.recyclerView.apply {
            adapter = choiceAdapter
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
        }
    }

    private fun notifyCheckChanged() {
        // Holds the checked models in list order; an empty list is still sent when none is
        // checked.
        val result = choiceModels.mapNotNull { if (it.isChecked) it else null }
        onCheckChangeListener?.onCheckChanged(result)
    }

    fun getCheckedItemIdList(): ArrayList<Int> {
        return choiceModels.mapNotNullTo(ArrayList()) { if (it.isChecked) it.id else null }
    }

    fun choiceTypeOf(choiceType:Int):Int{
        return when(choiceType){
            0 -> 0
            else -> 1
        }
    }

    fun itemTypeOf(choiceType:Int):Int{
        return when(choiceType){
            0 -> 0
            else -> 1
        }
    }

    private lateinit var choiceAdapter: MultiTypeAdapter

    fun setChoiceModelList(list:ArrayList<ChoiceItemModel>) {
        // The caller's list object itself is kept, so clicks mutate the caller's models, and no
        // check callback fires here.
        choiceModels = list
        choiceAdapter.setItems(choiceModels)
        choiceAdapter.notifyDataSetChanged()
    }
}
