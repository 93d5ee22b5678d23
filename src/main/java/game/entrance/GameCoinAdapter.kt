/*
 * Binds a title row item to a layout showing its title and, when present, a coin count. The coin
 * icon and coin text are wired to one shared listener when each holder is created, so rebinding a
 * recycled holder never adds listeners. Each bind then sets the title and either hides both coin
 * views or shows them with a shortened count.
 */
package game.entrance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.room.binding.GameTitleBinding
import app.room.playcenter.GamePanelMelsaLorTitle
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import kotlin.math.floor

class GameCoinAdapter(
    private val gameCoinClick: () -> Unit
) : MultiTypeBinder<GamePanelMelsaLorTitle, BaseViewHolder<GameTitleBinding>>() {

    /**
     * One listener instance is shared by every holder this adapter creates, and it only forwards
     * to the constructor callback.
     */
    private val clickListener = View.OnClickListener {
        gameCoinClick()
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<GameTitleBinding> {
        val binding = BaseViewHolder(GameTitleBinding.inflate(inflater, parent, false))
        binding.binding.ivCoin.setOnClickListener(clickListener)
        binding.binding.tvCoin.setOnClickListener(clickListener)
        return binding
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<GameTitleBinding>,
        item: GamePanelMelsaLorTitle
    ) {
        holder.binding.tvTitle.text = item.title
        // Recycled holders keep the previous item's text, so the null case must hide both views
        // instead of leaving a stale count visible.
        if (item.coin == null) {
            holder.binding.ivCoin.setInvisible()
            holder.binding.tvCoin.setInvisible()
        } else {
            holder.binding.ivCoin.setVisible()
            holder.binding.tvCoin.setVisible()
            holder.binding.tvCoin.text = formatCount(item.coin!!)
        }
    }

    // Shortens large counts to one decimal place (rounded down) with an M or K suffix.
    private fun formatCount(count: Long): String {
        return when {
            // Example: 1,560,000 gives 15.6, floored to 15, then 1.5, shown as "1.5M"; 999,999
            // gives "999.9K". String.format uses the default locale, so the decimal separator can
            // differ by device.
            count >= 1_000_000 -> String.format("%.1fM", floor(count / 1_000_000.0 * 10) / 10)
            count >= 1_000 -> String.format("%.1fK", floor(count / 1_000.0 * 10) / 10)
            else -> count.toString()
        }
    }
}
