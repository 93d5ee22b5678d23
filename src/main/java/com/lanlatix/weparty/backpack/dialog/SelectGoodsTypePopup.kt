/*
 * Shows a popup anchored to a view that lists goods types as icon tabs and reports the one the
 * user picks. show first calls setupLayout, which sets the spacing and then rebuilds the tabs
 * through addGoodsTypes, and only then builds the popup. Clicking a tab stores its type in
 * selectedType and dismisses the popup, and the dismiss callback hands selectedType to onSelect.
 */
package com.lanlatix.weparty.backpack.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.backpack.getTabIconRes
import app.backpack.getTabTitle
import app.backpack2.BackpackGoodsTabBinding
import app.backpack2.BackpackGoodsTypeBinding
import app.ui.utils.dpToPx
import com.lanlatix.frame.util.clickWithTrigger
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups

class SelectGoodsTypePopup(
    context: Context,
    private val listType: Int,
    private val backpackList: List<Int>,
    private val backpackUsingList: List<Int>,
    private val onSelect: ((Int?) -> Unit)? = null
) {
    private val binding = BackpackGoodsTypeBinding.inflate(LayoutInflater.from(context))
    private val itemBindings = mutableListOf<BackpackGoodsTabBinding>()
    /**
     * Stays null until a tab is clicked, so dismissing the popup any other way passes null to
     * onSelect.
     */
    private var selectedType: Int? = null
    /**
     * Assigned in show; a tab click dismisses through it, and that dismissal triggers onDismiss
     * and then onSelect.
     */
    private var popupWindow: QMUIPopup? = null

    fun setupLayout() {
        binding.goodsTypeList.apply {
            setChildHorizontalSpacing(4.dpToPx())
            setChildVerticalSpacing(16.dpToPx())
            setGravity(7)
        }
        addGoodsTypes()
    }

    fun addGoodsTypes() {
        // Clearing both the bindings and the views first lets each call to show rebuild the tabs
        // without duplicating them.
        itemBindings.clear()
        binding.goodsTypeList.removeAllViews()

        val inflater = LayoutInflater.from(binding.root.context)
        // A listType of 0 selects backpackList, and any other value selects backpackUsingList.
        val list = if (listType == 0) backpackList else backpackUsingList

        list.forEach { type ->
            val itemBinding = BackpackGoodsTabBinding.inflate(inflater, binding.root, false).apply {
                tabText.text = getTabTitle(type)
                tabImage.setImageResource(getTabIconRes(type))
            }
            binding.goodsTypeList.addView(itemBinding.root)
            itemBindings.add(itemBinding)

            itemBinding.root.clickWithTrigger {
                selectedType = type
                popupWindow?.dismiss()
            }
        }
    }

    fun show(anchorView: View) {
        setupLayout()

        popupWindow = QMUIPopups.popup(anchorView.context, -1)
            .preferredDirection(1)
            .view(binding.root)
            .edgeProtection(0)
            .offsetYIfBottom((-16).dpToPx())
            .arrow(false)
            .shadow(false)
            .borderWidth(0)
            .bgColor(0)
            .animStyle(4)
            .onDismiss {
                // Report the chosen type once the popup is dismissed
                onSelect?.invoke(selectedType)
            }
            .show(anchorView)
    }
}
