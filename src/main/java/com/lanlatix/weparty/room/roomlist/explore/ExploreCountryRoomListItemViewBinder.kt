package com.lanlatix.weparty.room.roomlist.explore

import com.lanlatix.frame.log.TimeLogger as Logger
import viewmodel.RoomListCountryTabViewModel as CountryTabLinker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import databinding.ExploreCountryRoomListBinding
import app.viewmodel.factory.ChatViewModelFactory
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseFragmentAdapter as TabPagerAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.commonui.widget.EmptyFragment
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.room.roomlist.CountryRoomListData
import com.lanlatix.weparty.room.roomlist.viewmodel.ExploreRoomListViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import viewmodel.recycler.RecyclerViewModel

/**
 * Binds a CountryRoomListData item to a holder that shows one ViewPager2 page per country code,
 * with tabs driven by a view model. The view models are looked up with attachFragment as their
 * owner.
 */
class ExploreCountryRoomListItemViewBinder(private val attachFragment: BaseFragment) :
    MultiTypeBinder<CountryRoomListData, ExploreCountryRoomListItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ExploreCountryRoomListBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CountryRoomListData) {
        holder.bind(item)
    }

    /**
     * These fields belong to the binder rather than to a ViewHolder, so every holder it creates
     * reads and writes the same lists.
     */
    private var hotCountryCodes: List<String> = ArrayList()
    private var countryCodes: List<String> = ArrayList()
    private var displayCountryCodes: List<String> = ArrayList()
    private var currentCountryCode = ""

    inner class ViewHolder(binding: ExploreCountryRoomListBinding) : BaseViewHolder<ExploreCountryRoomListBinding>(binding) {

        /**
         * Lazy, so the first access in setupPager creates the adapter before the view models are
         * wired.
         */
        private val pagerAdapter: CountryPagerAdapter by lazy {
            CountryPagerAdapter()
        }
        private var recyclerViewModel: RecyclerViewModel? = null
        private var exploreViewModel: ExploreRoomListViewModel? = null
        private var tabLinker: CountryTabLinker? = null

        /**
         * setupPager runs first, so the pager already has its adapter when tabLinker is given it
         * in initViewModel.
         */
        init {
            setupPager()
            initViewModel()
        }

        private fun initViewModel() {
            // Because the owner is attachFragment, every holder gets the same view model instances
            // for that fragment, and a factory is only used when no instance exists yet.
            recyclerViewModel = ViewModelProvider(attachFragment, ChatViewModelFactory()).get(RecyclerViewModel::class.java)
            exploreViewModel = ViewModelProvider(attachFragment, RoomAttrViewModelFactory()).get(ExploreRoomListViewModel::class.java)
            tabLinker = ViewModelProvider(attachFragment, RoomAttrViewModelFactory()).get(CountryTabLinker::class.java).apply {
                attachViewPager(binding.vpCountryList)
            }
            recyclerViewModel?.bindOverlayView(binding.root)

            // Reading viewLifecycleOwner requires the fragment's view to exist, so a holder must
            // only be created while that view is alive; observers are removed when the view is
            // destroyed.
            exploreViewModel?.countryListLiveData?.observe(attachFragment.viewLifecycleOwner) {
                countryCodes = it.toMutableList()
            }
            // Tabs and pages are rebuilt from the new list, then the pager jumps to the selected
            // code; indexOf gives -1 when the code is absent, and then the current page is left
            // unchanged.
            exploreViewModel?.selectCountryListChangedLiveData?.observe(attachFragment.viewLifecycleOwner) {
                tabLinker?.updateTabs(it.countryCodeList, exploreViewModel?.selectedCountryCode)
                pagerAdapter.setList(it.countryCodeList)
                val index = pagerAdapter.indexOfCountry(it.selectedCountryCode)
                if (index != -1) {
                    binding.vpCountryList.setCurrentItem(index)
                }
            }
        }

        private fun setupPager() {
            binding.vpCountryList.apply {
                adapter = pagerAdapter
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    // setCurrentItem above also lands here when the position changes, so
                    // selectCountry is called for programmatic jumps as well as swipes.
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // getOrNull yields null for a position past the list, and selection is
                        // then skipped.
                        pagerAdapter.getCountryCodeAt(position)?.let {
                            exploreViewModel?.selectCountry(it)
                        }

                        // This is null until the page's fragment exists or while attachFragment is
                        // not added, so no refresh happens then.
                        pagerAdapter.fragmentAt(position)?.goTopRefresh()
                    }
                })
            }
        }

        fun bind(data: CountryRoomListData) {
            Logger.log("tag_time_room_list", "CountryRoomListItemViewBinder, update start")
            // With too few countries only the hot tab is shown.
            if (data.countryList.size <= 2) {
                val validCountries = listOf("")
                tabLinker?.updateTabs(validCountries, exploreViewModel?.selectedCountryCode)
                pagerAdapter.setList(validCountries)
                return
            }
            tabLinker?.updateTabs(data.countryList, exploreViewModel?.selectedCountryCode)
            pagerAdapter.setList(data.countryList)
            // With ten codes, the first six are kept and hotCountryCodes is inserted at index 1.
            // The size check above ensures the list holds at least three entries, so index 1 is
            // valid. These tabs and pages replace the ones set just before.
            if (currentCountryCode == "") {
                displayCountryCodes = ArrayList<String>().apply {
                    addAll(data.countryList.subList(0, data.countryList.size.coerceAtMost(6)))
                    addAll(1, hotCountryCodes)
                }
                tabLinker?.updateTabs(displayCountryCodes, exploreViewModel?.selectedCountryCode)
                pagerAdapter.setList(displayCountryCodes)
                pagerAdapter.fragmentAt(0)?.goTopRefresh()
            }
            countryCodes = data.countryList.toMutableList()
        }

        /**
         * Item ids are the codes' hash codes, so getItemId and containsItem agree. After setList,
         * a code that is still in the list keeps its existing fragment.
         */
        private inner class CountryPagerAdapter : TabPagerAdapter(attachFragment) {
            private var list: List<String> = ArrayList()
            override fun getItemCount(): Int {
                return list.size
            }

            override fun containsItem(itemId: Long): Boolean {
                return list.any {
                    it.hashCode().toLong() == itemId
                }
            }

            override fun createFragment(position: Int): Fragment {
                // When the router returns no fragment, an EmptyFragment fills the page so the
                // pager never gets null.
                return createCountryFragment(list[position]) ?: EmptyFragment()
            }

            override fun getItemId(position: Int): Long {
                return list[position].hashCode().toLong()
            }

            fun getCountryCodeAt(position: Int): String? {
                return list.getOrNull(position)
            }

            fun indexOfCountry(countryCode: String) = list.indexOf(countryCode)

            /**
             * The list is copied, so later changes to the caller's list do not reach the adapter
             * until setList is called again.
             */
            fun setList(list: List<String>) {
                this.list = list.toMutableList()
                notifyDataSetChanged()
            }

            override fun getPageTitle(position: Int): String {
                val country = list[position]
                // The empty code stands for the hot tab; any other code is formatted for display.
                return if (country == "") {
                    ResourceUtils.getString(R.string.common_hot)
                } else {
                    ProfileModule.formatDisplayId(country)
                }
            }

            fun fragmentAt(position: Int): ExploreCountryRoomListFragment? {
                // Using childFragmentManager requires attachFragment to be attached to its host,
                // so this returns null instead of touching it when not added.
                if (attachFragment.isAdded.not()) {
                    return null
                }
                // FragmentStateAdapter tags its fragments with "f" + item id.
                return attachFragment.childFragmentManager.findFragmentByTag("f${getItemId(position)}") as? ExploreCountryRoomListFragment
            }

            private fun createCountryFragment(countryCode: String): ExploreCountryRoomListFragment? {
                // The page receives its code through arguments; the hot page receives the empty
                // string.
                return (Router.getFragment("/room/explore_country_room_list") as ExploreCountryRoomListFragment?)?.apply {
                    arguments = Bundle().apply {
                        putString("extra_country_code", countryCode)
                    }
                }
            }


        }
    }
}
