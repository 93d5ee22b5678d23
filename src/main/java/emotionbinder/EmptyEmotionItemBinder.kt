/*
 * Gives the empty emotion items a blank spacer cell; the adapter makes it through
 * onCreateViewHolder and binds nothing into it.
 */
package emotionbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.emotion.item.EmptyEmotionItem
import app.room.binding.MelsaLorEmotionSpaceBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder

/** An empty cell that fills a game room emotion page's first row. */
class EmptyEmotionItemBinder : MultiTypeBinder<EmptyEmotionItem, EmptyEmotionItemBinder.ViewHolder>() {

    inner class ViewHolder(binding: MelsaLorEmotionSpaceBinding) : BaseViewHolder<MelsaLorEmotionSpaceBinding>(binding)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        /**
         * False, since the list attaches the cell itself; inflating against parent still gives it
         * the parent's layout params.
         */
        return ViewHolder(MelsaLorEmotionSpaceBinding.inflate(inflater, parent, false))
    }

    /**
     * Left empty: the spacer shows no data, so a reused cell needs no reset.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: EmptyEmotionItem) {}
}
