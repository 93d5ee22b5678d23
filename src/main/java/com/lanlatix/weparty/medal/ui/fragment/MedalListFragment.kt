/*
 * Shows a three-column grid of medal page items and tracks which medal is selected. A tap either
 * opens a detail dialog, when selection is not allowed, or makes the tapped medal the only
 * selected one and asks the parent page to load its group detail. onToggle switches every medal
 * between these two modes. When selection is turned off, the parent remembers the selected index.
 * When it is turned back on, that index is selected again. setMedalList fills the adapter once,
 * unless forced, and marks medals whose ids are stored locally as new.
 */
package com.lanlatix.weparty.medal.ui.fragment

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.lanlatix.frame.ext.isActive
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.medal.R
import medal.binding.MedalListBinding as MedalListFragmentBinding
import com.lanlatix.weparty.medal.datasource.MedalLocalPrefs
import com.lanlatix.weparty.medal.ui.binder.MedalItemContentBinder
import com.lanlatix.weparty.medal.ui.binder.MedalTitleBinder
import com.lanlatix.weparty.module.medal.data.MedalInfoData
import com.lanlatix.weparty.module.medal.data.MedalPageItemData
import com.lanlatix.weparty.module.medal.data.MedalTitleData
import com.lanlatix.weparty.module.profile.ProfileModule

class MedalListFragment : BaseFragment(R.layout.medal_list_fragment) {

    private val binding: MedalListFragmentBinding by viewBinding(MedalListFragmentBinding::bind)

    private val medalListContentAdapter by lazy {
        MultiTypeListAdapter<MedalPageItemData>()
    }

    /**
     * Scroller that ends with the target row aligned to the top edge of the list instead of only
     * bringing it into view.
     */
    private class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int { // 对齐方式
            return SNAP_TO_START
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel; at 480 dpi this is 25 / 480, about 0.052 ms per pixel or 25
            // ms per inch.
            return 25f / displayMetrics.densityDpi
        }
    }

    /**
     * Null when the parent is not a FragmentPageMedal, so every use below is null-safe and then
     * does nothing.
     */
    private val fragmentPageMedal: FragmentPageMedal?
        get() = parentFragment as? FragmentPageMedal

    private fun scrollToTop() {
        val scroller = TopSmoothScroller(binding.medalList.context)
        // The cast on the next line relies on initViews having installed a GridLayoutManager
        // first.
        scroller.targetPosition = 0
        (binding.medalList.layoutManager as GridLayoutManager).startSmoothScroll(scroller)
    }

    fun onToggle(isPin: Boolean) {
        if (isActive) {
            // Posted so the scroll runs after pending layout; the check is repeated because the
            // fragment may stop being active before the block runs.
            binding.medalList.post {
                if (!isActive) return@post
                scrollToTop()
            }
        }
        // 在全代码中仅切换属性allowSelect和isSelected后,局部刷新conten
        medalListContentAdapter.items.forEachIndexed { index, medalPageItemData ->
            if (medalPageItemData is MedalInfoData) {
                // Turning selection off hands the selected index to the parent and clears it,
                // notifying only rows that actually changed.
                if (isPin) {
                    medalPageItemData.allowSelect = false
                    if (medalPageItemData.isSelected) {
                        fragmentPageMedal?.currentMedalListPosition = index
                        medalPageItemData.isSelected = false
                        medalListContentAdapter.notifyItemChanged(index)
                    }
                } else {
                    medalPageItemData.allowSelect = true
                    // Turning selection back on reselects the remembered index. For example, if
                    // index 4 was selected, off stores 4, and on selects index 4 again. The stored
                    // position is not reset here.
                    if (fragmentPageMedal?.currentMedalListPosition == index) {
                        medalPageItemData.isSelected = true
                        medalListContentAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    fun clearSelected() {
        // Indices are collected first and notified after the loop, so every flag is cleared before
        // any row is redrawn.
        val list = mutableListOf<Int>()
        medalListContentAdapter.items.forEachIndexed { index, medalPageItemData ->
            if (medalPageItemData is MedalInfoData) {
                if (medalPageItemData.isSelected) {
                    medalPageItemData.isSelected = false
                    list.add(index)
                }
            }
        }
        list.forEach {
            medalListContentAdapter.notifyItemChanged(it)
        }
    }

    override fun initViews() {
        medalListContentAdapter.register(
            MedalTitleData::class.java,
            MedalTitleBinder()
        )
        medalListContentAdapter.register(
            MedalInfoData::class.java,
            MedalItemContentBinder {
                val activeFragment = parentFragment
                if (activeFragment is FragmentPageMedal) {
                    activeFragment.playBg()
                }
                // While selection is off, a tap only opens the detail dialog for that medal and
                // the current user, and it changes no selection.
                if (!it.allowSelect) {
                    (Router.RouterNavigator.navigate("/medal/detail") as BaseDialogFragment?)?.apply {
                        arguments = Bundle().apply {
                            putLong("extra_medal_id", it.medalId)
                            putLong("extra_uid", ProfileModule.getCurrentUid())
                        }
                    }?.show(childFragmentManager)
                    return@MedalItemContentBinder
                }
                // Other pages drop their selection first. Then this list keeps exactly the medals
                // whose id matches the tap as selected. The new index is stored on the parent, and
                // only changed rows are refreshed.
                fragmentPageMedal?.clearOtherPageSelected()
                fragmentPageMedal?.getMedalGroupDetail(it.medalId)
                medalListContentAdapter.items.forEachIndexed { index, medalPageItemData ->
                    if (medalPageItemData is MedalInfoData) {
                        if (medalPageItemData.isSelected && medalPageItemData.medalId != it.medalId) {
                            medalPageItemData.isSelected = false
                            medalListContentAdapter.notifyItemChanged(index)
                        } else if (!medalPageItemData.isSelected && medalPageItemData.medalId == it.medalId) {
                            fragmentPageMedal?.currentMedalListPosition = index
                            medalPageItemData.isSelected = true
                            medalListContentAdapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        )
        binding.medalList.apply {
            layoutManager = GridLayoutManager(context, 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // View type 1 takes one of the three columns; every other type spans the
                        // full row.
                        return if (medalListContentAdapter.getItemViewType(position) == 1) {
                            1
                        } else {
                            3
                        }
                    }
                }
            }
            adapter = medalListContentAdapter
        }
    }

    fun setMedalList(medalList: List<MedalPageItemData>, isForceSet: Boolean = false) {
        // Once the adapter holds items, later calls are ignored unless isForceSet. An empty
        // adapter still accepts the next call.
        if (medalListContentAdapter.items.isNotEmpty() && !isForceSet) return
        val medalInfoList = medalList.filterIsInstance<MedalInfoData>()

        // Stored ids are strings; any that do not parse as a Long are dropped. Only MedalInfoData
        // entries get isNew, and other items pass through unchanged.
        val oldList = MedalLocalPrefs.getNewMedalIds().mapNotNull { it.toLongOrNull() }.toSet()
        medalInfoList.forEach { data ->
            data.isNew = oldList.contains(data.medalId)
        }
        // The full list, titles included, replaces the adapter contents.
        medalListContentAdapter.setList(medalList)
    }

    companion object {
        fun newInstance(): MedalListFragment {
            return MedalListFragment()
        }
    }
}
