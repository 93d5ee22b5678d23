/*
 * Shows a horizontal tab strip of countries bound to a ViewPager, where each page is a square
 * moment list for one country code. The adapter's codes come from the shared country-tab view
 * model's `countryListData`, and a non-empty second value in that data moves the pager to the
 * matching page. A "more" button opens a country picker through the activity result registry and
 * passes the chosen code to `addRecentCountry`. A successful moment post reloads the country list.
 * Each tab uses a custom text view whose background and typeface follow its selection state.
 */
package com.lanlatix.weparty.moment.usermoment

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import app.moment.tab.MomentTabAdapter
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.drawabletoolbox.DrawableBuilder
import com.lanlatix.weparty.country.SelectCountryContract
import com.lanlatix.weparty.country.SelectCountryRequest
import com.lanlatix.weparty.moment.R
import moment.binding.CountryPagerBinding as FragmentMomentCountryTabBinding
import moment.binding.SingleTextViewBinding
import com.lanlatix.weparty.moment.usermoment.data.MomentType
import com.lanlatix.weparty.moment.usermoment.square.MomentListFragment
import com.lanlatix.weparty.moment.viewmodel.MomentCountryTabViewModel
import com.lanlatix.weparty.moment.viewmodel.MomentListViewModel
import com.lanlatix.weparty.moment.viewmodel.MomentViewModelFactory
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class MomentCountryTabFragment : BaseFragment(R.layout.fragment_moment_country_tab) {

    companion object {
        fun newInstance(): MomentCountryTabFragment {
            val bundle = Bundle()
            val fragment = MomentCountryTabFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val binding by viewBinding(FragmentMomentCountryTabBinding::bind)

    /**
     * `activityViewModels` scopes both view models to the host activity, so other fragments of
     * that activity share the same instances; both are built by `MomentViewModelFactory`.
     */
    private val countryTabViewModel by activityViewModels<MomentCountryTabViewModel> {
        MomentViewModelFactory()
    }
    private val viewModel by activityViewModels<MomentListViewModel> {
        MomentViewModelFactory()
    }

    /**
     * Built lazily on first use in `initViews`; the lambda turns each value the adapter hands it
     * into a `MomentType.SQUARE` list fragment.
     */
    private val pagerAdapter by lazy {
        MomentTabAdapter(this) {
            MomentListFragment.newInstance(MomentType.SQUARE, it)
        }
    }

    private fun initTabLayout() {
        // The mediator creates one tab per adapter page, inflates the custom layout, sets the
        // adapter's title and starts every tab in the unselected style; the listener below then
        // switches styles as selection changes.
        TabLayoutMediator(
            binding.countryTabLayout,
            binding.countryList
        ) { tab, position ->
            tab.setCustomView(R.layout.layout_moment_country_tab)
            tab.customView?.run {
                val tabBinding = SingleTextViewBinding.bind(this)
                updateTabView(tabBinding, pagerAdapter.getTitle(position))
                updateTabState(tabBinding, false)
            }
        }.attach()

        binding.countryTabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.run {
                    val tabBinding = SingleTextViewBinding.bind(this)
                    updateTabState(tabBinding, true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.run {
                    val tabBinding = SingleTextViewBinding.bind(this)
                    updateTabState(tabBinding, false)
                }
            }

            // Reselecting a tab changes nothing.
            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        // The mask is hidden once the strip cannot scroll any further right and shown while more
        // tabs remain off-screen.
        binding.countryTabLayout.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (!v.canScrollHorizontally(1)) { // 向右不能滚动
                binding.moreLeftMask.setGone()
            } else {
                binding.moreLeftMask.setVisible()
            }
        }
    }

    private fun initViewPager() {
        binding.countryList.adapter = pagerAdapter
    }

    override fun initViews() {
        super.initViews()
        binding.btnMore.setOnClickListener {
            // Clicks are ignored while the fragment has no activity, or when there are two or
            // fewer country options.
            val activity = activity ?: return@setOnClickListener
            val countryList = countryTabViewModel.countryOptions
            if (countryList.size <= 2) return@setOnClickListener
            val currentItemCountry = pagerAdapter.getCodeAt(binding.countryList.currentItem)
            // A new launcher is registered under the fixed key on every click, and the result
            // callback unregisters it after handing the selected code on.
            launcher =
                activity.activityResultRegistry.register(
                    "SelectRoomListCountry",
                    SelectCountryContract()
                ) {
                    onMoreCountrySelectResult(it.selectedCountry)
                    launcher?.unregister()
                }

            // The options are copied into an `ArrayList` for the request.
            val list = arrayListOf<String>()
                .apply {
                    addAll(countryList)
                }
            // The request carries every country option plus the code of the page currently shown.
            launcher?.launch(SelectCountryRequest(list, currentItemCountry))
        }
        initViewPager()
        initTabLayout()
    }

    /**
     * A null selection is dropped; otherwise the code is recorded as a recent country in the view
     * model.
     */
    private fun onMoreCountrySelectResult(selectedCountryCode: String?) {
        val countryCode = selectedCountryCode ?: return
        countryTabViewModel.addRecentCountry(countryCode)
    }

    /**
     * Kept in a field so the result callback can reach the launcher it belongs to and unregister
     * it.
     */
    private var launcher: ActivityResultLauncher<SelectCountryRequest>? = null

    override fun loadData() {
        super.loadData()
        // The initial load passes `false`; the reload after a successful post passes `true`.
        countryTabViewModel.requestMomentCountryList(false)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The pair holds the list of country codes first and an optional code to select second;
        // null data is skipped.
        countryTabViewModel.countryListData.observe(viewLifecycleOwner) {
            it ?: return@observe
            pagerAdapter.setCodes(it.first)
            val position = it.second
            if (!position.isNullOrEmpty()) {
                // Posting defers the page change until the pager has taken in the new codes from
                // `setCodes`.
                binding.countryList.post {
                    val index = pagerAdapter.indexOfCode(position)
                    binding.countryList.setCurrentItem(index)
                }
            }
        }
        // Every successful moment post triggers a fresh country list request.
        viewModel.sendMomentSuccess.observe(viewLifecycleOwner) {
            countryTabViewModel.requestMomentCountryList(true)
        }
    }

    private fun updateTabState(tabBinding: SingleTextViewBinding, isSelect: Boolean) {
        // Selected tabs get a 16dp rounded background in the primary button colour and bold text;
        // unselected tabs get the grey follow colour and normal text.
        if (isSelect) {
            tabBinding.textView.background = DrawableBuilder()
                .setShape(GradientDrawable.RECTANGLE)
                .setCornerRadius(dpToPx(16))
                .setSolidColor(
                    ResourceUtils.getColor(
                        com.lanlatix.frame.style.R.color.color_btn_bg_primary_gradient1_normal
                    )
                )
                .build()
            tabBinding.textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            tabBinding.textView.background = DrawableBuilder()
                .setShape(GradientDrawable.RECTANGLE)
                .setCornerRadius(dpToPx(16))
                .setSolidColor(
                    ResourceUtils.getColor(
                        com.lanlatix.frame.style.R.color.color_btn_bg_follow_grey_normal
                    )
                )
                .build()
            tabBinding.textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    private fun updateTabView(tabBinding: SingleTextViewBinding, name: String? = null) {
        // A null name leaves the tab's existing text unchanged.
        name?.let {
            tabBinding.textView.text = it
        }
    }
}
