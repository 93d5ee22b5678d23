/*
 * Binds one diamond income-history row: the amount's sign comes from the record type, then either
 * a text note or a gift block is shown, followed by the balance change and an optional reason. Two
 * separate checks can each hide the whole row while binding still fills in the remaining views.
 * The view holder does all the work, and the binder only inflates and delegates.
 */
package wallet.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lanlatix.frame.aab.util.getString
import com.lanlatix.frame.util.formatTime
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.wallet.data.Currency
import com.lanlatix.weparty.module.wallet.data.DiamondRecordType
import com.lanlatix.weparty.wallet.R
import databinding.ItemDiamondRecordBinding
import app.order.history.IncomeHistoryListItemData as IncomeHistoryItem
import util.showBalance

class DiamondRecordAdapter : MultiTypeBinder<IncomeHistoryItem, DiamondRecordAdapter.DiamondRecordViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DiamondRecordViewHolder {
        return DiamondRecordViewHolder(ItemDiamondRecordBinding.inflate(inflater, parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DiamondRecordViewHolder, item: IncomeHistoryItem) {
        holder.bindRecord(item)
    }

    /**
     * The holder starts each bind by setting the root to visible, so hiding a row never carries
     * over to the next item bound to the same recycled holder.
     */
    inner class DiamondRecordViewHolder(binding: ItemDiamondRecordBinding) : BaseViewHolder<ItemDiamondRecordBinding>(binding) {
        @SuppressLint("SetTextI18n")
        fun bindRecord(item: IncomeHistoryItem) {
            // A recycled holder may still be hidden from a previous item
            binding.root.visibility = View.VISIBLE
            binding.tvTime.text = item.diamondRecordInfo.ts.formatTime()
            val recordType = item.diamondRecordInfo.type
            // An amount of 50 shows as "-50" for Reduce and "+50" for ADD; any other type hides
            // the row but does not return early.
            if (recordType == DiamondRecordType.Reduce.value) {
                binding.tvAmount.text = "-${item.diamondRecordInfo.amount}"
            } else if (recordType == DiamondRecordType.ADD.value) {
                binding.tvAmount.text = "+${item.diamondRecordInfo.amount}"
            } else {
                binding.root.visibility = View.GONE
            }
            // A non-zero source with a non-empty description takes precedence and shows the note.
            // Otherwise an ADD record shows gift details, and any other record, such as a Reduce
            // without a note, is hidden.
            if (item.diamondRecordInfo.source != 0L && item.diamondRecordInfo.sourceDesc.isNotEmpty()) {
                showGiftNote(item.diamondRecordInfo.sourceDesc)
            } else if (recordType == DiamondRecordType.ADD.value) {
                // 显示礼物信息
                bindGiftInfo(item)
            } else {
                binding.root.visibility = View.GONE
            }
            // The post-change amount is passed first and the prior amount second, the same order
            // GameCoinsRecordAdapter uses.
            binding.tvBalance.showBalance(
                item.diamondRecordInfo.diamondTo, item.diamondRecordInfo.diamondFrom, Currency.Diamond
            )
            if (item.diamondRecordInfo.reason.isNullOrEmpty()) {
                binding.layoutReason.isVisible = false
            } else {
                binding.layoutReason.isVisible = true
                // The `!!` cannot fail here because the branch above already handled a null or
                // empty reason.
                binding.tvReason.text = R.string.wallet_reason.getString(item.diamondRecordInfo.reason!!)
            }
        }

        /**
         * The note and the gift block are exclusive; this method and bindGiftInfo each set both
         * visibilities, so a recycled row never shows both.
         */
        fun showGiftNote(note: String) {
            binding.tvNote.visibility = View.VISIBLE
            binding.layoutGift.visibility = View.GONE
            binding.tvNote.text = note
        }

        @SuppressLint("SetTextI18n")
        fun bindGiftInfo(item: IncomeHistoryItem) {
            binding.tvNote.visibility = View.GONE
            binding.layoutGift.visibility = View.VISIBLE
            binding.ivGift.setImageUrl(item.giftIcon)
            // A gift count of 3 renders as "x3".
            binding.tvGiftCount.text = "x${item.diamondRecordInfo.giftCount}"
            // senderInfo is nullable, so a null URL can reach setImageUrl.
            binding.ivSenderAvatar.setImageUrl(item.senderInfo?.url)
        }
    }
}
