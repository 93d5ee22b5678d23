/*
 * Renders MyRewardItem entries as fixed-width reward tiles. Creation inflates the reward layout
 * and sizes it once from the width given to the constructor, which defaults to the screen width.
 * Each bind only sets the image from the item's resource URL and the text from getCountDesc.
 * Because the size is set per holder at creation, a different width needs a new adapter rather
 * than a rebind.
 */
package game.rocket.rewardlist

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import databinding.RewardItemBinding as ItemSelectCountryBinding
import app.ui.utils.dpToPx
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.game.rocket.viewmodel.MyRewardItem

class RewardItemAdapter(private val width: Int = ScreenUtils.screenWidth()) :
    MultiTypeBinder<MyRewardItem, BaseViewHolder<ItemSelectCountryBinding>>() {
    override fun onBindViewHolder(
        holder: BaseViewHolder<ItemSelectCountryBinding>,
        item: MyRewardItem
    ) {
        holder.binding.ivReward.setImageURI(Uri.parse(item.data.rewardResourceUrl), true)
        holder.binding.tvReward.text = item.data.getCountDesc()
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemSelectCountryBinding> {
        val binding = ItemSelectCountryBinding.inflate(inflater, parent, false)
        val holder = BaseViewHolder(binding)
        binding.applyLayout()
        return holder
    }

    private fun ItemSelectCountryBinding.applyLayout() {
        // Each item takes 30% of the given width.
        root.layoutParams = root.layoutParams.apply {
            // The result is truncated by toInt, so a width of 1079 px gives 323.7 and then 323 px
            // per tile.
            width = (this@RewardItemAdapter.width * .3F).toInt()
        }
        // The 2dp padding on each side sits inside that width, so the content gets the tile width
        // minus 4dp.
        root.setPadding(dpToPx(2), 0, dpToPx(2), 0)
        tvReward.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // The reward text is sized to 58% of its constraint area, which takes effect only if
            // its width is match-constraint in the layout.
            matchConstraintPercentWidth = 0.58F
        }
    }
}
