/*
 * Shows a row of country tabs above a horizontal pager of per-country room list pages, and keeps
 * the tabs, the pages and the chosen country in step. update builds the tab list from the bound
 * data plus countries picked earlier. The adapter turns each country code into a routed fragment
 * page, and TabLayoutMediator makes one styled tab per page. When a page becomes current, its code
 * goes into selectedCountry, the listener is told and that page refreshes. Picking a country in
 * the dialog either jumps to its tab or inserts it as the second tab; the country lists and
 * selectedCountry live on the binder, so every holder it creates shares them.
 */
package com.lanlatix.weparty.room.roomlist.country

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.room.binding.CountryItemBinding
import databinding.CountryRoomListItemBinding
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible
import app.viewmodel.factory.ChatViewModelFactory
import com.lanlatix.frame.log.TimeLogger as Tracer
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.drawabletoolbox.DrawableBuilder
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseFragmentAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.commonui.widget.EmptyFragment
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.data.RoomListType
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.roomlist.CountryRoomListData
import com.lanlatix.weparty.room.roomlist.countryselect.CountrySelectDialog
import com.lanlatix.weparty.room.roomlist.viewmodel.PopularRoomListViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import viewmodel.recycler.RecyclerViewModel
import kotlin.math.min

class CountryRoomListItemViewBinder(private val attachFragment: BaseFragment, private val listener: CountryTabListener) :
    MultiTypeBinder<CountryRoomListData, CountryRoomListItemViewBinder.ViewHolder>() {

    /**
     * Countries added through the dialog, newest first. update puts back any that are not among
     * the first six codes right after the first tab, so they survive a tab rebuild.
     */
    private var recentCountries = mutableListOf<String>()
    /**
     * Latest country list from the bound data or the view model. Its only use is the more button,
     * which does nothing unless this holds more than one entry.
     */
    private var roomCountries = mutableListOf<String>()
    /**
     * Codes behind the current tabs, in order. onPageSelected reads it by position, so it must
     * match the list last passed to the adapter.
     */
    private var tabCountries = mutableListOf<String>()

    /**
     * 记住切换前当前选中国的
     */
    private var selectedCountry = ""

    /**
     * Receives the code of each page that becomes current; the empty code is the page titled with
     * the hot string.
     */
    interface CountryTabListener {
        fun onCountryTabSelected(country: String)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CountryRoomListData) {
        holder.update(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(CountryRoomListItemBinding.inflate(inflater, parent, false))
    }

    inner class ViewHolder(binding: CountryRoomListItemBinding) :
        BaseViewHolder<CountryRoomListItemBinding>(binding) {

        /**
         * Created on first use, which is initPager running from init.
         */
        private val pagerAdapter by lazy { TabPagerAdapter() }

        private var viewModel: RecyclerViewModel? = null
        private var roomListViewModel: PopularRoomListViewModel? = null

        /**
         * initPager must run before initTabs, because TabLayoutMediator.attach needs the pager's
         * adapter already set.
         */
        init {
            initPager()
            initTabs()
            initViewModel()
        }

        private fun initViewModel() {
            // Both view models come from attachFragment's ViewModelProvider, so every holder built
            // for that fragment shares the same instances.
            viewModel = ViewModelProvider(attachFragment, ChatViewModelFactory()).get(RecyclerViewModel::class.java)
            roomListViewModel =
                ViewModelProvider(attachFragment, RoomAttrViewModelFactory()).get(PopularRoomListViewModel::class.java)

            viewModel?.let {
                it.bindOverlayView(binding.root)
            }

            // Tied to the fragment's view lifecycle; each new list replaces roomCountries, which
            // only gates the more button.
            roomListViewModel?.countryListLiveData?.observe(attachFragment.viewLifecycleOwner) {
                roomCountries = it.toMutableList()
            }
        }

        private fun initTabs() {
            TabLayoutMediator(
                binding.countryTabLayout,
                binding.viewPager,
            ) { tab, position ->
                tab.setCustomView(R.layout.layout_country_tab)
                // setCustomView inflates the tab layout; the null check only guards the binding
                // below.
                val tabView = tab.customView
                if (tabView != null) {
                    val countryCode = pagerAdapter.getCountryCode(position)
                    val tabBinding = CountryItemBinding.bind(tabView)
                    val countryIcon = tabBinding.countryIcon
                    // The cast assumes the icon sits in a LinearLayoutCompat; it is resized to
                    // 14dp by 14dp.
                    countryIcon.layoutParams = (countryIcon.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                        width = 14.dpToPx()
                        height = 14.dpToPx()
                    }
                    // The URL is always empty here, so only the empty-code page gets an icon (the
                    // hot drawable), and every other tab hides its icon.
                    tabBinding.setting(
                        pagerAdapter.getPageTitle(position),
                        "",
                        countryIcon = if (countryCode == "") R.drawable.room_list_hot_ic else null
                    )
                    // The pager's current page starts selected. After that, the tab selection
                    // listener below keeps the style in step.
                    tabBinding.updateTabStyle(position == binding.viewPager.currentItem)
                }
            }.attach()

            binding.countryTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val tabView = tab.customView
                    if (tabView != null) {
                        val itemBinding = CountryItemBinding.bind(tabView)
                        itemBinding.updateTabStyle(true)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val tabView = tab.customView
                    if (tabView != null) {
                        val itemBinding = CountryItemBinding.bind(tabView)
                        itemBinding.updateTabStyle(false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })

            // The right-edge mask hides once the tabs cannot scroll further right, and shows again
            // while more tabs lie off screen.
            binding.countryTabLayout.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (!v.canScrollHorizontally(1)) {
                    binding.vMoreLeftMask.setGone()
                } else {
                    binding.vMoreLeftMask.setVisible()
                }
            }
        }

        /**
         * Selected tabs get a 16dp rounded primary-colour background and bold text. Unselected
         * tabs get the grey background and normal text.
         */
        private fun CountryItemBinding.updateTabStyle(isSelected: Boolean) {
            if (isSelected){
                container.background = DrawableBuilder()
                    .shape(0)
                    .cornerRadius(16.dpToPx())
                    .solidColor(ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_btn_bg_primary_gradient1_normal))
                    .build()
                countryName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }else{
                container.background = DrawableBuilder()
                    .shape(0)
                    .cornerRadius(16.dpToPx())
                    .solidColor(ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_btn_bg_follow_grey_normal))
                    .build()
                countryName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }

        /**
         * A non-zero icon resource wins and is drawn square. Failing that, a non-empty URL is
         * loaded as a circle; otherwise the icon is hidden.
         */
        private fun CountryItemBinding.setting(
            name: String?,
            countryUrl: String?,
            countryIcon: Int?
        ) {
            if (name != null) {
                countryName.text = name
            }
            if (countryIcon != null && countryIcon != 0) {
                this.countryIcon.setVisible()
                this.countryIcon.setIsAsCircle(false)
                this.countryIcon.setActualImageResource(countryIcon)
            } else if (!countryUrl.isNullOrEmpty()) {
                this.countryIcon.setVisible()
                this.countryIcon.setIsAsCircle(true)
                this.countryIcon.setImageUrl(countryUrl)
            } else {
                this.countryIcon.setGone()
            }
        }

        fun update(data: CountryRoomListData) {
            Tracer.log("tag_time_room_list", "CountryRoomListItemViewBinder, update start")
            // With one country or none, only the empty-code page remains and the tab row and more
            // button are hidden.
            if (data.countryList.size <= 1) {
                binding.countryTabLayout.setGone()
                binding.btnMore.setGone()
                pagerAdapter.setCountries(listOf(""))
                pagerAdapter.findFragmentAt(0)?.goTopRefresh()
            } else {
                binding.countryTabLayout.setVisible()
                binding.btnMore.setVisible()

                // Tabs are rebuilt only while no country is selected, so a later bind does not
                // reset the page the user is on.
                if (selectedCountry == "") {
                    val countries = mutableListOf<String>()
                    val maxDisplayCount = 6
                    // Example: countryList of eight codes "", A to G with recentCountries [X, B]
                    // gives "", A, B, C, D, E here.
                    countries.addAll(data.countryList.subList(0, min(data.countryList.size, maxDisplayCount)))
                    // Then X, which is missing from that list, is inserted at index 1, giving "",
                    // X, A, B, C, D, E. Index 1 exists because this branch needs at least two
                    // codes.
                    countries.addAll(1, recentCountries.filter { it !in countries })
                    tabCountries = countries
                    pagerAdapter.setCountries(tabCountries)
                    pagerAdapter.findFragmentAt(0)?.goTopRefresh()
                }
                // Refreshed on every bind, even when the tabs were kept.
                roomCountries = data.countryList.toMutableList()
                binding.btnMore.setOnClickListener {
                    val activity = attachFragment.activity ?: return@setOnClickListener
                    // The view-model observer may have replaced roomCountries since this bind, so
                    // the size is checked again at click time.
                    if (roomCountries.size <= 1) {
                        return@setOnClickListener
                    }
                    val supportFragmentManager = activity.supportFragmentManager
                    val args = Bundle().apply {
                        // The dialog gets the full bound list, not just the tabs, plus the current
                        // selection for it to mark.
                        putStringArrayList("extra_country_list", ArrayList(data.countryList))
                        putString("extra_select_country", selectedCountry)
                        putParcelable("extra_room_list_type", RoomListType.EXPLORE)
                    }
                    val dialog = CountrySelectDialog::class.java.newInstance()
                    dialog.arguments = args
                    dialog.show(supportFragmentManager)
                    // A country picked in the dialog goes to selectCountry, which switches to or
                    // adds its tab.
                    dialog.setOnCountrySelectListener { country ->
                        selectCountry(country)
                    }
                }
            }
        }

        private fun initPager() {
            binding.viewPager.adapter = pagerAdapter
            binding.viewPager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Falls back to the empty code if the position is past the tab list, which
                        // happens when the adapter holds only the single empty page.
                        selectedCountry = tabCountries.getOrNull(position) ?: ""
                        listener.onCountryTabSelected(selectedCountry)
                        // Refreshes the newly shown page. The lookup returns null if its fragment
                        // has not been added yet.
                        pagerAdapter.findFragmentAt(position)?.goTopRefresh()
                    }
                }
            )
        }

        fun selectCountry(country: String?) {
            if (country == null) {
                return
            }
            // A country already on a tab only moves the pager there.
            tabCountries.indexOf(country).let {
                if (it != -1) {
                    binding.viewPager.setCurrentItem(it)
                } else {
                    // A new country becomes the second tab and the newest recent entry. Both lists
                    // grow, so a second pick of the same country finds it above.
                    tabCountries.add(1, country)
                    recentCountries.add(0, country)
                    pagerAdapter.setCountries(tabCountries)
                    // Posted so the pager has taken the new list before moving to index 1. The
                    // guard skips the move if the fragment's view no longer exists.
                    binding.viewPager.post {
                        if (attachFragment.isViewCreated()) {
                            binding.viewPager.setCurrentItem(1)
                        }
                    }
                }
            }
        }

        inner class TabPagerAdapter : BaseFragmentAdapter(attachFragment) {

            private var countries: MutableList<String> = mutableListOf()

            fun setCountries(countries: List<String>) {
                // Copies the list, so later edits to tabCountries reach the pager only through
                // another call to this method.
                this.countries = countries.toMutableList()
                notifyDataSetChanged()
            }

            private fun createCountryFragment(country: String?): CountryRoomListFragment? {
                val fragment =
                    Router.RouterNavigator.navigate("/room/country_room_list") as CountryRoomListFragment?
                fragment?.apply {
                    arguments = Bundle().apply {
                        putString("extra_country_code", country)
                    }
                }
                return fragment
            }

            override fun getItemCount(): Int {
                return countries.size
            }

            override fun createFragment(position: Int): Fragment {
                // A null result from the router gives a blank EmptyFragment page instead.
                return createCountryFragment(countries[position]) ?: EmptyFragment()
            }

            /**
             * Item ids come from the country string's hash. A page keeps its fragment when tabs
             * shift, as when a country is inserted at index 1.
             */
            override fun getItemId(position: Int): Long {
                return countries[position].hashCode().toLong()
            }

            /**
             * Uses the same hash rule as getItemId, so a fragment is kept only while its country
             * is still in the list.
             */
            override fun containsItem(itemId: Long): Boolean {
                return countries.any { it.hashCode().toLong() == itemId }
            }

            override fun getPageTitle(position: Int): String {
                return countries[position].let {
                    when (it) {
                        "" -> ResourceUtils.getString(com.lanlatix.weparty.R.string.common_hot)
                        else -> ProfileModule.formatDisplayId(it)
                    }
                }
            }

            fun getCountryCode(position: Int): String {
                return countries[position]
            }

            fun findFragmentAt(position: Int): CountryRoomListFragment? {
                if (!attachFragment.isAdded) {
                    return null
                }
                // Finds the child fragment tagged "f" plus the item id. It returns null if
                // attachFragment is not added or the page has not been created under that tag.
                return attachFragment.childFragmentManager.findFragmentByTag("f" + getItemId(position)) as CountryRoomListFragment?
            }
        }
    }
}
