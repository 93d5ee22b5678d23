/*
 * Binds each family medal into a medal view row and forwards taps on it to the FamilyActionHandler
 * passed to the constructor.
 */
package family.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.family.data.FamilyMedal
import listener.FamilyActionHandler
import family.binding.FamilyMedalBinding

class FamilyMedalAdapter(private val listener: FamilyActionHandler) : MultiTypeBinder<FamilyMedal, BaseViewHolder<FamilyMedalBinding>>() {
  override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<FamilyMedalBinding> {
    return BaseViewHolder(FamilyMedalBinding.inflate(inflater, parent, false))
  }

  override fun onBindViewHolder(holder: BaseViewHolder<FamilyMedalBinding>, item: FamilyMedal) {
    holder.binding.medalView.setMedal(item)
    // The listener is reset on every bind so a recycled holder reports the medal it currently
    // shows, not an earlier one.
    holder.binding.medalView.setOnClickListener {
      onMedalClick(item, it)
    }
  }

  private fun onMedalClick(item: FamilyMedal, view: View) {
    listener.onFamilyMedalClick(item)
  }
}
