/*
 * Shows friends as avatar images; tapping an avatar opens the user profile route with that
 * friend's uid passed as extra_uid.
 */
package family.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.utils.getBaseActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.family.data.FriendInfo
import family.binding.FamilyMiniFriendBinding

class FriendAdapter : MultiTypeBinder<FriendInfo, BaseViewHolder<FamilyMiniFriendBinding>>() {

  override fun onCreateViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
  ): BaseViewHolder<FamilyMiniFriendBinding> {
    val binding = FamilyMiniFriendBinding.inflate(inflater, parent, false)
    return BaseViewHolder(binding)
  }

  override fun onBindViewHolder(
    holder: BaseViewHolder<FamilyMiniFriendBinding>,
    item: FriendInfo
  ) {
    holder.binding.avatar.setImageUrl(item.url)
    // Re-registered on every bind so a recycled avatar opens the profile of the friend it now
    // shows.
    holder.binding.avatar.setOnClickListener {
      onFriendClick(item, it)
    }
  }

  private fun onFriendClick(item: FriendInfo, view: View) {
    // Navigation needs an activity; if none can be resolved from the view, the tap does nothing.
    view.getBaseActivity()?.let {
      Router.build(it, "/userProfile")
        .putExtra("extra_uid", item.uid)
        .navigate()
    }
  }
}
