/*
 * Binds one backpack car entry in a profile list. It loads the item's preview effect without
 * autoplay, sets the level-based animation, background and SS tag, and on a tap opens the store
 * preview dialog. The dialog's left label reads "using" and its right label reads "use" only when
 * the item belongs to the current user and has the matching status. Both dialog callbacks pass the
 * same backpack item to carItemListener.onUseBtnClick.
 */
package com.lanlatix.weparty.profile.userprofile.view.car

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import listener.GoodUseListener as DecorApi
import app.photo.ProfileCarItem as HeadlineOpListener
import app.profile.binding.CarItemBinding
import app.ui.utils.setInvisible
import app.ui.utils.setOnSafeClickListener
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.effect.EffectConfig
import com.lanlatix.weparty.effect.EffectPreviewHelper
import com.lanlatix.weparty.module.medal.data.LevelTag
import com.lanlatix.weparty.module.medal.data.getLevelBgRes
import com.lanlatix.weparty.module.medal.data.getLevelSvgaPath
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.store.StoreModule
import com.lanlatix.weparty.module.store.data.GoodUseStatus
import com.lanlatix.weparty.module.store.data.toGoodInfo

/**
 * fragmentManager may be null, and then taps on the effect view do nothing.
 */
class ProfileCarItemViewBinder(
    private val carItemListener: DecorApi,
    private val fragmentManager: FragmentManager?,
) : MultiTypeBinder<HeadlineOpListener, BaseViewHolder<CarItemBinding>>() {

  companion object;

  override fun onCreateViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
  ): BaseViewHolder<CarItemBinding> {
    val binding = CarItemBinding.inflate(inflater, parent, false)
    return BaseViewHolder(binding)
  }

  override fun onBindViewHolder(
    holder: BaseViewHolder<CarItemBinding>,
    item: HeadlineOpListener
  ) {
    // iconView is hidden on every bind, and effectView shows the preview.
    holder.binding.iconView.setInvisible()
    EffectPreviewHelper.EffectLoader.loadEffect(
        holder.binding.effectView,
        item.backpackItem.previewUrl,
        config = EffectConfig(loopCount = 0, autoPlay = false)
    )
    // Both flags also require the item's uid to equal the current uid, so another user's car gets
    // neither label whatever its status.
    val isUsing = item.backpackItem.status == GoodUseStatus.IN_USE.status &&
        item.backpackItem.uid == ProfileModule.getCurrentUid()
    val isUnUsing = item.backpackItem.status == GoodUseStatus.UN_UNS.status &&
        item.backpackItem.uid == ProfileModule.getCurrentUid()
    // When a flag is false, the label stays null, and that null is what goodPreview receives.
    val leftText = if (isUsing) {
      ResourceUtils.getString(R.string.common_using)
    } else {
      null
    }
    val rightText = if (isUnUsing) {
      ResourceUtils.getString(R.string.common_use)
    } else {
      null
    }
    // The listener captures this bind's labels and item, so rebinding the holder replaces them.
    holder.binding.effectView.setOnSafeClickListener {
      fragmentManager?.let { manager ->
        StoreModule.goodPreview(
            item.backpackItem.toGoodInfo(),
            manager, leftText, rightText,
            {
              // Both callbacks do the same thing, so either dialog button reports the same item.
              carItemListener.onUseBtnClick(item.backpackItem)
            }, { carItemListener.onUseBtnClick(item.backpackItem) }, false
        )
      }
    }

    // Level drives the animation asset, the background and the tag, and the tag shows only for the
    // SS level.
    holder.binding.svgaView.setAsset(getLevelSvgaPath(item.backpackItem.level))
    holder.binding.background.setBackgroundResource(getLevelBgRes(item.backpackItem.level))
    holder.binding.tagView.setVisibleIf(item.backpackItem.level == LevelTag.SS.level)



  }
}
