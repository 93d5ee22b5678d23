/*
 * Binds the expand/collapse toggle row in the activity list. Its selected state follows the item's
 * isExpand flag, and a tap only calls clickExpand, so whatever owns the list must change the items
 * and rebind for the toggle to update.
 */
package activity.list.items

import activities.item.ActivitiesExpandItemData as ActivitiesExpandItem
import app.party.ui.ActivitiesExpandBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder

class ExpandItemBinder(private val clickExpand: () -> Unit) :
    MultiTypeBinder<ActivitiesExpandItem, BaseViewHolder<ActivitiesExpandBinding>>() {
    override fun onBindViewHolder(
        holder: BaseViewHolder<ActivitiesExpandBinding>,
        item: ActivitiesExpandItem
    ) {
        // The selected state lets the text view's own styling show expanded versus collapsed, and
        // it is reset on each bind for recycled rows.
        holder.binding.textView.isSelected = item.isExpand
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ActivitiesExpandBinding> {
        val holder = BaseViewHolder(ActivitiesExpandBinding.inflate(inflater, parent, false))
        // The listener is set once at creation because the callback takes no item or position, so
        // one holder can serve any bind.
        holder.binding.root.setOnClickListener {
            clickExpand.invoke()
        }
        return holder
    }

}
