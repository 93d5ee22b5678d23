/*
 * Runs a ranking screen with three rows of tabs: range tabs on top (codes in visibleTabTypes),
 * rank-type tabs (codes in mutableTabTypes) and time tabs that TabLayoutMediator ties to a
 * ViewPager2 of three RankListFragment pages. onPreCreate turns the incoming fields into rankType,
 * selectedTabType, initialTabValue and selectedDate, and builds the type tabs whenever the view
 * model's gameTabEnabled emits. onPreInit and the code it calls read those values to build the
 * range tabs, and build the pager in a posted step once the header image has a measured height.
 * Selecting a range tab inserts or removes the TYPE_SPECIAL and TYPE_LUCKY_GAME type tabs.
 * Selecting a type tab hides or restores range tab 1 and restyles every page, while the date
 * picker and the reward icon act on the current rankType.
 */
package com.lanlatix.weparty.rank

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.widget.wheel.WheelBirthdayPickerDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseFragmentAdapter
import com.lanlatix.weparty.rank.dialog.CoupleRewardPageDialogFragment
import com.lanlatix.weparty.rank.dialog.RankBottomDialogFragment
import com.lanlatix.weparty.rank.fragment.RankListFragment
import com.lanlatix.weparty.rank.viewmodel.RankListViewModel
import com.lanlatix.weparty.rank.viewmodel.RankViewModelFactory
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import app.url.UrlConfig
import app.rank.binding.RankActivityBinding
import databinding.TabCustomBinding
import databinding.TabItemBinding
import databinding.TabItemLineBinding
import rank.ui.RankLabels
import rank.ui.RankResources
import app.ui.utils.dpToPx
import app.ui.utils.setGone

class RankActivity : BaseActivity() {
    /**
     * Inflated on first access, which is the setContentView call in onPreInit; every view
     * reference afterwards goes through this same instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        RankActivityBinding.inflate(layoutInflater)
    }

    /**
     * onPreCreate converts this with RankLabels.toRankCode (default 1) into both rankType and
     * lastRankType.
     */
    var rankFilter: Int? = null
    /**
     * Start date for the lists in epoch milliseconds; onPreCreate uses the current time when it is
     * null or not positive.
     */
    var selectedTime: Long? = null

    /**
     * onPreCreate maps this with RankLabels.toRankType into initialTabValue, a page code rather
     * than a pager position.
     */
    var savedPageIndex: Int? = null
    /**
     * Sent to the couple reward dialog as "page_index" (0 when null); a non-null value is also one
     * of the two conditions for the automatic dialog in postInitialSetup.
     */
    var pageIndex: Int? = null
    /**
     * Only an exact true opens the reward dialog automatically; null counts as false.
     */
    var dialogEnabled: Boolean? = null

