/*
 * Binds a HelpTimeItemData row into a layout with a single time text view. The view holder
 * inflates its binding without attaching it to the parent and leaves that to the RecyclerView.
 * Each bind formats the item's millisecond value with TimeUtils.formatDate and shows the result.
 */
package app.help

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import zalrirel.binding.ItemHelpTimeBinding

class HelpTimeItemViewBinder :
    MultiTypeBinder<HelpTimeItemData, BaseViewHolder<ItemHelpTimeBinding>>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemHelpTimeBinding> {
        return BaseViewHolder(ItemHelpTimeBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<ItemHelpTimeBinding>,
        item: HelpTimeItemData
    ) {
        // The item stores days since the epoch, so convert to millis before formatting the date.
        holder.binding.tvTime.text = TimeUtils.formatDate(item.getDurationMillis())
    }
}
