/*
 * Builds the three medal-type tabs in a TabLayout and keeps each tab's custom title styled to
 * match whether it is selected. setupTabs creates one tab per title in list order, selects the one
 * at selectedIndex and styles every tab directly. Only then does it register a listener that
 * restyles tabs as the selection changes and forwards the new position to onTabChanged.
 */
package com.lanlatix.weparty.medal.ui.comp

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.google.android.material.tabs.TabLayout
import medal.binding.MedalFragmentPageMedalBinding
import binding.MedalTabItemBinding
import com.lanlatix.frame.base.LazyUtils

class MedaPageTopTitleComp(lifecycleOwner: LifecycleOwner, val binding: MedalFragmentPageMedalBinding, private val onTabChanged: ((Int) -> Unit)? = null) : ViewComponent(lifecycleOwner) {
    // 选中的索引
    var selectedIndex = 0

    // 标题列表
    val medalTypeTitleList: List<String> by LazyUtils.createLazy { listOf(
        ResourceUtils.getString(com.lanlatix.weparty.R.string.medal_type_achievement),
        ResourceUtils.getString(com.lanlatix.weparty.R.string.medal_type_event),
        ResourceUtils.getString(com.lanlatix.weparty.R.string.medal_type_gift)
    ) }

    /**
     * Returns early when the tab or its custom view is null. Both states keep the same color and
     * 14sp size, and differ only in bold weight, alpha (1 versus 0.5) and whether the underline is
     * shown or only hidden.
     */
    private fun applyTabStyle(tab: TabLayout.Tab?, selected: Boolean) {
        val title = tab?.customView?.let {
            MedalTabItemBinding.bind(it)
        } ?: return
        title.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        if (selected) {
            title.title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            title.title.setTextColor(ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_functional_aristocracy))
            title.title.alpha = 1.0f
            title.vLine.setVisible()
        } else {
            title.title.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            title.title.setTextColor(ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_functional_aristocracy))
            title.title.alpha = 0.5f
            title.vLine.setInvisible()
        }
    }

    private fun createTab(index: Int): TabLayout.Tab {
        val tab = binding.medalTypeTabLayout.newTab()
        val title = MedalTabItemBinding.inflate(LayoutInflater.from(requireHostActivity()), null, false)
        tab.tag = index
        title.title.text = medalTypeTitleList[index]
        tab.customView = title.root
        // The selected flag selects the tab at selectedIndex as it is added, before any listener
        // exists.
        binding.medalTypeTabLayout.addTab(tab, index == selectedIndex)
        return tab
    }

    /**
     * Each call appends three more tabs and registers another listener.
     */
    fun setupTabs() {
        for (i in medalTypeTitleList.indices) {
            // Styled by hand because the listener is added afterwards, so the initial selection
            // never reaches it or onTabChanged.
            applyTabStyle(createTab(i), i == selectedIndex)
        }
        binding.medalTypeTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                applyTabStyle(tab, true)
                // Reports tab.position, not the tag set in createTab. The two match because tabs
                // are added in order at positions 0 to 2.
                onTabChanged?.invoke(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                applyTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }
}
