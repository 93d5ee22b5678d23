/*
 * Renders each NoRewardItem as an empty view whose width is set once at creation to the
 * constructor's width, which defaults to the screen width. Binding does nothing, so every such
 * item looks identical and only takes up space.
 */
package game.rocket.rewardlist

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.EmptySizedBinding
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.game.rocket.viewmodel.NoRewardItem

class SizedItemAdapter(private val width: Int = ScreenUtils.screenWidth()) :
    MultiTypeBinder<NoRewardItem, BaseViewHolder<EmptySizedBinding>>() {
    override fun onBindViewHolder(
        holder: BaseViewHolder<EmptySizedBinding>,
        item: NoRewardItem
    ) {}

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<EmptySizedBinding> {
        val binding = EmptySizedBinding.inflate(inflater, parent, false)
        val holder = BaseViewHolder(binding)
        binding.applyLayout()
        return holder
    }

    private fun EmptySizedBinding.applyLayout() {
        // The modified params are assigned back to root so that the view picks up the new width.
        root.layoutParams = root.layoutParams.apply {
            width = this@SizedItemAdapter.width
        }
    }
}
