/*
 * Adapts a list of BannerInfo items to banner pages. The base adapter calls onCreateHolder to
 * inflate an AvatarBannerBinding layout, then calls bindViewHolder to load each item's icon URL
 * into that layout's image.
 */
package app.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.AvatarBannerBinding
import banner.model.BannerInfo
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import banner.BannerAdapter as BaseBannerAdapter

class BannerAdapter(banners: List<BannerInfo>) : BaseBannerAdapter<BannerInfo, BaseViewHolder<AvatarBannerBinding>>(banners) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<AvatarBannerBinding> {
        // attachToRoot is false, so the parent only supplies layout params and attaching the view
        // is left to the containing view.
        val binding = AvatarBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolder(binding)
    }

    override fun bindViewHolder(holder: BaseViewHolder<AvatarBannerBinding>, data: BannerInfo, position: Int, realPosition: Int) {
        holder.binding.icon.setImageUrl(data.icon)
    }
}
