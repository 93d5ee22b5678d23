/*
 * Binds a room list's top banner row. Each bind pushes the item's banners into one shared, lazily
 * built BannerAdapter and wires the click area to the constructor callback. onCreateViewHolder
 * sets up the carousel: loop time, lifecycle owner, rounded corners, indicator styling and an
 * item-click handler. That handler reports a click stat carrying the banner URL and opens the URL
 * from the base activity.
 */
package com.lanlatix.weparty.room.roomlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.banner.BannerAdapter
import app.room.binding.TopBannerBinding
import app.topbanner.TopBannerStats
import app.ui.utils.getBaseActivity
import app.ui.utils.dpToPx
import app.ui.utils.spToPx
import banner.model.BannerInfo
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.commonui.widget.banner.indicator.CircleIndicator
import com.lanlatix.weparty.util.openUrl

class RoomListTopBannerItemViewBinder(
    private val lifecycleOwner: LifecycleOwner,
    private val listener: () -> Unit
) :
    MultiTypeBinder<RoomListTopBannerData, BaseViewHolder<TopBannerBinding>>() {

    /**
     * A single adapter serves every holder this binder creates, so each setData call replaces what
     * all of them show.
     */
    private val bannerAdapter by lazy { BannerAdapter(emptyList()) }

    override fun onBindViewHolder(
        holder: BaseViewHolder<TopBannerBinding>,
        item: RoomListTopBannerData
    ) {
        bannerAdapter.setData(item.banners)
        holder.binding.viewClickArea.setOnClickListener {
            listener()
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<TopBannerBinding> {
        val binding = TopBannerBinding.inflate(inflater, parent, false)

        binding.banner.run {
            setLoopTime(3000)
            setLifecycleOwner(lifecycleOwner)
            setRadius(12.spToPx())
            setIndicator(CircleIndicator(context))
            adapter = bannerAdapter

            // Normal and checked dots are both 5 dp wide, so only the colour marks the current
            // page.
            indicator.indicatorConfig.normalWidth = 5.dpToPx
            indicator.indicatorConfig.normalColor = ResourceUtils.getColor(R.color.color_80FFFFFF)
            indicator.indicatorConfig.checkedWidth = 5.dpToPx
            indicator.indicatorConfig.checkedColor = ResourceUtils.getColor(R.color.white)
            indicator.indicatorConfig.indicatorSpace = 6.dpToPx

            setOnBannerItemClickListener { data, pos ->
                val info = data as? BannerInfo ?: return@setOnBannerItemClickListener
                // A click does nothing, with no stat and no navigation, when the data is not a
                // BannerInfo or its icon is empty. The URL itself is not checked.
                if (info.icon.isEmpty()) {
                    return@setOnBannerItemClickListener
                }

                TopBannerStats(CommonEventValue.Action.BTN_CLICK).run {
                    page.setValue(info.url)
                    reportNow()
                }

                // If no base activity is found, the stat has already been reported but no URL
                // opens.
                getBaseActivity()?.let {
                    openUrl(it, info.url)
                }
            }
        }

        return BaseViewHolder(binding)
    }
}
