/*
 * Hosts a ViewPager2 of activity-center pages under a tab strip, both driven by one tab list that
 * starts with a single "new" tab (id 0). When the view model's room list arrives, entries with
 * unseen ids are appended, the tabs are rebound to the pager and the adapter is notified. The
 * adapter reads that same list for page count, titles and page data, so the list must change
 * before the adapter refreshes. The starting page comes from the "/activity_type" argument.
 */
package com.lanlatix.weparty.party.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.locale.language.LanguageManagerHolder
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseFragmentAdapter
import com.lanlatix.weparty.module.activity.ActivitiesCenterTabData
import com.lanlatix.weparty.party.R
import com.lanlatix.weparty.party.activity.viewmodel.ActivitiesCenterViewModel
import app.party.ui.PartyActivitiesBinding as FragmentActivitiesBinding
import com.lanlatix.frame.base.fastLazy
import app.ui.utils.disableOverScroll

class ActivitiesFragment : BaseFragment(R.layout.fragment_activities) {

    private val binding by viewBinding(FragmentActivitiesBinding::bind)

    private val activitiesViewModel by viewModels<ActivitiesCenterViewModel>()

    /**
     * Entries are only ever added here, and the id check in observeViewModel keeps ids unique.
     */
    private val tabList by fastLazy {
        mutableListOf(
            ActivitiesCenterTabData(0,ResourceUtils.getString(com.lanlatix.weparty.R.string.common_new))
        )//数据集合
    }

    // 活动页面适配器
    private lateinit var activitiesCenterPagerAdapter: ActivitiesCenterPagerAdapter

    /**
     * Serves as both the selected tab index for the tab layout and the first page to show, so 2
     * means the third tab.
     */
    var activityType: Int = 0

    /**
     * Limits the jump to activityType to the first update that adds tabs, so later updates leave
     * the user's page alone.
     */
    private var isFirstInitTab = true

    private fun initTab() {
        onRefreshTab()
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {

            }
        })

    }

    private fun onRefreshTab() {
        binding.tabLayout.bindViewPagerWithTitles(
            binding.pager,
            activitiesCenterPagerAdapter,
            activityType
        )
    }

    override fun initViews() {
        super.initViews()

        (arguments?.get("/activity_type") as? Int)?.let { activityType = it }


        // Must exist before initTab, which binds the tab layout to this adapter.
        activitiesCenterPagerAdapter = ActivitiesCenterPagerAdapter()

        binding.pager.adapter = activitiesCenterPagerAdapter
        // The pager's own position is not restored on recreation; the page is chosen again from
        // activityType.
        binding.pager.isSaveEnabled = false
        (binding.pager.getChildAt(0) as? RecyclerView)?.disableOverScroll()

        initTab()

    }

    override fun observeViewModel() {
        super.observeViewModel()

        activitiesViewModel.roomListLiveData.observe(this){ it ->
            var isNeed = false

            // A null list adds nothing, and an id already present is skipped, so repeated
            // emissions do not duplicate tabs.
            it?.forEach { item ->
                if(tabList.none { it.id == item.id  }){
                    isNeed = true
                    // The title is the text for the current language code, or empty when none is
                    // found.
                    tabList.add(ActivitiesCenterTabData(item.id,item.content.getString(LanguageManagerHolder.getInstance()?.languageCode ?: "").orEmpty()))
                }
            }
            if(isNeed){
                onRefreshTab()

                if(isFirstInitTab){
                    // ViewPager2 clamps this index to the page count, which already includes the
                    // new tabs.
                    binding.pager.setCurrentItem(activityType,false)
                }
                isFirstInitTab = false

                activitiesCenterPagerAdapter.notifyDataSetChanged()
            }

        }

    }


    inner class ActivitiesCenterPagerAdapter : BaseFragmentAdapter(this@ActivitiesFragment) {

        override fun createFragment(position: Int): Fragment {
            // A position past the list hands the page a null tab.
            return ActivitiesCenterPagerFragment.newInstance(tabList.getOrNull((position)))
        }

        override fun getItemCount(): Int = tabList.size

        override fun getPageTitle(position: Int): String {
            return tabList.getOrNull(position)?.name ?: ""
        }

    }


    companion object {

        fun newInstance(
            activityType: Int
        ): ActivitiesFragment {
            val fragment = ActivitiesFragment()
            val bundle = Bundle().apply {
                // Stored as an Int under the key that initViews and the binder read.
                putInt("/activity_type", activityType)
            }
            fragment.arguments = bundle
            return fragment
        }

    }


}