    /**
     * The top bar gets a top margin equal to the status bar height, so it sits below the dark-mode
     * status bar.
     */
    override fun onPreInit() {
        super.onPreInit()
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        setContentView(binding.root)
        topBarHeight = QMUIStatusBarHelper.getStatusbarHeight(this)
        binding.clTopBar.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // The value from QMUIStatusBarHelper becomes the top bar's top margin.
            topMargin = topBarHeight
        }
        binding.ivBack.setOnClickListener { finish() }
        binding.ivRankReward.setOnClickListener { showRankDialog() }
        binding.ivRankCalendar.setOnClickListener { showDatePicker() }
        // Range tabs are built first, so refreshTabLayout has fixed selectedTabType before the
        // posted initPager passes it to each page fragment.
        setupRangeTabs()
        setupViewPager()
        postInitialSetup()
    }

    /**
     * Adds one tab per code in visibleTabTypes, which is initially [RANGE_GLOBAL, 1].
     */
    private fun setupRangeTabs() {
        visibleTabTypes.forEach { addTab(it) }
        binding.topTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // refreshTabLayout runs first so that selectedTabType and the type tab row follow
                // the new selection before its title is styled.
                refreshTabLayout()
                setTabTextStyle(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTabTextStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // no-op
            }
        })

        // The listener was attached after the tabs were added, so it saw none of the initial
        // selections; this call syncs selectedTabType and the type tabs once by hand.
        refreshTabLayout()
    }

    /**
     * Style is applied directly because the tab may be added before the listener exists, or
     * without being selected (range tab 1 added back from the type tab listener).
     */
    private fun addTab(rangeType: Int) {
        val tab = binding.topTabLayout.newTab()
        val tabItemBinding = TabItemBinding.inflate(LayoutInflater.from(this), null, false)
        tabItemBinding.title.text = RankLabels.getRegionTitle(rangeType)
        tab.customView = tabItemBinding.root
        binding.topTabLayout.addTab(tab, selectedTabType == rangeType)
        setTabTextStyle(tab, selectedTabType == rangeType)
    }

    /**
     * Works only on custom views inflated as TabItemBinding: a selected tab gets a marquee and
     * white bold text, an unselected one grey normal text with the marquee off.
     */
    private fun setTabTextStyle(tab: TabLayout.Tab?, selected: Boolean) {
        tab?.customView?.let { view ->
            val tabItemBinding = TabItemBinding.bind(view)
            if (selected) {
                tabItemBinding.title.setMarqueeEnable(true, TextUtils.TruncateAt.END)
                tabItemBinding.title.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFFF))
                tabItemBinding.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            } else {
                tabItemBinding.title.setMarqueeEnable(false, TextUtils.TruncateAt.END)
                tabItemBinding.title.setTextColor(ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_font_grey_h3))
                tabItemBinding.title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
        }
    }


    /**
     * A selected position of -1 (no selection) or one beyond visibleTabTypes falls back to
     * RANGE_GLOBAL. Indexes in mutableTabTypes must match positions in typeTabLayout, because
     * updateRankType maps the selected position through that list.
     */
    private fun refreshTabLayout() {
        selectedTabType = visibleTabTypes.getOrElse(binding.topTabLayout.selectedTabPosition) {
            RANGE_GLOBAL
        }

        // 删除榜单状态
        if (selectedTabType == 1 && (mutableTabTypes.contains(TYPE_SPECIAL) || mutableTabTypes.contains(
                TYPE_LUCKY_GAME
            ))
        ) {
            // If the current type is one that range 1 cannot show, the first type tab is selected
            // instead of removing tabs; that selection goes through the type tab listener.
            if (rankType == TYPE_SPECIAL || rankType == TYPE_LUCKY_GAME) {
                binding.typeTabLayout.selectTab(binding.typeTabLayout.getTabAt(0), true)
            } else {
                // Walks from the last tab to the first, so removing a tab never shifts a position
                // still to be visited. Tabs are matched by the tag set in createTab.
                for (i in binding.typeTabLayout.tabCount - 1 downTo 0) {
                    val tab = binding.typeTabLayout.getTabAt(i)
                    if (tab != null) {
                        val type = tab.tag
                        if (type == TYPE_SPECIAL || type == TYPE_LUCKY_GAME) {
                            binding.typeTabLayout.removeTab(tab)
                            mutableTabTypes.remove(type)
                        }
                    }
                }
            }
        }
        // 增加特榜 幸运游戏模块
        if (selectedTabType == RANGE_GLOBAL) {
            // TYPE_SPECIAL goes back at its position in tabTypes (3 in [1, 2, 0, 5]), in both the
            // list and the tab row, keeping them aligned.
            if (!mutableTabTypes.contains(TYPE_SPECIAL)) {
                val index = tabTypes.indexOf(TYPE_SPECIAL)
                mutableTabTypes.add(index, TYPE_SPECIAL)
                createTab(TYPE_SPECIAL, index)
            }

            // A null gameTabEnabled also passes; only an explicit false keeps the lucky-game tab
            // out. It is always appended last.
            if (!mutableTabTypes.contains(TYPE_LUCKY_GAME) && rankListViewModel.gameTabEnabled.value != false) {
                mutableTabTypes.add(TYPE_LUCKY_GAME)
                createTab(TYPE_LUCKY_GAME)
            }
        }

        // Pages that do not exist yet are skipped, because getFragmentAt returns null until the
        // pager adapter is set.
        updateFragmentRanges()
    }

    /**
     * Pushes the current range code to each of the three pages.
     */
    private fun updateFragmentRanges() {
        getCurrentTabTypes().indices.forEach { index ->
            getFragmentAt(index)?.updateUIStyleByRange(selectedTabType)
        }
    }

    /**
     * Each page receives the current rankType and its own page code from the list that matches
     * that type.
     */
    private fun updateFragmentStyles() {
        getCurrentTabTypes().forEachIndexed { index, rangeType ->
            getFragmentAt(index)?.updateUIStyleByType(rankType, rangeType)
        }
    }

    /**
     * Page codes per rank type: TYPE_SPECIAL gives [1, 3, 7], 7 gives [0, 1, 4], and any other
     * type gives [0, 1, 2]. Each list has three entries, one per pager page.
     */
    private fun getCurrentTabTypes(): List<Int> = when (rankType) {
        TYPE_SPECIAL -> specialTypes
        7 -> altTypes
        else -> rangeTypes
    }

    /**
     * Runs on every gameTabEnabled emission: the type tab row is rebuilt from tabTypes, and
     * createTab selects the tab whose type equals rankType.
     */
    private fun setupTabLayout() {
        binding.typeTabLayout.removeAllTabs()
        tabTypes.forEachIndexed { _, type ->
            val tab = createTab(type)
            setTabSelectionStyle(tab, type == rankType)
        }

        binding.typeTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Order matters: updateRankType reads the new selected position, the page titles and
            // the header fade use the new rankType, and range tab 1 is then removed for
            // TYPE_SPECIAL or TYPE_LUCKY_GAME and added back otherwise.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // 更新榜单类型和背景
                updateRankType()

                // 更新选中文字状态
                setTabSelectionStyle(tab, true)

                updateTabStyles()

                bindScrollCallback(selectedPosition)

                // The position of range tab 1 comes from getTypes(), where code 1 sits at index 1.
                if (rankType == TYPE_SPECIAL || rankType == TYPE_LUCKY_GAME) {
                    if (visibleTabTypes.contains(1)) {
                        val tab = binding.topTabLayout.getTabAt(getTypes().indexOf(1))
                        if (tab != null) {
                            binding.topTabLayout.removeTab(tab)
                        }
                        visibleTabTypes.remove(1)
                    }
                } else {
                    if (!visibleTabTypes.contains(1)) {
                        visibleTabTypes.add(1)
                        addTab(1)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTabSelectionStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // no-op
            }
        })

        // If rankType is not in tabTypes, indexOf gives -1, getTabAt returns null and no tab is
        // selected.
        val defaultIndex = tabTypes.indexOf(rankType)
        binding.typeTabLayout.getTabAt(defaultIndex)?.select()

        // Called directly because selecting a tab that is already selected only reaches
        // onTabReselected, which does nothing.
        updateRankType()
    }

    private fun setupViewPager() {
        // A limit of 5 is above the three pages, so every page stays alive. Swiping is disabled,
        // so pages change only through the time tabs.
        binding.vpRank.offscreenPageLimit = 5
        binding.vpRank.isUserInputEnabled = false

        // Posted so that rankTransitionTopIv has been measured; createPageFragments passes its
        // height to each page.
        binding.rankTransitionTopIv.post { initPager() }

        binding.timeTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                setTabTitle(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTabTitle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // no-op
            }
        })
    }

    /**
     * Pages are created only once, here, and the adapter wraps that same fragments list.
     */
    private fun initPager() {
        createPageFragments()
        pagerAdapter = RankPagerAdapter(fragments)
        binding.vpRank.adapter = pagerAdapter
        binding.vpRank.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // selectedRange keeps the page being left and selectedPosition the new one. Example:
            // moving from page 0 to 2 sets selectedRange 0 and selectedPosition 2, hooks the
            // header fade to page 2 and calls restoreLocation on page 0.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectedRange = selectedPosition
                selectedPosition = position
                bindScrollCallback(selectedPosition)
                getFragmentAt(selectedRange)?.restoreLocation()
            }
        })

        TabLayoutMediator(binding.timeTabLayout, binding.vpRank) { tab, position ->
            bindTabView(tab, position)
        }.attach()

        // initialTabValue is a code, so its pager index is looked up. Example: TYPE_SPECIAL with
        // code 3 opens page 1. A code that is absent leaves the pager on page 0.
        val targetIndex = getCurrentTabTypes().indexOf(initialTabValue)
        if (targetIndex >= 0) {
            binding.vpRank.setCurrentItem(targetIndex)
            selectedPosition = targetIndex
        }
    }

    private fun createTabCustomView(): ConstraintLayout {
        return TabCustomBinding.inflate(LayoutInflater.from(this), null, false).root
    }

    /**
     * Called by the mediator for each page. A tab starts highlighted when its code equals
     * initialTabValue, not when it is the current page.
     */
    private fun bindTabView(tab: TabLayout.Tab, position: Int) {
        tab.customView = createTabCustomView()
        (tab.customView as ConstraintLayout).updateLayoutParams<ViewGroup.LayoutParams> {
            height = dpToPx(25)
        }

        // The position is always 0 to 2, so indexing the three-entry list cannot overflow.
        val subtype = getCurrentTabTypes()[position]
        setTabTitle(tab, subtype == initialTabValue, RankLabels.getListTitle(subtype))
    }

    /**
     * A null title keeps the current text; the selection listeners pass none and only change the
     * style.
     */
    private fun setTabTitle(tab: TabLayout.Tab?, selected: Boolean, title: String? = null) {
        tab?.customView?.let { view ->
            val tabCustomBinding = TabCustomBinding.bind(view)

            title?.let {
                tabCustomBinding.title.text = it
            }

            if (selected) {
                tabCustomBinding.title.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_8C3B00))
                tabCustomBinding.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                tabCustomBinding.indicator.visibility = View.VISIBLE
            } else {
                tabCustomBinding.title.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFFF))
                tabCustomBinding.title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                // INVISIBLE instead of GONE keeps the indicator's space, so the tab does not
                // change size when it is deselected.
                tabCustomBinding.indicator.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Retitles the time tabs with the code list of the new rankType. For other types, titles are
     * rewritten only when the previous type was TYPE_SPECIAL.
     */
    private fun updateTabStyles() {
        when (rankType) {
            TYPE_SPECIAL -> {
                binding.timeTabLayout.tabCount.let { count ->
                    repeat(count) { index ->
                        val tab = binding.timeTabLayout.getTabAt(index)
                        setTabTitle(
                            tab,
                            index == selectedPosition,
                            RankLabels.getListTitle(specialTypes[index])
                        )
                    }
                }
            }

            7 -> {
                binding.timeTabLayout.tabCount.let { count ->
                    repeat(count) { index ->
                        val tab = binding.timeTabLayout.getTabAt(index)
                        setTabTitle(
                            tab,
                            index == selectedPosition,
                            RankLabels.getListTitle(altTypes[index])
                        )
                    }
                }
            }

            else -> if (lastRankType == TYPE_SPECIAL) {
                // tabCount equals the three pages, so the index stays within rangeTypes.
                binding.timeTabLayout.tabCount.let { count ->
                    repeat(count) { index ->
                        val tab = binding.timeTabLayout.getTabAt(index)
                        setTabTitle(
                            tab,
                            index == selectedPosition,
                            RankLabels.getListTitle(rangeTypes[index])
                        )
                    }
                }
            }
        }
    }

    /**
     * The header image is chosen from the selected type tab's code in tabTypes (1 when nothing is
     * selected). Only the page at position gets the scroll callback, which sets the image's alpha.
     */
    private fun bindScrollCallback(position: Int) {
        val type = tabTypes.getOrElse(binding.typeTabLayout.selectedTabPosition) { 1 }
        binding.rankTransitionTopIv.setBackgroundResource(RankResources.getTopBgRes(type))
        // Starts hidden; the page's scroll callback raises the alpha as it scrolls.
        binding.rankTransitionTopIv.alpha = 0f
        (getFragmentAt(position))?.setOnScrollChangeCallback {
            Log.e("Scroll_Alpha", "setTopBgAlpha: $it")
            binding.rankTransitionTopIv.alpha = it
        }
    }

    //region 生命周期
    // 当前页面初始数据
    private var initialTabValue = 0
    /**
     * The pager position that was current before the last page change.
     */
    private var selectedRange = 0
    /**
     * The current pager position, used for the time tab highlight and the scroll callback.
     */
    private var selectedPosition = 0

    // ViewPager 相关
    private var pagerAdapter: RankPagerAdapter? = null
    /**
     * Filled by createPageFragments and shared with RankPagerAdapter.
     */
    private val fragments = mutableListOf<BaseFragment>()

    // TopBar 相关
    private var topBarHeight = 0

    /**
     * Only sets state and starts loading; the views are built in onPreInit.
     */
    override fun onPreCreate() {
        super.onPreCreate()

        // The public fields below are read only after this call.
        Router.compile(this)

        // 初始化选中类型 如果没有则使用默认榜单
        selectedTabType = preferredType ?: RANGE_GLOBAL
        // 初始化范围榜单选项卡
        visibleTabTypes = defaultTypes.toMutableList()
        // 初始化榜单类型
        rankType = RankLabels.toRankCode(rankFilter, 1)
        // Starting equal to rankType means the first updateTabStyles sees no change of type.
        lastRankType = RankLabels.toRankCode(rankFilter, 1)
        // 初始化当前列表位置
        initialTabValue = RankLabels.toRankType(savedPageIndex, if (rankType != TYPE_SPECIAL) 0 else 1)

        // 榜单展示的时间
        val initialTime = selectedTime ?: System.currentTimeMillis()
        // Example: a selectedTime of 0 or -1 becomes the current time, the same as null.
        selectedDate = if (initialTime <= 0) System.currentTimeMillis() else initialTime

        // A true value appends TYPE_LUCKY_GAME to tabTypes before the rebuild. mutableTabTypes is
        // not changed here; refreshTabLayout adds the code to it when the global range is
        // selected.
        rankListViewModel.gameTabEnabled.observe(this) { isVisible ->
            if (isVisible) {
                tabTypes.add(TYPE_LUCKY_GAME)
            }
            setupTabLayout()
        }

        // Called after the observer is attached, so the observer sees the emitted state.
        rankListViewModel.getGameTabState()
    }

    //endregion


    //region 榜单状态
    private val rankListViewModel: RankListViewModel by viewModels { RankViewModelFactory() }

    /**
     * onPreCreate uses RANGE_GLOBAL when this is null.
     */
    var preferredType: Int? = RANGE_GLOBAL
    /**
     * Rank codes used here: 0, 1, 2, TYPE_SPECIAL, TYPE_LUCKY_GAME and 7.
     */
    private var rankType = 1
    private var lastRankType = 1

    /**
     * Epoch milliseconds; replaced by the date picker's result and sent to every page on change.
     */
    private var selectedDate = System.currentTimeMillis()

    /**
     * The full type order; setupTabLayout builds the tabs from it, and TYPE_LUCKY_GAME is appended
     * when the game tab is on.
     */
    private val tabTypes = mutableListOf(1, 2, 0, TYPE_SPECIAL)
    /**
     * A copy taken once. It tracks the tabs really present in typeTabLayout, position for
     * position.
     */
    private val mutableTabTypes = tabTypes.toMutableList()

    /**
     * Mirrors the range tab row; code 1 is removed and added back as the rank type changes.
     */
    private var visibleTabTypes = defaultTypes.toMutableList()


    // 范围榜单
    private var selectedTabType = RANGE_GLOBAL

    //endregion

    //region 方法
    private fun setTabSelectionStyle(tab: TabLayout.Tab?, selected: Boolean) {
        // Works only on TabItemLineBinding views: the underline is shown only on the selected tab
        // and is GONE otherwise.
        tab?.customView?.let { view ->
            val tabLineBinding = TabItemLineBinding.bind(view)
            if (selected) {
                tabLineBinding.title.setMarqueeEnable(true, TextUtils.TruncateAt.END)
                tabLineBinding.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                tabLineBinding.vLine.visibility = View.VISIBLE
            } else {
                tabLineBinding.title.setMarqueeEnable(false, TextUtils.TruncateAt.END)
                tabLineBinding.title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                tabLineBinding.vLine.visibility = View.GONE
            }
        }
    }

    /**
     * The tag stores the type code that refreshTabLayout reads when it removes tabs. With an index
     * the tab is inserted without being selected.
     */
    private fun createTab(rankType: Int, index: Int? = null): TabLayout.Tab {
        val tab = binding.typeTabLayout.newTab()
        val tabLineBinding = TabItemLineBinding.inflate(LayoutInflater.from(this), null, false)
        tab.tag = rankType
        tabLineBinding.title.text = RankLabels.getTabTitle(rankType)
        tabLineBinding.vLine.setGone()
        tab.setCustomView(tabLineBinding.root)
        if (index != null) {
            binding.typeTabLayout.addTab(tab, index, false)
        } else {
            // Appended tabs are selected only when their code matches the current rankType, which
            // the parameter name shadows.
            binding.typeTabLayout.addTab(tab, rankType == this.rankType)
        }
        return tab
    }

    /**
     * TYPE_SPECIAL and TYPE_LUCKY_GAME have their own reward views; every other type uses the
     * bottom dialog.
     */
    private fun showRankDialog() {
        when (rankType) {
            TYPE_SPECIAL -> showCoupleRewardDialog()
            TYPE_LUCKY_GAME -> showLuckyRewardDialog()
            else -> showRankBottomDialog()
        }
    }

    /**
     * A date of 0 opens the picker on the current time.
     */
    private fun showDatePicker() {
        val initialTimestamp = if (selectedDate == 0L) System.currentTimeMillis() else selectedDate
        WheelBirthdayPickerDialogFragment.newInstance(initialTimestamp).apply {
            setSelectBirthdayCallback { date, yymmddStr -> onDateChanged(date, yymmddStr) }
        }.show(supportFragmentManager, "WheelDatePickerDialogFragment")
    }

    /**
     * Posted so the dialog opens after the first layout. pageIndex is only checked for null here;
     * showCoupleRewardDialog reads the value.
     */
    private fun postInitialSetup() {
        binding.container.post {
            val enabled = dialogEnabled == true
            val index = pageIndex
            if (enabled && index != null) {
                showRankDialog()
            }
        }
    }

    /**
     * The date is stored first so that the next picker opens on it.
     */
    private fun onDateChanged(newDate: Long, yymmddStr: String) {
        selectedDate = newDate
        // rangeTypes has three entries, one per page, so every page reloads for the new date.
        for (index in rangeTypes.indices) {
            (getFragmentAt(index))?.reloadDataByChangeTime(selectedDate, yymmddStr)
        }
    }

    private fun showRankBottomDialog() {
        val dialog = RankBottomDialogFragment.newInstance(rankType)
        dialog.show(supportFragmentManager, "RankBottomDialogFragment")
    }

    /**
     * The dialog's arguments are replaced by a bundle that holds only page_index.
     */
    private fun showCoupleRewardDialog() {
        val dialog = CoupleRewardPageDialogFragment.newInstance()
        val bundle = Bundle()
        bundle.putInt("page_index", pageIndex ?: 0)
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "CoupleRewardPageDialogFragment")
    }

    /**
     * Opens the full-screen web route with the lucky-game URL instead of a dialog.
     */
    private fun showLuckyRewardDialog() {
        Router.build(this, "/web/full_screen")
            .withString("extra_url", UrlConfig.luckyGameUrl)
            .navigate()
    }

    /**
     * Creates one page per rangeTypes code (0, 1, 2), whatever the rankType; updateFragmentStyles
     * later sends each page the code list that matches the type. Runs inside the posted initPager,
     * so the header height has been measured.
     */
    private fun createPageFragments() {
        for (i in 0..2) {
            fragments.add(
                RankListFragment.newFragment(
                    selectedTabType,
                    rankType,
                    rangeTypes[i],
                    binding.rankTransitionTopIv.height,
                    selectedDate,
                ),
            )
        }
    }


    /**
     * 更新当前的 rankType
     */
    private fun updateRankType() {
        // The old value is saved before it is overwritten, because updateTabStyles checks it.
        lastRankType = rankType
        val currentTypes = mutableTabTypes
        val index = binding.typeTabLayout.selectedTabPosition
        // Maps the selected position through mutableTabTypes, falling back to 1. Example: with
        // tabs [1, 2, 0, 5, 50] and position 4, rankType becomes 50.
        rankType = currentTypes.getOrElse(index) { 1 }

        // Must run after rankType is updated: TYPE_LUCKY_GAME hides the time tabs and the
        // calendar, and every other type shows them.
        setTabsVisible(rankType)

        binding.ivRankReward.setImageResource(RankResources.getRewardIconRes(rankType))

        binding.container.setBackgroundColor(getTabBackgroundColor())
        binding.viewTopBg.setBackgroundResource(R.drawable.rank_page_top_default_bg)

        updateFragmentStyles()
    }

    /**
     * 获取默认背景颜色
     */
    private fun getTabBackgroundColor(): Int = when (rankType) {
        // Type 1 and TYPE_SPECIAL share a color. Codes without a branch, such as 7, use the same
        // color as 0.
        0 -> ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FF051717)

        1 -> ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FF1A0808)

        2 -> ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FF15081A)

        TYPE_SPECIAL -> ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FF1A0808)

        TYPE_LUCKY_GAME -> ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FF160B00)

        else -> ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FF051717)
    }

    /**
     * 设置tab显隐
     */
    private fun setTabsVisible(type: Int) {
        // The lucky-game type has no time tabs and no date choice.
        if (type == TYPE_LUCKY_GAME) {
            binding.timeTabLayout.visibility = View.GONE
            binding.ivRankCalendar.visibility = View.GONE
        } else {
            binding.timeTabLayout.visibility = View.VISIBLE
            binding.ivRankCalendar.visibility = View.VISIBLE
        }
    }

    /**
     * Returns null before the posted initPager sets the adapter, for a position outside the list,
     * or when the page is not a RankListFragment, so early callers do nothing.
     */
    private fun getFragmentAt(position: Int) = pagerAdapter?.getFragmentAt(position) as? RankListFragment
    //endregion


    inner class RankPagerAdapter(
        private val fragments: List<Fragment>
    ) : BaseFragmentAdapter(this@RankActivity) {
        /**
         * The list is fixed after creation, so the count is always three.
         */
        override fun getItemCount(): Int = fragments.size
        /**
         * The order never changes, so a position is a stable item id.
         */
        override fun getItemId(position: Int): Long = position.toLong()
        override fun getItemKey(position: Int): String = ""
        /**
         * Returns the fragment already created in createPageFragments instead of building a new
         * one.
         */
        override fun createFragment(position: Int): Fragment = fragments[position]
        fun getFragmentAt(position: Int): BaseFragment? = fragments.getOrNull(position) as? BaseFragment
    }

    /**
     * Code constants for the special and lucky-game rank types and the global range, plus the page
     * code lists.
     */
    companion object {
        private const val TYPE_SPECIAL = 5
        private const val TYPE_LUCKY_GAME = 50
        private const val RANGE_GLOBAL = 3

        /**
         * refreshTabLayout's caller uses this to find the position of range tab 1 (index 1 in
         * [RANGE_GLOBAL, 1]).
         */
        fun getTypes(): List<Int> = defaultTypes

        private val defaultTypes: List<Int> = listOf(RANGE_GLOBAL, 1)
        private val rangeTypes: List<Int> = listOf(0, 1, 2)
        /**
         * Like rangeTypes and altTypes, this list must keep three entries to match the three
         * pages.
         */
        private val specialTypes: List<Int> = listOf(1, 3, 7)
        private val altTypes: List<Int> = listOf(0, 1, 4)
    }
}
