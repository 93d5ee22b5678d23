/*
 * Shows a looping room-list banner whose first slide is always a Normal entry, followed by a GIFT
 * slide for the top-ranked user when one is found. Rank data loads in onCreate, and again whenever
 * GLOBAL_RANK_STYLE config arrives while the component is active. lastLoadTime and lastRankItems
 * limit fetches to one every five minutes. Clicking a slide opens /rank with that slide's type.
 * The config listener is added in onCreate and removed in onDestroy.
 */
package com.lanlatix.weparty.room.roomlist.component

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import room.list.banner.RoomBannerAdapter
import banneritem.RoomListBannerItem
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.config.GlobalConfigListener
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.getGlobalConfigManager
import com.lanlatix.weparty.module.rank.RankModule
import com.lanlatix.weparty.room.roomlist.data.RoomListBannerType
import app.room.binding.RoomListHomeBinding as RankBannerEntryBinding
import kotlinx.coroutines.launch
import com.lanlatix.frame.base.fastLazy as lazy2
import app.ui.utils.spToPx

class RankBannerEntryComp(
    lifecycleOwner: LifecycleOwner,
    private val binding: RankBannerEntryBinding
) : ViewComponent(lifecycleOwner), GlobalConfigListener {
    companion object {
        /**
         * 5 × 60 × 1000 = 300000 ms. getRankList reuses lastRankItems while less time than this
         * has passed since lastLoadTime.
         */
        private const val RANK_INTERVAL = 5 * 60 * 1000L
    }

    /**
     * Starts at zero, so the first getRankList call always fetches.
     */
    private var lastLoadTime = 0L

    private var lastRankItems: List<RoomListBannerItem> = emptyList()

    private val bannerAdapter by lazy2 { RoomBannerAdapter()  }

    // 更新Banner数据
    fun updateBannerItems(items: MutableList<RoomListBannerItem>) {
        val banner = binding.banner
        // From loadRankInfo the list holds 1 or 2 items: the Normal slide plus at most one rank
        // slide.
        if (items.size <= 1) {
            banner.hideIndicator()
        } else {
            banner.showIndicator()
        }
        bannerAdapter.setData(items)
    }

    private fun setupBanner() {
        binding.banner.apply {
            setLoopTime(3000)
            setLifecycleOwner(viewLifecycleOwner)
            setIndicatorSpace(12.spToPx())
            setAdapter(bannerAdapter)
            setOnBannerClickListener { data, _ ->
                (data as? RoomListBannerItem)?.also {
                    // The click is ignored when there is no context.
                    Router.with(context ?: return@setOnBannerClickListener, "/rank")
                        .putString(
                            "extra_rank_type",
                            it.type.type
                        )
                        .navigate()
                }
            }
        }
    }

    override fun onConfigGet(
        configType: GlobalConfigType,
        config: List<String>
    ) {
        // Config callbacks that arrive while the component is not active launch no load.
        if (isActive() && configType == GlobalConfigType.GLOBAL_RANK_STYLE) {
            loadRankInfo()
        }
    }

    override fun onCreate() {
        super.onCreate()

        setupBanner()

        getGlobalConfigManager().addConfigListener(GlobalConfigType.GLOBAL_RANK_STYLE, this)

        loadRankInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        getGlobalConfigManager().removeConfigListener(GlobalConfigType.GLOBAL_RANK_STYLE, this)
    }

    // 判断是否需要刷新排行榜数据
    private suspend fun getRankList(): List<RoomListBannerItem> {
        // Status 1 yields no rank items and leaves both lastLoadTime and lastRankItems unchanged.
        if (RankModule.getRankStatus() == 1) {
            return emptyList()
        } else if (System.currentTimeMillis() - lastLoadTime < RANK_INTERVAL) {
            // 小于五分钟
            return lastRankItems
        }
        // The timestamp is set before the suspending fetch, so a call that overlaps it gets the
        // previous lastRankItems.
        lastLoadTime = System.currentTimeMillis()
        val rankItems = mutableListOf<RoomListBannerItem>()
        // The first-ranked user becomes the gift banner entry
        val info =
            RankModule.getRankTopInfo()?.get(1)?.get(0)?.firstOrNull()?.userInfo
        // A null or empty value anywhere along the lookup chain leaves info null, and the list
        // stays empty.
        if (info !== null) {
            rankItems.add(RoomListBannerItem(type = RoomListBannerType.GIFT, rankUserInfo = info))
        }
        lastRankItems = rankItems
        return rankItems
    }

    fun loadRankInfo() {
        // The coroutine runs in the view lifecycle's scope, so it is cancelled when that lifecycle
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val items = mutableListOf<RoomListBannerItem>()
            // The Normal item always comes first, so the banner never gets an empty list. A reload
            // inside the interval reuses the previous rank items.
            items.add(RoomListBannerItem(type = RoomListBannerType.Normal, rankUserInfo = null))
            items.addAll(getRankList())
            updateBannerItems(items)
        }
    }
}
