/*
 * Binds each ImageInfo to a grid tile; [multiSelect], fixed per binder, decides whether a tap
 * picks the image at once or toggles its check, and the checked state and order are read from the
 * item.
 */
package com.lanlatix.weparty.imageselect.view

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding2.ImageItemBinding
import app.ui.utils.isGif
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.imageselect.model.ImageInfo
import listener.ItemClickListener
import java.io.File

/**
 * A picture of the picker's grid, with a GIF mark: a tap picks it, or, when several are picked
 * ([multiSelect]), its check mark counts it in or out.
 */
class ImageInfoBinder(private val listener: ItemClickListener, private val multiSelect: Boolean) :
    MultiTypeBinder<ImageInfo, BaseViewHolder<ImageItemBinding>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<ImageItemBinding> =
        BaseViewHolder(ImageItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<ImageItemBinding>, item: ImageInfo) {
        val binding = holder.binding
        // The tile loads from a file uri built from the path, not from the item's content uri.
        binding.imageView.setImageUrl(Uri.fromFile(File(item.filePath)).toString())
        // The GIF mark depends only on the file path.
        binding.gifTag.isVisible = isGif(item.filePath)
        // In single choice the check area, count and mask all stay hidden.
        binding.checkArea.isVisible = multiSelect
        // Only a checked item shows its count, which is its pick order, for example 2 for the
        // second one picked.
        binding.countText.isVisible = multiSelect && item.isChecked
        binding.countText.text = item.number.toString()
        binding.maskView.isVisible = multiSelect && item.isChecked
        // The position is read at tap time, so it matches the row's place in the adapter now, not
        // when it was bound.
        binding.checkArea.setOnClickListener { listener.onItemClick(holder.bindingAdapterPosition) }
        binding.root.setOnClickListener {
            // In multiple choice the whole tile toggles the check just as the check area does.
            if (multiSelect) listener.onItemClick(holder.bindingAdapterPosition) else listener.onImageClick(item)
        }
    }
}
