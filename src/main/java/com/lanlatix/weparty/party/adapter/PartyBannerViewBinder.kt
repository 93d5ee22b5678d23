/*
 * Shows a looping image banner as one list row and opens a banner's link when it is tapped. A
 * single BannerAdapter, created lazily and held by the binder, is set on every banner view this
 * binder inflates. Each bind replaces that adapter's data with the item's banners. The lifecycle
 * owner given to the constructor is handed to each banner view, which is set up with a 3000 ms
 * loop time, 12 dp corners and a circle indicator.
 */
package com.lanlatix.weparty.party.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.banner.BannerAdapter
import app.party.ui.PartyBannerBinding
import app.ui.utils.getBaseActivity
import banner.model.BannerInfo
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.commonui.widget.banner.Banner
import com.lanlatix.weparty.commonui.widget.banner.indicator.CircleIndicator
import com.lanlatix.weparty.party.data.PartyBannerData
import com.lanlatix.weparty.util.UrlOpener

internal class PartyBannerViewBinder(val lifecycleOwner: LifecycleOwner) :
    MultiTypeBinder<PartyBannerData, BaseViewHolder<PartyBannerBinding>>() {

    /**
     * Shared by every holder this binder creates, so if two banner rows were on screen, binding
     * either one would change what both show.
     */
    val bannerAdapter by lazy { BannerAdapter(listOf()) }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<PartyBannerBinding> {
        val viewBinding = PartyBannerBinding.inflate(inflater, parent, false)
        viewBinding.banner.apply {
            setLoopTime(3000L)
            setLifecycleOwner(lifecycleOwner)
            setRadius(ScreenUtils.dp(12f).toFloat())
            setIndicator(CircleIndicator(context))
            adapter = bannerAdapter
            indicator.indicatorConfig.indicatorSpace = ScreenUtils.dp(5f)
            indicator.indicatorConfig.normalColor = ResourceUtils.getColor(R.color.color_80FFFFFF)
            indicator.indicatorConfig.normalWidth = ScreenUtils.dp(5f)
            indicator.indicatorConfig.checkedColor = ResourceUtils.getColor(R.color.white)
            indicator.indicatorConfig.checkedWidth = ScreenUtils.dp(6f)
        }
        // The listener captures this binding's banner so that the link opener can reach the
        // activity hosting it.
        viewBinding.banner.setOnBannerItemClickListener { data, position ->
            openBannerLink(viewBinding.banner, data, position)
        }
        return BaseViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<PartyBannerBinding>, item: PartyBannerData) {
        bannerAdapter.setData(item.banners)
    }

    companion object {
        private fun openBannerLink(banner: Banner, data: Any?, position: Int) {
            // A click on data that is not a BannerInfo does nothing, and so does one whose icon is
            // empty. Otherwise the url opens only when the banner can find a base activity.
            val bannerInfo = data as? BannerInfo ?: return
            if (bannerInfo.icon.isEmpty()) return
            banner.getBaseActivity()?.let { activity ->
                UrlOpener.openUrl(activity, bannerInfo.url)
            }
        }
    }
}
