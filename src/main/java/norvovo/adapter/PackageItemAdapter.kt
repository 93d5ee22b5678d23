/*
 * Binds one PackageItem into a PackageItemBinding row for a multi-type list. Shadow visibility is
 * fixed for the whole adapter instance. The remaining-days label is hidden for EXP and GIFT types
 * and filled from expireSeconds for every other type. Image and count come from ownerPackage, and
 * a row click calls the optional listener with no item data.
 */
package norvovo.adapter

import databinding.PackageItemBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.utils.invisible
import app.ui.utils.visible
import com.lanlatix.frame.aab.util.getString
import com.lanlatix.frame.util.milliSecondsToDays
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.backpack.PackageItemType
import bettingitem.PackageItem

/**
 * showShadow is fixed at construction, so every row this instance binds shows or hides the shadow
 * alike; PkChallengeAdapter passes true and no listener.
 */
class PackageItemAdapter(
    private val showShadow: Boolean,
    private val listener: PackageItemListener? = null,
) : MultiTypeBinder<PackageItem, BaseViewHolder<PackageItemBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) = BaseViewHolder(PackageItemBinding.inflate(inflater, parent, false))

    override fun bindItem(holder: BaseViewHolder<PackageItemBinding>, item: PackageItem) {
        // The click handler is set again on every bind because holders are reused; with a null
        // listener a click does nothing.
        holder.binding.root.setOnClickListener {
            listener?.onClick()
        }
        if (showShadow) {
            holder.binding.ivShadow.visible()
        } else {
            holder.binding.ivShadow.invisible()
        }
        val type = PackageItemType.findByType(item.ownerPackage.type)
        if (type == PackageItemType.EXP || type == PackageItemType.GIFT) {
            holder.binding.tvRemainTime.invisible()
        } else {
            holder.binding.tvRemainTime.visible()
            // Multiplying by 1000L turns expireSeconds into Long milliseconds for
            // milliSecondsToDays; for example, 3600 seconds becomes 3600000 ms.
            holder.binding.tvRemainTime.text = getString(
                R.string.commonui_days, milliSecondsToDays(item.ownerPackage.expireSeconds * 1000L)
            )
        }
        holder.binding.ivImg.setImageUrl(item.ownerPackage.imageUrl)
        holder.binding.tvCount.text = getString(R.string.common_count, item.ownerPackage.count)
    }
}
