/*
 * Binds one cell of the feedback photo row, which is either the add button or a picked photo, and
 * forwards taps to the Listener. Each bind sets both containers' visibility and all three click
 * listeners, so a recycled cell never keeps the other kind's state.
 */
package com.lanlatix.weparty.setting.feedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.setting.binding.LayoutFeedbackPhotoBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import setting.model.FeedbackPhotoItemData

/**
 * One cell of the feedback's photo row: the add button, or a picked photo that opens its preview
 * and has a remove button.
 */
class FeedbackPhotoItemDelegate(private val listener: Listener) :
    MultiTypeBinder<FeedbackPhotoItemData, BaseViewHolder<LayoutFeedbackPhotoBinding>>() {

    interface Listener {
        fun onAddPhotoClick()

        fun onPhotoPreview(currentPos: Int)

        fun onPhotoRemove(currentPos: Int)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BaseViewHolder(LayoutFeedbackPhotoBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<LayoutFeedbackPhotoBinding>, item: FeedbackPhotoItemData) {
        val binding = holder.binding
        binding.clAdd.visibility = if (item.isAddBtn) View.VISIBLE else View.GONE
        binding.clPhoto.visibility = if (item.isAddBtn) View.GONE else View.VISIBLE
        binding.clAdd.setOnClickListener { listener.onAddPhotoClick() }
        if (!item.isAddBtn) {
            // The image source falls back from the uploaded URL to a file path to a URI, and the
            // first non-null one wins; a photo with only a uri shows that uri.
            binding.ivPhoto.setImageUrl(item.photoUrl ?: item.photoPath ?: item.photoUri)
        }
        // Positions are read when the tap happens, so they match the adapter after earlier
        // removals.
        binding.clPhoto.setOnClickListener { listener.onPhotoPreview(holder.bindingAdapterPosition) }
        binding.ivDelete.setOnClickListener { listener.onPhotoRemove(holder.bindingAdapterPosition) }
    }
}
