/*
 * Binds image URL strings into square grid cells of a moment, sizing each cell by how many images
 * the adapter holds and reporting taps by position through an optional callback. The multi-image
 * size comes from the itemSizeMulti lambda, which is called again on every bind, so a changed
 * value applies to cells as they are rebound.
 */
package com.lanlatix.weparty.moment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.utils.dpToPx
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import moment.binding.PhotoImageBinding

class MomentImageBinder(
    private val itemSizeMulti: () -> Float,
    private val imageClickCallback: ImageClickCallback? = null,
) : MultiTypeBinder<String, BaseViewHolder<PhotoImageBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<PhotoImageBinding> {
        return BaseViewHolder(PhotoImageBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<PhotoImageBinding>, item: String) {
        // A single image gets a fixed square of 148.dpToPx() on each side. With several images,
        // each cell is a square of itemSizeMulti() truncated to Int, e.g. 120.7f gives 120.
        if (adapterItems.size == 1){
            holder.binding.photo.let {
                // The cast requires photo's layout params to be RecyclerView.LayoutParams, so
                // photo must sit directly in the RecyclerView.
                val params = it.layoutParams as RecyclerView.LayoutParams
                params.width = 148.dpToPx()
                params.height = 148.dpToPx()
                it.layoutParams = params
            }
        }else{
            holder.binding.photo.let {
                val params = it.layoutParams as RecyclerView.LayoutParams
                params.height = itemSizeMulti().toInt()
                params.width = params.height
                it.layoutParams = params
            }
        }
        // An empty string hides the photo instead of loading it, while the size set above is kept.
        if (item.isEmpty()) {
            holder.binding.photo.setInvisible()
        } else {
            holder.binding.photo.setVisible()
            holder.binding.photo.setDefaultImageResId(R.drawable.common_cover_default_ic)
            holder.binding.photo.setImageUrl(item)
        }
        // layoutPosition is read when the tap happens, not at bind time; with no callback a tap
        // does nothing.
        holder.binding.root.setOnClickListener { imageClickCallback?.onImageClicked(holder.layoutPosition) }
    }

    interface ImageClickCallback {
        fun onImageClicked(position: Int)
    }
}
