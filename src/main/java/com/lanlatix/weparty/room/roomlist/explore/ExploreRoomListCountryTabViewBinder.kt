/*
 * Builds the row of country tabs in the explore room list, where each tab moves a shared
 * ViewPager2 to its page and the tabs show which page is current. The binder gives each item's
 * country list to the holder to decide whether the more button shows, and passes the same list to
 * the click callback. The tabs themselves come from a view model owned by the host fragment. Each
 * holder watches the pager and the country list, and on either change it rebuilds all tabs and
 * then registers a fresh page callback.
 */
package com.lanlatix.weparty.room.roomlist.explore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.room.binding.CountryItemBinding
import app.room.binding.CountryTabBinding
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.data.RoomListType
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.roomlist.RoomListCountryListData
import com.lanlatix.weparty.room.util.bindCountryInfo
import com.lanlatix.weparty.room.util.getRoomListTitle
import com.lanlatix.weparty.room.util.updateTabStyle
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.qmuiteam.qmui.widget.QMUIFloatLayout
import viewmodel.RoomListCountryTabViewModel

class ExploreRoomListCountryTabViewBinder(
    private val attachFragment: BaseFragment,
    private val onMoreCountrySelectClick: (countryCodeList: List<String>) -> Unit,
) : MultiTypeBinder<RoomListCountryListData, ExploreRoomListCountryTabViewBinder.ViewHolder>() {

    /**
     * Every bind overwrites this, so it holds the list of the item bound most recently by any
     * holder.
     */
    private var selectedCountryCodes: List<String>? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(CountryTabBinding.inflate(inflater, parent, false))
    }

    /**
     * The listener is set again on each bind, so a recycled holder passes its new item's list and
     * not the old one.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: RoomListCountryListData) {
        holder.updateMoreButton(item.countryList)
        selectedCountryCodes = item.countryList
        holder.binding.btnMore.setOnClickListener {
            onMoreCountrySelectClick(item.countryList)
        }
    }

    /**
     * Declared inner so that it can reach attachFragment and the click callback of the binder.
     */
    inner class ViewHolder(binding: CountryTabBinding) : BaseViewHolder<CountryTabBinding>(binding) {

        private var viewModel : RoomListCountryTabViewModel? = null
        private var pageCallback: ViewPager2.OnPageChangeCallback? = null

        init {
            initViewModel()
            observeViewModel()
        }

        private fun initViewModel() {
            // Because the fragment is the owner, every holder in that fragment gets the same view
            // model instance and so shares its pager and country data.
            viewModel = ViewModelProvider(attachFragment, RoomAttrViewModelFactory())[RoomListCountryTabViewModel::class.java]
        }

        private fun observeViewModel() {
            // Observers follow the view lifecycle, so the holders of an earlier view stop with it.
            viewModel?.pagerLiveData?.observe(attachFragment.viewLifecycleOwner) {
                setupPager(it)
            }
            // A new country list rebuilds the tabs only once a pager is known. Until pagerLiveData
            // has a value, the pager observer does the first build.
            viewModel?.countryListLiveData?.observe(attachFragment.viewLifecycleOwner) {
                viewModel?.pagerLiveData?.value?.let { pager ->
                    setupPager(pager)
                }
            }
        }

        private fun setupPager(
            pager: ViewPager2,
        ) {
            // Tabs are filled before the listener is registered, so the layout it restyles already
            // holds the new tabs.
            populateCountries(binding.flCountry, pager)
            registerPageListener(pager, binding.flCountry)
        }

        fun updateMoreButton(countryCodeList: List<String>) {
            // With 7 or more codes the button and its mask show. With 6 or fewer, for example two
            // full rows of three, both are gone.
            if (countryCodeList.size > 6) {
                binding.btnMore.setVisible()
                binding.viewMoreMask.setVisible()
            } else {
                binding.btnMore.setGone()
                binding.viewMoreMask.setGone()
            }
        }

        fun registerPageListener(
            pager: ViewPager2,
            layout: QMUIFloatLayout,
        ) {
            // The callback of an earlier build is taken off first, so each rebuild leaves one.
            pageCallback?.let { pager.unregisterOnPageChangeCallback(it) }
            pageCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    updateSelectedFlags(position, layout)
                }
            }.also { pager.registerOnPageChangeCallback(it) }
        }

        fun updateSelectedFlags(selectedIndex: Int, layout: QMUIFloatLayout) {
            // Tabs are added in list order, so a child's index matches the pager page it opens.
            for ((idx, tabView) in layout.children.iterator().withIndex()) {
                // The loop stops at the first child of another type, and any children after it
                // keep their old style.
                if (tabView !is LinearLayoutCompat) {
                    return
                }
                val tabItemBinding = CountryItemBinding.bind(tabView)
                updateTabStyle(tabItemBinding, idx == selectedIndex)
            }
        }

        fun populateCountries(
            layout: QMUIFloatLayout,
            pager: ViewPager2
        ) {
            // Clearing first keeps repeated rebuilds from adding duplicate tabs.
            layout.removeAllViews()

            viewModel?.countryListLiveData?.value?.forEachIndexed { idx, country ->
                val tabItemBinding = CountryItemBinding.inflate(attachFragment.layoutInflater, binding.root, false)
                val title = getRoomListTitle(country, RoomListType.EXPLORE)
                val url = ProfileModule.resolveAvatarUrl(country)
                // Only the empty country code gets the global icon. Every other code gets null
                // here.
                bindCountryInfo(tabItemBinding, title, url, R.drawable.room_list_global_ic.takeIf { country == "" })
                tabItemBinding.root.setOnClickListener {
                    // Scrolling to the page fires onPageSelected, which then restyles every tab
                    // through updateSelectedFlags.
                    pager.setCurrentItem(idx, true)
                }
                val nextLp = tabItemBinding.root.layoutParams as ConstraintLayout.LayoutParams
                // Three tabs per row
                nextLp.width = (ScreenUtils.getScreenWidth() - 40.dpToPx())/3
                tabItemBinding.root.layoutParams = nextLp
                // If there is no view model or no selected country, this falls back to "", and the
                // global tab with the empty code starts out styled as selected.
                val selectedCountry = viewModel?.selectedCountry ?: ""
                updateTabStyle(tabItemBinding, country == selectedCountry)
                layout.addView(tabItemBinding.root)
            }
        }

    }
}
