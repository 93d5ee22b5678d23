/*
 * Binds the header of the profile gift wall, which either shows an empty-state block or hides it.
 * onBindViewHolder toggles clEmpty from item.showEmpty and sets the root's bottom padding to
 * match, so the header reserves extra space only while the empty state is visible.
 */
package com.lanlatix.weparty.profile.userprofile.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.photo.ProfileGiftWallTopData
import app.profile.binding.GiftWallTopBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.profile.R

internal class ProfileGiftWallViewBinder :
  MultiTypeBinder<ProfileGiftWallTopData, BaseViewHolder<GiftWallTopBinding>>() {

  override fun onCreateViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
  ): BaseViewHolder<GiftWallTopBinding> {
    val binding = GiftWallTopBinding.inflate(inflater, parent, false)
    return BaseViewHolder(binding)
  }

  override fun onBindViewHolder(
    holder: BaseViewHolder<GiftWallTopBinding>,
    item: ProfileGiftWallTopData
  ) {
    // Starts from the dimension resource, truncated to whole pixels by toInt; the else branch
    // overrides it to 0.
    var bottomheight = ResourceUtils.getDimension(R.dimen.user_profile_gift_wall_bottom_height).toInt()
    if (item.showEmpty) {
      holder.binding.clEmpty.isVisible = true
      holder.binding.tvEmpty.text = ResourceUtils.getString(R.string.profile_gift_wall_empty)
      holder.binding.ivEmpty.setImageResource(R.drawable.profile_gift_empty_ic)
    } else {
      holder.binding.clEmpty.isVisible = false
      // With no empty state there is no reserved bottom space.
      bottomheight = 0
    }
    //动态设置空布局bottom
    holder.binding.root.setPadding(0,0,0, bottomheight)

  }

}
