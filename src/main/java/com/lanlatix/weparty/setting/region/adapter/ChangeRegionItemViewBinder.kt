package com.lanlatix.weparty.setting.region.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.setting.binding.ItemSettingChangeRegionBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import model.ChangeRegionItem

/**
 * A region row: the user's own region is marked; another region offers "change" while the user has
 * changes left, and tapping it asks the [Listener] to change to it.
 */
class ChangeRegionItemViewBinder(private val listener: Listener?) :
    MultiTypeBinder<ChangeRegionItem, BaseViewHolder<ItemSettingChangeRegionBinding>>() {

    interface Listener {
        fun onChangeRegionClick(region: String)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BaseViewHolder(ItemSettingChangeRegionBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<ItemSettingChangeRegionBinding>, item: ChangeRegionItem) {
        val info = item.regionUserInfo
        val canChange = !info.current && item.changedNum < item.totalNum
        with(holder.binding) {
            tvRegion.text = info.region
            ivCurRegion.isVisible = info.current
            clChangeBtn.isVisible = canChange
            clChangeBtn.setOnClickListener { listener?.onChangeRegionClick(info.region) }
        }
    }
}
