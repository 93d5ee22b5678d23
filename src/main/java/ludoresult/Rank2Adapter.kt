/*
 * Binds the second-place item of a classic ludo result. Building and filling the row are both
 * handed to a private Rank4ResultAdapter that shares this binder's click listener, so second-place
 * rows look and react like the rows of later places.
 */
package ludoresult

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ludo.result.Rank4ResultAdapter
import app.ludo.result.ResultClickListener
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.ludo.data.Rank2Result
import com.lanlatix.weparty.ludo.data.Rank4Result

/** The second place's row of a classic ludo result: drawn as the other places' rows ([Rank4ResultAdapter]). */
class Rank2Adapter(listener: ResultClickListener) : MultiTypeBinder<Rank2Result, Rank4ResultAdapter.LudoResultViewHolder>() {
    /**
     * Each Rank2Adapter owns its own Rank4ResultAdapter, built with the same listener, and uses it
     * only to create view holders.
     */
    private val rows = Rank4ResultAdapter(listener)

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup) = rows.createViewHolder(inflater, parent)

    /**
     * On each bind, a fresh Rank4Result is built from the item's result, playerInfo and
     * friendStatus.
     */
    override fun bind(holder: Rank4ResultAdapter.LudoResultViewHolder, item: Rank2Result) =
        holder.bindResult(Rank4Result(item.result, item.playerInfo, item.friendStatus))
}
