/*
 * Binds each FolderInfo of the folder list to a row with its cover, name and count; a tap hands
 * that folder to the listener.
 */
package com.lanlatix.weparty.imageselect.view

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.ItemImageFolderBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import folder.FolderInfo
import listener.ItemClickListener

/** A folder of the picker's folder list: its cover, name and count; a tap shows it. */
class FolderInfoBinder(private val listener: ItemClickListener) :
    MultiTypeBinder<FolderInfo, BaseViewHolder<ItemImageFolderBinding>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<ItemImageFolderBinding> =
        BaseViewHolder(ItemImageFolderBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<ItemImageFolderBinding>, item: FolderInfo) {
        val binding = holder.binding
        // A folder with no cover loads an empty url rather than null.
        binding.folderImage.setImageUrl(item.cover.orEmpty())
        binding.folderName.text = item.folderName
        // The count is the size of the folder's whole media list, so the folder of everything
        // counts every item.
        binding.folderImageCount.text = item.mediaList.size.toString()
        // The lambda captures the item bound now, so a recycled row reports its current folder.
        binding.root.setOnClickListener { listener.onFolderSelected(item) }
    }
}
