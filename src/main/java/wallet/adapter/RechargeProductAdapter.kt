/*
 * Binds one recharge product tile with its coin image, coin count, price, an optional bonus count
 * and a corner badge. Tapping the price forwards the product to the RechargeListener given to the
 * constructor. Every view is set in both branches of each check, so a recycled holder does not
 * keep the previous product's values.
 */
package wallet.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import databinding.ItemRechargeProductBinding
import app.order.history.RechargeListItemData as RechargeListItem
import app.payment.model.ProductInfo
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import util.currencySymbol
import util.formatCount
import util.formatPrice
import java.util.Locale

class RechargeProductAdapter(
    private val rechargeListener: RechargeListener
) : MultiTypeBinder<RechargeListItem, BaseViewHolder<ItemRechargeProductBinding>>() {
    companion object

    interface RechargeListener {
        fun onRechargeClick(productInfo: ProductInfo)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: BaseViewHolder<ItemRechargeProductBinding>,
        item: RechargeListItem
    ) {
        val productInfo = item.productInfo
        holder.binding.ivRecharge.setImageUrl(productInfo.coinUrl)
        holder.binding.tvCoin.text = productInfo.coin.formatCount()
        // Cents are divided by 100, so 499 becomes 4.99 before formatPrice. When currencySymbol
        // returns null, the raw currency code is shown after the amount.
        holder.binding.tvPrice.text = "%s %s".format(
            Locale.ENGLISH,
            (productInfo.priceAmountCents.toFloat() / 100).formatPrice(),
            productInfo.priceCurrencyCode.currencySymbol() ?: productInfo.priceCurrencyCode
        )
        // Only the price view is clickable. The listener is replaced on each bind, so the captured
        // productInfo always matches the current item.
        holder.binding.tvPrice.setOnClickListener {
            rechargeListener.onRechargeClick(productInfo)
        }

        val chargeReward = productInfo.chargeReward
        // A null or zero reward hides the bonus and clears its text; a reward of 100 shows "+"
        // followed by the formatted count.
        if (chargeReward != null && chargeReward > 0) {
            holder.binding.tvPromotionAddCount.setVisible()
            holder.binding.tvPromotionAddCount.text = "+" + (productInfo.chargeReward.formatCount())
        } else {
            holder.binding.tvPromotionAddCount.setInvisible()
            holder.binding.tvPromotionAddCount.text = ""
        }

        // The badge is shown only while isCornerMarkActive is true.
        if (productInfo.isCornerMarkActive) {
            holder.binding.tvFirstCharge.setVisible()
        } else {
            holder.binding.tvFirstCharge.setInvisible()
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemRechargeProductBinding> {
        return BaseViewHolder(ItemRechargeProductBinding.inflate(inflater, parent, false))
    }
}
