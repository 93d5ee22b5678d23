package ludoresult

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ludo.result.LudoResultAdapter2
import app.ludo.result.ResultClickListener
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.ludo.data.Rank2Result
import com.lanlatix.weparty.ludo.data.Rank4Result

/** The second place's row of a classic ludo result: drawn as the other places' rows ([LudoResultAdapter2]). */
class Rank2Adapter(listener: ResultClickListener) : MultiTypeBinder<Rank2Result, LudoResultAdapter2.LudoResultViewHolder>() {
    private val rows = LudoResultAdapter2(listener)

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup) = rows.createViewHolder(inflater, parent)

    override fun bind(holder: LudoResultAdapter2.LudoResultViewHolder, item: Rank2Result) =
        holder.bindResult(Rank4Result(item.result, item.playerInfo, item.friendStatus))
}
