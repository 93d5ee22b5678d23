/*
 * Binds one photo item into a list row by loading its URL as an image, and on tap reports a
 * photo-button click statistic and opens an image preview. The preview gets one URL for every item
 * in the same adapter, starts at the tapped row's adapter position and is passed the item's uid.
 */
package com.lanlatix.weparty.profile.userprofile.view.photo

import android.view.LayoutInflater
import android.view.ViewGroup
import app.photo.PhotoMomentItem
import app.profile.binding.PhotoWallItemBinding
import app.ui.utils.getBaseActivity
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.profile.stat.ProfileStatEvent
import com.lanlatix.weparty.util.MediaPreviewHelper

class PhotoItemViewBinder : MultiTypeBinder<PhotoMomentItem, BaseViewHolder<PhotoWallItemBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<PhotoWallItemBinding> {
        val binding = PhotoWallItemBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<PhotoWallItemBinding>,
        item: PhotoMomentItem
    ) {
        holder.binding.root.setImageUrl(item.url)
        // The listener is set again on every bind, so its closure holds the item currently bound
        // to this reused holder.
        holder.binding.root.setOnClickListener {
            openPhotoPreview(holder, item)
        }
    }

    private fun openPhotoPreview(
        holder: BaseViewHolder<PhotoWallItemBinding>,
        item: PhotoMomentItem
    ) {
        ProfileStatEvent(CommonEventValue.Action.BTN_CLICK).apply {
            button.setValue(ProfileStatEvent.Btn.PHOTO)
        }.reportNow()
        // If no base activity can be found from the view, the click is still reported but no
        // preview opens.
        holder.binding.root.getBaseActivity()?.let { activity ->
            // One entry per adapter item so positions stay aligned
            val photos = adapter.items.map {
                (it as? PhotoMomentItem)?.url ?: ""
            }
            MediaPreviewHelper.openImagePreview(
                activity,
                photos,
                holder.bindingAdapterPosition,
                item.uid
            )
        }
    }

}
