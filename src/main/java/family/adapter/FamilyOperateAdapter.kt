/*
 * Renders family operation entries as titled rows whose text comes from each item's string
 * resource id, and passes row taps to the FamilyActionHandler.
 */
package family.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import listener.FamilyActionHandler
import family.binding.FamilyOperateBinding
import app.family.operate.OperateItem as FamilyJoinApplyItem

class FamilyOperateAdapter(private val listener: FamilyActionHandler) : MultiTypeBinder<FamilyJoinApplyItem, BaseViewHolder<FamilyOperateBinding>>() {
  override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<FamilyOperateBinding> {
    return BaseViewHolder(FamilyOperateBinding.inflate(inflater, parent, false))
  }

  override fun onBindViewHolder(holder: BaseViewHolder<FamilyOperateBinding>, item: FamilyJoinApplyItem) {
    holder.binding.title.setText(ResourceUtils.getString(item.textResId))
    holder.binding.root.setOnClickListener {
      onOperateClick(item, it)
    }
    // Only the row at adapter position 0 gets the rounded-top selector; setting a background in
    // both branches stops a recycled holder from keeping rounded corners after moving down, and
    // NO_POSITION (-1) falls to the plain selector.
    holder.binding.root.setBackgroundResource(if (holder.bindingAdapterPosition == 0) R.drawable.common_item_click_top_radius_12_selector else R.drawable.common_item_click_selector)
  }

  private fun onOperateClick(item: FamilyJoinApplyItem, view: View) {
    listener.onOperateItemClick(item)
  }
}
