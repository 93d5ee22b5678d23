/*
 * Renders each LoadingItem as a fixed-height error placeholder. Creation inflates the empty-error
 * layout and sets its height to 350dp. Binding ignores the item's contents and always shows the
 * same empty image with the network-error text, so every LoadingItem looks the same.
 */
package game.rocket.rewardlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.ui.binding2.EmptyErrorBinding
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.game.rocket.viewmodel.LoadingItem
import app.ui.utils.dpToPx

class NetErrorAdapter : MultiTypeBinder<LoadingItem, BaseViewHolder<EmptyErrorBinding>>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<EmptyErrorBinding> {
        val binding = EmptyErrorBinding.inflate(inflater, parent, false)
        val holder = BaseViewHolder(binding)
        // The height is set once here, at creation, so recycled holders keep it without any work
        // in bind.
        binding.root.updateLayoutParams<ViewGroup.LayoutParams> {
            height = dpToPx(350)
        }
        return holder
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<EmptyErrorBinding>,
        item: LoadingItem
    ) {
        holder.binding.emptyView.run {
            showEmptyError(R.drawable.common_content_empty_ic, R.string.common_net_error)
            setImageSize(dpToPx(140))
        }
    }
}
