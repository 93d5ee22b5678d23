/*
 * Binds third-place rows of an UNO result by reusing UnoGameResultAdapter's rows. View holders
 * come from a private instance of that adapter, and each Rank3Result is copied into a Rank4Result,
 * carrying its result, playerInfo and friendStatus, so the holder's single renderResult path draws
 * it.
 */
package obvavik

import android.view.LayoutInflater
import android.view.ViewGroup
import app.game.result.PlayerActionListener
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.uno.data.Rank3Result
import com.lanlatix.weparty.uno.data.Rank4Result

/** The third place's row of an UNO result: drawn as the other places' rows ([UnoGameResultAdapter]). */
class Rank3ResultAdapter(listener: PlayerActionListener) : MultiTypeBinder<Rank3Result, UnoGameResultAdapter.GameResultViewHolder>() {
    private val rows = UnoGameResultAdapter(listener)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = rows.onCreateViewHolder(inflater, parent)

    override fun bind(holder: UnoGameResultAdapter.GameResultViewHolder, item: Rank3Result) =
        holder.renderResult(Rank4Result(item.result, item.playerInfo, item.friendStatus))
}
