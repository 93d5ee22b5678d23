package com.lanlatix.weparty.room.roomlist.explore.comp

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.room.binding.FloatCountryTabBinding
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.google.android.material.tabs.TabLayout
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.module.room.data.RoomListType
import com.lanlatix.weparty.room.util.getRoomListTitle
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import floattab.FloatCountryTabViewModel
import viewmodel.RoomListCountryTabViewModel

/**
 * The explore list's floating country tab, shown once the list's own country row has scrolled
 * away: a tab a country of the list's country tabs (a tap turns their pager), and the more button
 * hands the countries to [onMoreClick].
 */
class RoomListFloatCountryTabComp(
    private val fragment: BaseFragment,
    private val binding: FloatCountryTabBinding,
    private val onMoreClick: (List<String>) -> Unit,
) {
    private val tabViewModel by lazy {
        ViewModelProvider(fragment, RoomAttrViewModelFactory())[RoomListCountryTabViewModel::class.java]
    }
    private val floatViewModel by fragment.viewModels<FloatCountryTabViewModel> { RoomAttrViewModelFactory() }
    private var countries: List<String> = emptyList()

    fun setup() {
        binding.btnMore.setOnClickListener { onMoreClick(countries) }
        tabViewModel.countryListLiveData.observe(fragment.viewLifecycleOwner) { list ->
            countries = list
            binding.countryTabLayout.removeAllTabs()
            list.forEach { binding.countryTabLayout.addTab(binding.countryTabLayout.newTab().setText(getRoomListTitle(it, RoomListType.EXPLORE)), it == tabViewModel.selectedCountry) }
        }
        binding.countryTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabViewModel.pagerLiveData.value?.setCurrentItem(tab.position, true)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // While it shows, the tab keeps the pager's page selected.
        floatViewModel.scrolledLiveData.observe(fragment.viewLifecycleOwner) {
            val page = tabViewModel.pagerLiveData.value?.currentItem ?: return@observe
            if (binding.countryTabLayout.selectedTabPosition != page) binding.countryTabLayout.getTabAt(page)?.select()
        }
    }

    fun setVisible(visible: Boolean) {
        if (visible) binding.root.setVisible() else binding.root.setGone()
    }

    /** Hides the floating tab. */
    fun hide() {
        binding.root.setGone()
    }
}
