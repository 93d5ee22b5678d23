/*
 * Renders each RewardTitleItem as a single title text. Creation wraps the inflated layout in a
 * TitleHolder, and each bind passes the item to bindTitle, which shows or hides the title.
 */
package game.rocket.rewardlist

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.CustomerServiceBinding
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.game.rocket.viewmodel.RewardTitleItem

class TitleAdapter : MultiTypeBinder<RewardTitleItem, TitleAdapter.TitleHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): TitleHolder {
        val binding = CustomerServiceBinding.inflate(inflater, parent, false)
        return TitleHolder(binding)
    }

    override fun onBindViewHolder(
        holder: TitleHolder,
        item: RewardTitleItem
    ) {
        holder.bindTitle(item)
    }

    inner class TitleHolder(binding: CustomerServiceBinding) :
        BaseViewHolder<CustomerServiceBinding>(binding) {
        fun bindTitle(data: RewardTitleItem) {
            // A null title and an empty title both hide the text view. The other branch has to
            // call setVisible, because a recycled holder may have been hidden by an earlier row.
            if (data.title.isNullOrEmpty()) {
                binding.tvTitle.setGone()
            } else {
                binding.tvTitle.setVisible()
                binding.tvTitle.text = data.title
            }
        }
    }
}
