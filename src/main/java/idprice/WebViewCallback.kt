/*
 * Binds a GoodIdPrice to a DiscountPriceBinding row: onCreateViewHolder inflates the row, and
 * onBindViewHolder fills it from the item and sends taps to the listener given at construction.
 */
package idprice

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding3.DiscountPriceBinding
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.store.data.GoodIdPrice
import com.lanlatix.weparty.store.R

/** A price of a special id in the buy sheet: its days, coins and discount; a tap picks it. */
class WebViewCallback(private val listener: ItemClickListener) : MultiTypeBinder<GoodIdPrice, BaseViewHolder<DiscountPriceBinding>>() {

    interface ItemClickListener {
        fun onItemClick(goodIdPrice: GoodIdPrice)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<DiscountPriceBinding> {
        return BaseViewHolder(DiscountPriceBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<DiscountPriceBinding>, item: GoodIdPrice) {
        val binding = holder.binding
        binding.duration.text = ResourceUtils.getString(com.lanlatix.weparty.R.string.commonui_days, item.days)
        binding.goldCoins.text = item.goldCoins.toString()
        // The condition is true only for an off above zero; with off at 0 the percent text is
        // still set to 0%.
        binding.offLayout.setVisibleIf(item.off > 0)
        binding.offPercent.text = "${item.off}%"
        binding.root.isSelected = item.selected
        // The listener is set again on each bind and captures this item, so a recycled row reports
        // the item it now shows; selection is read from item.selected and not changed here.
        binding.root.setOnClickListener { listener.onItemClick(item) }
    }
}
