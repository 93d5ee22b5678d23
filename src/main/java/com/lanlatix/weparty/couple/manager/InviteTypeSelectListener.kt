/*
 * Makes the adapter's list single-select. Picking a type selects the items that match it, clears
 * any other item that was selected, and refreshes only the rows whose state changed.
 */
package com.lanlatix.weparty.couple.manager

import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.couple.data.CoupleTypeData
import couple.listener.CoupleInfoListener

class InviteTypeSelectListener(private val adapter: MultiTypeListAdapter<CoupleTypeData>): CoupleInfoListener {
    override fun onCoupleInfo(item: CoupleTypeData) {
        // Picking an item that is already selected does nothing, so no rows are refreshed.
        if (item.isSelected) return
        // 只保留一个选中项，记录状态变化的位置
        val list = mutableListOf<Int>()
        adapter.items.forEachIndexed { index, typeData ->
            (typeData as? CoupleTypeData)?.let {
                if (it.coupleType == item.coupleType) {
                    it.setSelected(true)
                    list.add(index)
                } else {
                    if (it.isSelected) {
                        it.setSelected(false)
                        list.add(index)
                    }
                }
            }
        }
        list.forEach { adapter.notifyItemChanged(it) }
    }
}
