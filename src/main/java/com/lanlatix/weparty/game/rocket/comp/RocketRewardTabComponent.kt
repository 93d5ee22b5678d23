/*
 * Shows a swipeable ViewPager2 of rocket reward pages with a linked TabLayout, where the tabs and
 * pages come from the current rocket level's list in tabsByLevel. onCreate calls setupTabs, which
 * builds the pager adapter from the host fragment, links it to the tabs with a mediator that
 * inflates a custom tab view per page, and keeps selectedTabPosition updated through a selection
 * listener. switchLevel swaps currentLevel and refreshes the adapter. The adapter's ids pack the
 * level and tab index together, so containsItem can tell which pages still belong to the current
 * level. updateTabView and getTabTitle set each tab's label and selected styling.
 */
package com.lanlatix.weparty.game.rocket.comp

import android.graphics.Typeface
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import bindings.LayoutRocketLevelRewardTabBinding
import app.ui.binding2.RewardPanelBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.widget.EmptyFragment
import com.lanlatix.weparty.game.rocket.data.TopRewardTabIndex
import com.lanlatix.weparty.module.game.rocket.RocketLevel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.utils.disableOverScroll
import app.ui.utils.setVisibleIf

class RocketRewardTabComponent(
    lifecycleOwner: LifecycleOwner,
    private val binding: RewardPanelBinding
) : ViewComponent(lifecycleOwner) {
    /**
     * The map lives in the companion, so every instance reads the same lists. A level that has no
     * entry gives zero pages and no tab titles.
     */
    companion object {
        // 每个火箭等级显示的奖励tab，按显示顺序排列
        var tabsByLevel = mapOf(
            RocketLevel.LEVE5 to listOf(
                TopRewardTabIndex.Room,
                TopRewardTabIndex.Top1,
                TopRewardTabIndex.Top2,
                TopRewardTabIndex.Top3,
                TopRewardTabIndex.RoomOnlineUser
            ),
            RocketLevel.LEVE4 to listOf(
                TopRewardTabIndex.Room,
                TopRewardTabIndex.Top1,
                TopRewardTabIndex.Top2,
                TopRewardTabIndex.Top3,
                TopRewardTabIndex.RoomOnlineUser
            ),
            RocketLevel.LEVE3 to listOf(
                TopRewardTabIndex.Top1,
                TopRewardTabIndex.Top2,
                TopRewardTabIndex.Top3,
                TopRewardTabIndex.RoomOnlineUser
            ),
            RocketLevel.LEVE2 to listOf(
                TopRewardTabIndex.Top1,
                TopRewardTabIndex.Top2,
                TopRewardTabIndex.Top3,
                TopRewardTabIndex.RoomOnlineUser
            ),
            RocketLevel.LEVE1 to listOf(
                TopRewardTabIndex.Top1,
                TopRewardTabIndex.Top2,
                TopRewardTabIndex.Top3,
                TopRewardTabIndex.RoomOnlineUser
            )
        )
    }

    // 选中的tab的index
    private var selectedTabPosition = 0
    /**
     * Until switchLevel is called, the pager shows the four LEVE1 tabs.
     */
    private var currentLevel = RocketLevel.LEVE1
    /**
     * This is assigned only inside setupTabs, and only when a host fragment exists. Calling
     * switchLevel before that throws UninitializedPropertyAccessException.
     */
    lateinit var pageAdapter: FragmentStateAdapter

    private fun setupTabs() {
        // With no host fragment, neither the adapter nor the mediator is attached, and the tabs
        // stay empty.
        val fragment = hostFragment ?: return
        pageAdapter = RocketRewardPagerAdapter(fragment)
        // 可左右滑动的页面
        binding.rewardViewPager.adapter = pageAdapter
        (binding.rewardViewPager.getChildAt(0) as? RecyclerView)?.let { view -> view.disableOverScroll() }
        // With autoRefresh true, notifyDataSetChanged rebuilds the tabs and runs this callback
        // again. Positions come from the adapter's count, which is the size of the same level
        // list, so get(position) stays in range.
        TabLayoutMediator(binding.rewardTabLayout, binding.rewardViewPager, true, true) { tab, position ->
            tab.setCustomView(com.lanlatix.weparty.game.R.layout.layout_rocket_level_reward_tab)
            val isSelect = if (selectedTabPosition == position) true else false
            val tabIndex = tabsByLevel.get(currentLevel)?.get(position)
            updateTabView(tab, isSelect, tabIndex)
        }.attach()
        // The listener keeps selectedTabPosition in step with the user's choice and restyles only
        // the affected tabs.
        binding.rewardTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                selectedTabPosition = tab?.position ?: 0
                // No tabIndex is passed, so getTabTitle returns null and the tab keeps the title
                // the mediator gave it.
                updateTabView(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * 更新tab
     */
    private fun updateTabView(tab: TabLayout.Tab?, isSelect: Boolean, tabIndex: TopRewardTabIndex? = null) {
        val title = getTabTitle(tabIndex)
        tab?.customView?.let { view ->
            val tabBinding = LayoutRocketLevelRewardTabBinding.bind(view)
            // A null title leaves the existing text untouched, which lets the selection listener
            // restyle a tab without relabelling it.
            title?.let {
                tabBinding.tvTitle.text = title
            }
            tabBinding.ivSelect setVisibleIf isSelect
            if (isSelect) {
                tabBinding.tvTitle.typeface = Typeface.DEFAULT_BOLD
                tabBinding.tvTitle.setTextColor(ResourceUtils.getColor(R.color.white))
            } else {
                tabBinding.tvTitle.typeface = Typeface.DEFAULT
                tabBinding.tvTitle.setTextColor(ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_white_6))
                // The shader is cleared only when a tab is deselected. The selected branch sets
                // only the bold typeface and the white color.
                tabBinding.tvTitle.paint.shader = null // 移除渐变色
            }
        }
    }

    /**
     * The level is set before notifying, so getItemCount and getItemId read the new list. For
     * example, going from LEVE1 to LEVE5 grows the pager from 4 to 5 pages, with Room first. The
     * pager is then moved back to the first page.
     */
    fun switchLevel(level: RocketLevel) {
        currentLevel = level
        pageAdapter.notifyDataSetChanged()
        selectedTabPosition = 0
        binding.rewardViewPager.setCurrentItem(0)
    }

    override fun onCreate() {
        super.onCreate()
        setupTabs()
    }

    inner class RocketRewardPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun containsItem(itemId: Long): Boolean {
            // 1. 解析出 itemId 中编码的 level 和序号 index（见 getItemId 的编码方式）
            //    编码：level * 100 + tabIndex.index
            val levelFromId = (itemId / 100).toInt()
            // For example, an id of 302 splits into level 3 and index 2. This only decodes
            // correctly while tab indexes stay below 100.
            val indexFromId = (itemId % 100).toInt()
            // 2. 先判断 levelFromId 是否等于 currentLevel.level（只判断是否是当前等级的 Tab）
            if (levelFromId != currentLevel.level) {
                return false
            }
            // 3. 在 currentLevel 对应的 tabs 列表里找 index 为 indexFromId 的那个 TopRewardTabIndex
            val availableTabs = tabsByLevel[currentLevel].orEmpty()
            // A page whose index is not in the current level's list is treated as gone, so
            // FragmentStateAdapter drops its saved fragment.
            val matchedTab = availableTabs.firstOrNull { it.index == indexFromId }
            // 4. 找得到就说明当前 tabs 里有这个 Tab，返回 true；找不到返回 false
            return matchedTab != null
        }

        override fun createFragment(position: Int): Fragment {
            // The tab is null only when currentLevel has no entry in the map.
            val tabIndex = tabsByLevel[currentLevel]?.get(position)
            val fragment = when (tabIndex) {
                null -> EmptyFragment()
                // 房/全房奖励
                TopRewardTabIndex.Room -> {
                    (Router.getFragment("/game/rocket_limit_gift") as BaseFragment?) ?: EmptyFragment()
                }

                else -> {
                    // 头部奖励
                    (Router.getFragment("/game/rocket_level_reward") as BaseFragment?)?.apply {
                        // The reward page receives its tab under "extra_reward_tab_index". If the
                        // route returns null, an EmptyFragment is shown instead.
                        val bundle = Bundle().apply {
                            putSerializable("extra_reward_tab_index", tabIndex)
                        }
                        arguments = bundle
                    } ?: EmptyFragment()
                }
            }
            return fragment
        }

        override fun getItemCount(): Int {
            return tabsByLevel[currentLevel]?.size ?: 0
        }

        override fun getItemId(position: Int): Long {
            val tabIndex = tabsByLevel.get(currentLevel)?.getOrNull(position)?.index
            // The id is the level times 100 plus the tab index, for example level 4 with index 2
            // gives 402. An out-of-range position gives -1.
            return tabIndex?.let { (currentLevel.level * 100 + tabIndex).toLong() } ?: -1L
        }
    }

    fun getTabTitle(tabIndex: TopRewardTabIndex?): String? {
        if (tabIndex == null) return null
        // Tabs are matched by their index value, so any index other than Room or Top1 to Top3
        // falls through to the online user title.
        val title = when (tabIndex.index) {
            TopRewardTabIndex.Room.index -> {
                R.string.game_rocket_room
            }
            TopRewardTabIndex.Top1.index -> {
                R.string.game_rocket_top1
            }
            TopRewardTabIndex.Top2.index -> {
                R.string.game_rocket_top2
            }
            TopRewardTabIndex.Top3.index -> {
                R.string.game_rocket_top3
            }
            else -> {
                R.string.game_rocket_online_user
            }
        }
        return ResourceUtils.getString(title)
    }
}
