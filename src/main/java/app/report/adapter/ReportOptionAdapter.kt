/*
 * Binds report option items into inflated rows for a multi-type list. Each bind sets the title, a
 * click handler that passes the item's type to the optional callback, and the selected or normal
 * colour and background.
 */
package app.report.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import report.ReportOptionItem
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import zalrirel.binding.ReportOptionBinding

class ReportOptionAdapter(
    private val itemClickListener: ((Int) -> Unit)? = null
) : MultiTypeBinder<ReportOptionItem, BaseViewHolder<ReportOptionBinding>>() {

    override fun onBindViewHolder(holder: BaseViewHolder<ReportOptionBinding>, item: ReportOptionItem) {
        // The handler is replaced on every bind, so a recycled row reports the item it now shows.
        // Without a callback, clicks do nothing.
        holder.binding.root.setOnClickListener {
            itemClickListener?.invoke(item.type)
        }
        holder.binding.optionText.setText(item.title)
        // Both branches set colour and background, so a recycled row never keeps the previous
        // item's styling.
        if (item.isSelected) {
            holder.binding.optionText.setTextColor(ResourceUtils.getColor(R.color.color_app_main))
            holder.binding.optionText.setBackgroundResource(com.lanlatix.weparty.zalrirel.R.drawable.bg_report_item_selected)
        } else {
            holder.binding.optionText.setTextColor(ResourceUtils.getColor(R.color.color_222222))
            holder.binding.optionText.setBackgroundResource(com.lanlatix.weparty.zalrirel.R.drawable.bg_report_item_normal)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<ReportOptionBinding> {
        // The row is inflated without being attached to parent.
        return BaseViewHolder(ReportOptionBinding.inflate(inflater, parent, false))
    }
}
