/*
 * Binds photo-wall cells, each either an add button or a photo with a delete control, and reports
 * clicks to an optional listener. When the listener is null, the clicks do nothing.
 */
package com.lanlatix.weparty.profile.userprofile.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import app.profile.binding.EditPhotoItemBinding
import photo.PhotoItem

class PhotoWallAdapter(
    private val listener: PhotoWallListener?
) : MultiTypeBinder<PhotoItem, BaseViewHolder<EditPhotoItemBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<EditPhotoItemBinding> {
        return BaseViewHolder(EditPhotoItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<EditPhotoItemBinding>, item: PhotoItem) {
        // Add cells show only the add panel and forward taps as an add request.
        if (item.isAdd) {
            holder.binding.addPanel.visibility = View.VISIBLE
            holder.binding.photoLayout.visibility = View.GONE
            holder.binding.addPanel.setOnClickListener { listener?.onAddClick() }
        } else {
            holder.binding.addPanel.visibility = View.GONE
            holder.binding.photoLayout.visibility = View.VISIBLE
            // Shows the final url when present, otherwise the preview url.
            holder.binding.ivPhoto.setImageUrl(item.url ?: item.previewUrl)
            // The position is read when the click happens, not when binding, so it stays correct
            // after items shift.
            holder.binding.deleteButton.setOnClickListener { listener?.onDeleteClick(holder.bindingAdapterPosition) }
            holder.binding.ivPhoto.setOnClickListener { listener?.onPhotoClick(holder.bindingAdapterPosition) }
        }
    }

    /**
     * Callbacks for the wall, with positions given as the holder's adapter position at click time.
     */
    interface PhotoWallListener {
        fun onAddClick()
        fun onPhotoClick(position: Int)
        fun onDeleteClick(position: Int)
    }
}
