/*
 * Binds PartyActivityItem entries into a multi-type RecyclerView as rows that show a topic and a
 * switch. Each bind sets the switch from item.checked and then installs a listener. When the user
 * toggles, the listener flips item.checked, redraws that row and reports the item's id and new
 * state through selectedCallBack.
 */
package party.activity.ui

import activitymodel.PartyActivityItem
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.commonui.widget.switchbutton.SwitchButton
import app.room.binding.PartyActivityItemBinding

class PartyActivitySwitchAdapter(
    val selectedCallBack: (Int, Boolean) -> Unit
) : MultiTypeBinder<PartyActivityItem, PartyActivitySwitchAdapter.PartyActivityViewHolder>() {

    override fun onBindViewHolder(holder: PartyActivityViewHolder, item: PartyActivityItem) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PartyActivityViewHolder {
        val binding = PartyActivityItemBinding.inflate(inflater, parent, false)
        return PartyActivityViewHolder(binding)
    }

    inner class PartyActivityViewHolder(binding: PartyActivityItemBinding) :
        BaseViewHolder<PartyActivityItemBinding>(binding) {

        fun bind(data: PartyActivityItem) {

            binding.tvTopic.text = data.topic
            binding.switchButton.apply {
                setChecked(data.checked)
                // Assigning the listener again on every bind means a recycled holder reports only
                // for the item it shows now.
                checkChangedListener = (object : SwitchButton.CheckChangedListener {
                    override fun onCheckChanged(isChecked: Boolean, isOperateTriggered: Boolean) {
                        // Only react to changes made by the user, not to programmatic updates
                        if (isOperateTriggered) {
                            data.checked = !data.checked
                            // Redrawing runs bind again, which reapplies setChecked from the
                            // flipped flag and installs a fresh listener.
                            adapter.notifyItemChanged(layoutPosition)
                            selectedCallBack.invoke(data.id, data.checked)
                        }
                    }
                })
            }
        }
    }
}
