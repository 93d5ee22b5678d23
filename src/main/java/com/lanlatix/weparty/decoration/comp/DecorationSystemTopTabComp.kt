/*
 * Keeps a row of level tabs in sync with the vertical decoration list. Tapping a tab highlights it
 * and smooth-scrolls the list to that tab's anchor in `viewModel.titleIndexes`, where tab i maps
 * to anchor i-1. Scrolling the list maps the first visible item back to a tab and highlights it.
 * `isAutoScrolling` is set by code-driven scrolls and cleared when the list goes idle, so the
 * listener leaves the highlight alone meanwhile.
 */
package com.lanlatix.weparty.decoration.comp

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.binding.DecorView as DecorationSystemBinding
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.mvvm.viewmodel.activityViewModels
import com.lanlatix.frame.util.click as clickWithScale
import com.lanlatix.weparty.decoration.R
import com.lanlatix.weparty.decoration.binder.DecorationSystemTabVariableWidthAdapter
import com.lanlatix.weparty.decoration.viewmodel.DecorationViewModel
import com.lanlatix.weparty.module.decoration.data.DecorationSystemTabData
import com.lanlatix.weparty.module.medal.data.LevelTag

class DecorationSystemTopTabComp(lifecycleOwner: LifecycleOwner, val binding: DecorationSystemBinding) : ViewComponent(lifecycleOwner) {
    private val viewModel: DecorationViewModel by activityViewModels()
    private var adapter: DecorationSystemTabVariableWidthAdapter? = null
    private val smoothScroller: TopTabSmoothScroller by lazy { TopTabSmoothScroller(requireHostActivity()) }
    /**
     * Stays true from a code-driven scroll request until the list reports SCROLL_STATE_IDLE, or
     * until scrollToTab sees the list already at the top.
     */
    private var isAutoScrolling = false
    /**
     * Starts at -1 so the first scroll callback always counts as a change; it is compared before
     * updating, so the adapter is not called again for the same tab.
     */
    private var selectedIndex = -1

    /**
     * 标签数据
     */
    private val tabData = listOf(
        DecorationSystemTabData(ResourceUtils.getString(com.lanlatix.weparty.R.string.common_all), 0, true),
        DecorationSystemTabData(ResourceUtils.getString(R.string.decoration_tab_level_ss), LevelTag.SS.level, false),
        DecorationSystemTabData(ResourceUtils.getString(R.string.decoration_tab_level_s), LevelTag.S.level, false),
        DecorationSystemTabData(ResourceUtils.getString(R.string.decoration_tab_level_a), LevelTag.A.level, false),
        DecorationSystemTabData(ResourceUtils.getString(R.string.decoration_tab_level_b), LevelTag.B.level, false),
        DecorationSystemTabData(ResourceUtils.getString(R.string.decoration_tab_level_c), LevelTag.C.level, false),
    )

