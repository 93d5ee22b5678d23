/*
 * Binds each MelsaLorCenterEntrance to a row that shows the icon and title for its type, and sends
 * clicks and long clicks to the listener with the entrance's game and type. bind records the row's
 * game on the holder. While the row is attached to the window, it observes that game's LiveData
 * from gameLifecycles under the shared lifecycleOwner, and each GameInfo redraws the download
 * view. Detaching removes the observer. The observer instance is kept in disposable, so attach and
 * detach act on the same object. Observation starts only if bind has set game before the row is
 * attached.
 */
package game.entrance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import gamedata.GameInfo
import app.room.binding.GameCenterEntranceRoomBinding
import app.room.playcenter.MelsaLorCenterEntrance
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.room.playcenter.util.RoomPlayCenterResources
import java.util.HashMap

class GameEntranceAdapter(
    private val listener: MelsaLorClickListener,
    private val gameLifecycles: HashMap<Game, LiveData<GameInfo>>,
    private val lifecycleOwner: LifecycleOwner,
) : MultiTypeBinder<MelsaLorCenterEntrance, GameEntranceAdapter.GameViewHolder>() {

    companion object {
        /**
         * The view argument is unused; only the entrance's game and type reach the listener.
         */
        private fun onItemClick(adapter: GameEntranceAdapter, entrance: MelsaLorCenterEntrance, view: View) {
            adapter.listener.onMelsaLorClick(entrance.game, entrance.type)
        }

        private fun GameViewHolder.bindGameResult(game: Game, info: GameInfo) {
            binding.vDownload.bindDownloadState(info, game)
        }
    }

    override fun onViewAttachedToWindow(holder: GameViewHolder) {
        super.onViewAttachedToWindow(holder)
        // 当 ItemView 显示到屏幕当中，我们需要开始监听游戏的数据变化
        val game = holder.game ?: return
        // A game with no entry in the map is never observed, so its download view keeps whatever
        // it last showed.
        val d = gameLifecycles[game] ?: return
        // An existing observer is reused, and LiveData ignores a second observe of the same
        // observer with the same owner, so a repeated attach adds no duplicate.
        val observer = holder.disposable ?: Observer<GameInfo> { holder.bindGameResult(game, it) }.also {
            holder.disposable = it
        }
        d.observe(lifecycleOwner, observer)
    }

    override fun onViewDetachedFromWindow(holder: GameViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // 当 ItemView 脱离屏幕显示之后，需要停止监听数据变化
        val game = holder.game ?: return
        val d = gameLifecycles[game]
        holder.disposable?.let { d?.removeObserver(it) }
        holder.disposable = null
        // game stays set: a holder reattached from the cache without a new bind observes it again.
    }


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): GameViewHolder {
        val binding = GameCenterEntranceRoomBinding.inflate(inflater, parent, false)
        return GameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameViewHolder, item: MelsaLorCenterEntrance) {
        holder.bind(item)
    }

    inner class GameViewHolder(binding: GameCenterEntranceRoomBinding) : BaseViewHolder<GameCenterEntranceRoomBinding>(binding) {
        var game: Game? = null
        /**
         * Holds the observer only between attach and detach; it is null otherwise.
         */
        var disposable: Observer<GameInfo>? = null

        fun bind(data: MelsaLorCenterEntrance) {
            this.game = data.game
            binding.apply {
                ivEntrance.setImageResource(RoomPlayCenterResources.getIconRes(data.type))
                tvEntrance.text = ResourceUtils.getString(RoomPlayCenterResources.getTitleRes(data.type))
                root.setOnClickListener { onItemClick(this@GameEntranceAdapter, data, it) }
                root.setOnLongClickListener { listener.onMelsaLorLongClick(data.game, data.type); true }
            }
        }
    }
}
