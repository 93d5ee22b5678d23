/*
 * Supplies the banner's game-entrance pages. Rocket entrances use their own layout, which shows
 * the rocket level and progress. Every other entrance uses a shared icon layout. getItemViewType
 * maps each entrance subtype to a GameEntranceType value. onCreateHolder only tells ROCKET apart
 * from all other types. bindViewHolder then dispatches on the holder's class.
 */
package game.entrance

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.game.entrance.GameEntrance
import app.game.entrance.GreedyProEntrance
import app.game.entrance.LuckyFruitEntrance
import app.game.entrance.LuckyProEntrance
import app.game.entrance.MoreEntrance
import app.game.entrance.RechargeEntrance
import app.game.entrance.RocketEntrance
import app.game.entrance.SlotEntrance
import databinding.GameIconEntranceBinding
import app.room.binding.GameRocketEntranceBinding
import banner.BannerAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.room.game.data.GameEntranceType

/**
 * 游戏入口 Banner 适配器
 */
class GameEntranceListAdapter(entranceList: List<GameEntrance>) : BannerAdapter<GameEntrance, RecyclerView.ViewHolder>(entranceList) {

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, data: GameEntrance, position: Int, size: Int) {
        if (holder is RocketViewHolder) {
            holder.bind(data)
        } else if (holder is IconViewHolder) {
            holder.bind(data)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than ROCKET, such as SLOT or MORE, gets the icon layout.
        return if (viewType == GameEntranceType.ROCKET.type) {
            val binding = GameRocketEntranceBinding.inflate(inflater, parent, false)
            RocketViewHolder(binding)
        } else {
            val binding = GameIconEntranceBinding.inflate(inflater, parent, false)
            IconViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so it compiles only while it covers every GameEntrance
        // subtype; a new subtype needs a branch here.
        return when (getItem(position)) {
            is LuckyFruitEntrance -> GameEntranceType.LUCKY_FRUIT.type
            is RocketEntrance -> GameEntranceType.ROCKET.type
            is SlotEntrance -> GameEntranceType.SLOT.type
            is GreedyProEntrance -> GameEntranceType.GREEDY_PRO.type
            is LuckyProEntrance -> GameEntranceType.LUCKY_PRO.type
            is RechargeEntrance -> GameEntranceType.RECHARGE.type
            is MoreEntrance -> GameEntranceType.MORE.type
        }
    }

    class IconViewHolder(binding: GameIconEntranceBinding) : BaseViewHolder<GameIconEntranceBinding>(binding) {

        fun bind(data: GameEntrance) {
            when (data) {
                is LuckyFruitEntrance, is SlotEntrance, is GreedyProEntrance, is LuckyProEntrance, is MoreEntrance, is RechargeEntrance -> {
                    binding.icon.setImageUrl(data.icon)
                    binding.badge.isVisible = false
                }
                is RocketEntrance -> {}
            }
        }
    }

    class RocketViewHolder(binding: GameRocketEntranceBinding) : BaseViewHolder<GameRocketEntranceBinding>(binding) {

        fun bind(data: GameEntrance) {
            // Data that is not a RocketEntrance leaves the view as it was.
            if (data is RocketEntrance) {
                binding.root.updateProgress(data.rocketLevel, data.progress)
            }
        }
    }
}
