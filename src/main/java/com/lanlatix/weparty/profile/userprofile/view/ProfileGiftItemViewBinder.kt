/*
 * Renders one gift cell of a profile gift wall: onCreateViewHolder inflates GiftWallItemBinding
 * into the parent without attaching it, and onBindViewHolder fills the count, icon, price and
 * background from the item's giftWallData.
 */
package com.lanlatix.weparty.profile.userprofile.view

import android.view.LayoutInflater
import android.view.ViewGroup
import app.photo.ProfileGiftWallData
import app.profile.binding.GiftWallItemBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.medal.data.getDefaultBgRes
import com.lanlatix.weparty.profile.R

internal class ProfileGiftItemViewBinder :
  MultiTypeBinder<ProfileGiftWallData, BaseViewHolder<GiftWallItemBinding>>() {

  override fun onCreateViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
  ): BaseViewHolder<GiftWallItemBinding> {
    val binding = GiftWallItemBinding.inflate(inflater, parent, false)
    return BaseViewHolder(binding)
  }

  override fun onBindViewHolder(
    holder: BaseViewHolder<GiftWallItemBinding>,
    item: ProfileGiftWallData
  ) {
    holder.binding.apply {
      val wallItem = item.giftWallData
      tvGiftCount.text = ResourceUtils.getString(R.string.profile_gift_num, wallItem.count)
      // A missing giftInfo or icon URL becomes an empty string, so setImageUrl is never given
      // null.
      ivGift.setImageUrl(wallItem.giftInfo?.iconUrl.orEmpty())
      // A missing giftInfo or price shows "0" instead of a blank label.
      tvGiftValue.text = (wallItem.giftInfo?.price ?: 0).toString()
      // Every cell gets the same default background, whatever the gift.
      viewBg.setBackgroundResource(getDefaultBgRes())

    }
  }

}