    override fun onCreate() {
        super.onCreate()
        binding.layoutKindTab.topTabList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        val adapter = DecorationSystemTabVariableWidthAdapter(tabData) { isHostAttached }
        // The flag is raised before the list moves, so scroll events caused by this tap don't
        // override the tapped highlight.
        adapter.onTabClickListener = { index ->
            isAutoScrolling = true
            adapter.setSelectedPosition(index)
            binding.layoutKindTab.topTabList.post{
                if (!isHostAttached) {
                    return@post
                }
                // Only the first tab realigns the tab row here; other taps leave the row where it
                // is.
                if (index == 0) {
                    scrollListToTab(binding.layoutKindTab.topTabList, index)
                }
            }
            val targetPosition = viewModel.titleIndexes.getOrNull(index - 1)
            // 只有当这个位置是有效的锚点位置时才进行跳转
            if (targetPosition != null && targetPosition in 0 until (binding.rvDecorationSystemList.adapter?.itemCount ?: 0)) {
                // An anchor outside the list's item count, or a missing anchor, falls back to
                // position 0.
                scrollToTab(targetPosition)
            } else {
                scrollToTab(0)
            }
        }
        binding.layoutKindTab.topTabList.adapter = adapter
        this.adapter = adapter

        // 监听列表的滚动，以更新标签
        binding.rvDecorationSystemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 当滚动停止时，重置自动滚动的标志位
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isAutoScrolling) {
                    isAutoScrolling = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // --- 步骤 1: 获取正确的 LinearLayoutManager ---
                val layoutManager =
                    binding.rvDecorationSystemList.layoutManager as? LinearLayoutManager
                        ?: return // 类型检查

                // --- 步骤 2: 获取智能的 titleIndexes ---
                val titleIndexes = viewModel.titleIndexes

                // --- 步骤 3: 访问正确的 findFirstVisibleItemPosition() ---
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                // --- 步骤 4: 反向查找当前大类 ---
                var currentTabIndex = -1
                // Takes the last anchor at or before the first visible item; with anchors [0, 12,
                // 30] and first visible 15, i is 1 and tab 2 is highlighted.
                for (i in titleIndexes.indices.reversed()) {
                    if (titleIndexes[i] <= firstVisibleItemPosition) {
                        currentTabIndex = i
                        break
                    }
                }

                // --- 步骤 5: 更新标签选中状态 ---
                if (currentTabIndex != -1) {
                    // tabData 的索引是 absoluteIndex + 1
                    val newSelectedIndex = currentTabIndex + 1

                    if (selectedIndex != newSelectedIndex) {
                        // selectedIndex is updated even during an auto scroll, so sections passed
                        // on the way are recorded without moving the highlight.
                        selectedIndex = newSelectedIndex

                        // 如果是程序滚动导致的变化，不触发 UI 更新
                        if (isAutoScrolling) {
                            return
                        }

                        this@DecorationSystemTopTabComp.adapter?.setSelectedPosition(newSelectedIndex)
                        val targetTab = binding.layoutKindTab.topTabList
                        // Keeps the newly highlighted tab fully visible in the tab row.
                        scrollListToTab(targetTab, newSelectedIndex)
                    }
                } else if (selectedIndex != 0) {
                    // 列表还在最顶部，没有滑到任何大类
                    selectedIndex = 0
                    // Reached when no anchor is at or before the first visible item, including an
                    // empty titleIndexes; unlike the branch above, the tab row is not scrolled.
                    if (isAutoScrolling) {
                        return
                    }
                    this@DecorationSystemTopTabComp.adapter?.setSelectedPosition(0)
                }
            }
        })

        val view = binding.layoutKindTab.goTopIcon
        // Scrolls the list to the top, highlights the first tab and expands the app bar with
        // animation.
        view.clickWithScale {
            scrollToTab(0)
            selectTab(0)
            binding.appBarLayout.setExpanded(true, true)
        }
    }

    /**
     * Does nothing when the host is detached, so selectedIndex also keeps its old value.
     */
    fun selectTab(index: Int) {
        if (isHostAttached) {
            adapter?.setSelectedPosition(index)
            selectedIndex = index
        }
    }

    /**
     * 平滑滚动列表到指定位置。
     */
    fun scrollToTab(position: Int) {
        // Set before the posted block runs, so scroll events that arrive before it are treated as
        // code-driven.
        isAutoScrolling = true
        binding.rvDecorationSystemList.post {
            if (!isHostAttached) {
                return@post
            }
            val layoutManager = binding.rvDecorationSystemList.layoutManager
            // Only a GridLayoutManager list is scrolled; any other manager leaves the list where
            // it is.
            val gridLayoutManager = layoutManager as? GridLayoutManager ?: return@post
            smoothScroller.targetPosition = position
            gridLayoutManager.startSmoothScroll(smoothScroller)
            // 若列表已在顶部，则立即解除自动滚动标志位
            if (!binding.rvDecorationSystemList.canScrollVertically(-1)) {
                isAutoScrolling = false
            }
        }
    }

    // 滚动顶部TAB，让指定索引的标签完整可见（不完整可见时对齐到起始位置）
    fun scrollListToTab(rv: RecyclerView, position: Int) {
        // Works for either orientation by reading left/right or top/bottom edges. A negative
        // position or a non-linear manager does nothing.
        val layoutManager = rv.layoutManager
        val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return
        if (position < 0) return

        val horizontal = linearLayoutManager.orientation == RecyclerView.HORIZONTAL
        if (position == 0) {
            // 第一个item永远滚动到顶部
            rv.post { linearLayoutManager.scrollToPositionWithOffset(0, if (horizontal) rv.paddingLeft else rv.paddingTop) }
            return
        }

        // Returns null when the item is not laid out, for example when it is scrolled far off
        // screen.
        val targetView = linearLayoutManager.findViewByPosition(position)

        if (targetView == null) {
            // 目标不可见，滚动到起始位置
            rv.post { linearLayoutManager.scrollToPositionWithOffset(position, if (horizontal) rv.paddingLeft else rv.paddingTop) }
            return
        }

        val childStart = if (horizontal) targetView.left else targetView.top
        val childEnd = if (horizontal) targetView.right else targetView.bottom
        val rvStart = if (horizontal) rv.paddingLeft else rv.paddingTop
        val rvEnd = if (horizontal) rv.width - rv.paddingRight else rv.height - rv.paddingBottom

        // With a width of 1080, no padding and a tab spanning 1000 to 1200, childEnd > rvEnd, so
        // it is aligned to the start. A fully visible tab is not moved.
        if (childStart < rvStart || childEnd > rvEnd) {
            // 完全不可见或部分可见 → 对齐顶部吸顶
            rv.post { linearLayoutManager.scrollToPositionWithOffset(position, if (horizontal) rv.paddingLeft else rv.paddingTop) }
        }
    }

    /**
     * Caches the last value so repeated calls skip setVisibleIf. Because the cache starts false, a
     * first call with false leaves the view unchanged.
     */
    fun setGoTopVisible(visible: Boolean) {
        if (goTopVisible == visible) {
            return
        }
        goTopVisible = visible
        binding.layoutKindTab.goTopIcon.setVisibleIf(visible)
    }

    private var goTopVisible = false
}
