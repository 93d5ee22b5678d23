package com.lanlatix.weparty.backpack.adapter

import androidx.recyclerview.widget.DiffUtil
import app.backpack.isSameUserPackageInfo
import app.backpack.item.BackpackGoodsItem
import app.backpack.item.BackpackItem
import app.backpack.item.BackpackListItem

/** Tells the backpack's rows apart: a good by its id, a package item by its id, and whether either changed. */
class BackpackItemDiff : DiffUtil.ItemCallback<BackpackListItem>() {
    override fun areItemsTheSame(oldItem: BackpackListItem, newItem: BackpackListItem) = when {
        oldItem is BackpackGoodsItem && newItem is BackpackGoodsItem -> oldItem.goodsInfo.goodsId == newItem.goodsInfo.goodsId
        oldItem is BackpackItem && newItem is BackpackItem -> oldItem.packageInfo.id == newItem.packageInfo.id
        else -> oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: BackpackListItem, newItem: BackpackListItem) =
        if (oldItem is BackpackItem && newItem is BackpackItem) oldItem.packageInfo.isSameUserPackageInfo(newItem.packageInfo) else oldItem == newItem
}
