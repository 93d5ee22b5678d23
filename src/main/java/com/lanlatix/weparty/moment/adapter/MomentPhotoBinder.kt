/*
 * Binds items of a photo picker, where each item is either an add tile or a picked photo with a
 * cancel button. Every tap goes to the PhotoCallback, and positions come from
 * bindingAdapterPosition read at click time, so they match the adapter even after items move.
 */
package com.lanlatix.weparty.moment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.moment.request.MomentEditPhotoItemData
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import moment.binding.PubPhotoItemBinding

class MomentPhotoBinder(private val onPhotoCallback: PhotoCallback) : MultiTypeBinder<app.moment.request.MomentEditPhotoItemData, BaseViewHolder<PubPhotoItemBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<PubPhotoItemBinding> {
        return BaseViewHolder(
            PubPhotoItemBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<PubPhotoItemBinding>,
        item: app.moment.request.MomentEditPhotoItemData
    ) {
        // photoUrl wins; photoPath is used only when photoUrl is null.
        holder.binding.photoView.setImageUrl(item.photoUrl ?: item.photoPath)

        holder.binding.cancelButton.setOnClickListener {
            onPhotoCallback.onPhotoClick(holder.bindingAdapterPosition)
        }

        // This listener replaces the one set just above, so the cancel button reports
        // onPhotoDelete.
        holder.binding.cancelButton.setOnClickListener {
            onPhotoCallback.onPhotoDelete(holder.bindingAdapterPosition)
        }

        holder.binding.photoView.setOnClickListener {
            onPhotoCallback.onPhotoClick(holder.bindingAdapterPosition)
        }

        // Only one of the add button and the photo layout is visible. The add listener is set only
        // on add tiles, and a non-add tile hides the button.
        if (item.isAddBtn) {
            holder.binding.addButton.visibility = View.VISIBLE
            holder.binding.photoLayout.visibility = View.GONE
            holder.binding.addButton.setOnClickListener {
                onPhotoCallback.onAddPhoto()
            }
        } else {
            holder.binding.addButton.visibility = View.GONE
            holder.binding.photoLayout.visibility = View.VISIBLE
        }
    }

    interface PhotoCallback {
        fun onAddPhoto()

        fun onPhotoClick(position: Int)

        fun onPhotoDelete(position: Int)
    }

}
