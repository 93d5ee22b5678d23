/*
 * Runs a medal page with three category pages and a detail area for one medal group. Page info
 * from the shared activity ViewModel goes through filterTabMedalList into three lists, one each
 * for achievement, activity and gift, and each list feeds a MedalListFragment in a ViewPager2. The
 * achievement data also picks a default medal and requests its group detail. setMedalSelected
 * loads that detail into a curved sub-level list and a group pager. selectedPosition keeps the
 * curved list, the group pager and the text panel in step, and selection changes give a short
 * vibration. A muted background video copied from assets plays while the fragment is resumed.
 */
package com.lanlatix.weparty.medal.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.profile.medal.OnMedalDetailListener
import app.ui.utils.isValidIndex
import app.ui.utils.setGone
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.ext.isActive
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.imageview.AvatarData
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.medal.MedalGroup
import com.lanlatix.weparty.medal.R
import com.lanlatix.weparty.medal.ui.binder.MedalPagerGroupBinder
import com.lanlatix.weparty.medal.ui.binder.MedalTabListSubLevelBinder
import com.lanlatix.weparty.medal.ui.comp.MedaPageTopTitleComp
import com.lanlatix.weparty.medal.ui.comp.MedalPageTopContainerAnimationComp
import com.lanlatix.weparty.medal.viewmodel.MedalViewModel
import com.lanlatix.weparty.module.medal.data.MedalInfoData
import com.lanlatix.weparty.module.medal.data.MedalPageInfoData
import com.lanlatix.weparty.module.medal.data.MedalPageItemData
import com.lanlatix.weparty.module.medal.data.MedalTab
import com.lanlatix.weparty.module.medal.data.MedalTitleData
import com.lanlatix.weparty.module.medal.data.getLevelSvgaPath
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.widget.recyclerview.CurveLayoutManager
import com.lanlatix.weparty.widget.recyclerview.CurveLayoutStyle
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import medal.binding.MedalFragmentPageMedalBinding
import com.lanlatix.frame.base.unsafeLazy
import java.io.File

/**
 * Implements OnMedalDetailListener so the group pager binder, which receives this fragment, can
 * open the medal detail dialog.
 */
class FragmentPageMedal : BaseFragment(R.layout.medal_fragment_page_medal), OnMedalDetailListener {
    // 视图绑定
    private val binding: MedalFragmentPageMedalBinding by viewBinding(MedalFragmentPageMedalBinding::bind)

    // 获取ViewModel
    private val medalViewModel: MedalViewModel by activityViewModels()

    // 弹出框右侧列表适配器 初始化时不创建
    private val medalSubLevelAdapter: MultiTypeListAdapter<MedalInfoData> by unsafeLazy { MedalSubLevelAdapterProvider() }

    // 弹出框左边item适配器 初始化时不创建
    private val medalPagerGroupAdapter: MultiTypeListAdapter<MedalInfoData> by unsafeLazy { MedalPagerGroupAdapterProvider() }

    // 勋章列表ViewPager适配器
    private val medaPageListAdapter: MedalListPagerAdapter by unsafeLazy { MedalListPagerAdapter(this) }

    // 成就页勋章列表
    private val achievementPageMealList: MutableList<MedalPageItemData> = mutableListOf()
    // 活动页勋章列表
    private val activityPageMealList: MutableList<MedalPageItemData> = mutableListOf()
    // 送礼互动页勋章列表
    private val giftPageMealList: MutableList<MedalPageItemData> = mutableListOf()

    /**
     * Indexes 0, 1 and 2 map to the achievement, activity and gift lists in changeMedalContentList
     * and setMedalListPageData. initMedalListFragment appends three new instances before this list
     * is handed to the pager adapter.
     */
    private val medalListFragmentList: MutableList<MedalListFragment> by unsafeLazy { MedalListFragmentListProvider().toMutableList() }

    /**
     * Lazy and nullable; vibrator() does nothing when it is null or the device reports no
     * vibrator.
     */
    private val vibrator: Vibrator? by lazy { VibratorProvider() }

    // 是否第一次滚动时震动
    private var firstVibrator = true

    // 当前ViewPager位置
    var currentMedalListPosition: Int = 0

    // 存储当前选中的弹出框
    private var lastMedalInfoData: MedalInfoData? = null

    // 用于判断是否滚动
    private var lastVibratorKey: String? = null

    // 用于判断是否滚动
    private var lastAdapterData: List<Any>? = null

    /**
     * Created in initViews, so every earlier use goes through a safe call.
     */
    private var curveLayoutManager: CurveLayoutManager? = null

    // 默认值显示: 成就页勋章 数据居中的值
    private var selectedPosition = 0

    /**
     * Kept so the mode button in initViews can call switchMode on it.
     */
    private var medalPageTopContainerComp: MedalPageTopContainerAnimationComp? = null

    private var medalPageTopTitleComp: MedaPageTopTitleComp? = null

    companion object {
        const val MEDAL_LIST_SPAN = 3
        const val TYPE_MEDAL_SPAN = 1
        const val TYPE_TITLE_SPAN = 3
    }

    /**
     * Only positions 0 to 2 push a list; any other position only moves the pager. Pass isAnimator
     * = false when the pager is already on the page (from its own callback) or when only data
     * changes, so currentItem is not set again. Example: tab 1 is tapped, the activity list is
     * pushed and the pager moves to page 1.
     */
    private fun changeMedalContentList(position: Int, isAnimator: Boolean = true, isFirst: Boolean = false) {
        when (position) {
            0 -> medalListFragmentList[position].setMedalList(achievementPageMealList, isFirst)
            1 -> medalListFragmentList[position].setMedalList(activityPageMealList, isFirst)
            2 -> medalListFragmentList[position].setMedalList(giftPageMealList, isFirst)
        }
        if (isAnimator) {
            binding.medalListViewPager.currentItem = position
        }
    }

    /**
     * Rebuilds all three lists from scratch, so stale items never survive a refresh. Keys are tab
     * type numbers; keys that are not numbers, or map to an unknown tab, fall into the empty else
     * branch. Only the achievement tab keeps group title rows and starts a detail request.
     */
    private fun filterTabMedalList(medalCategoryCMap: Map<String, Map<String, MedalPageInfoData>>, isFirst: Boolean) {
        achievementPageMealList.clear()
        activityPageMealList.clear()
        giftPageMealList.clear()
        medalCategoryCMap.forEach { entry ->
            when (MedalTab.fromType(entry.key.toIntOrNull())) {
                MedalTab.ACHIEVEMENT -> {
                    val convertAchievementMealCategoryList = entry.value.convertMedalMap()
                    if (convertAchievementMealCategoryList != null) {
                        achievementPageMealList.addAll(convertAchievementMealCategoryList)
                        // The index below applies only to medals, so it is chosen from the medal
                        // count; with no medals, firstItem is null and the detail request gets a
                        // null id.
                        val defaultIndex = if (achievementPageMealList.count { it is MedalInfoData } <= 2) {
                            0
                        } else {
                            2
                        }
                        // filterIsInstance drops the MedalTitleData rows, so defaultIndex counts
                        // medals only. Example: with four medals, the third medal is marked
                        // selected and the others are cleared; with two medals, the first is
                        // selected.
                        val medalInfoDataList = achievementPageMealList.filterIsInstance<MedalInfoData>()
                        val firstItem = medalInfoDataList.getOrNull(defaultIndex)
                        medalInfoDataList.forEachIndexed { index, item -> item.isSelected = (index == defaultIndex) }
                        // Runs on every page info delivery, so each refresh reloads the group
                        // detail.
                        getMedalGroupDetail(firstItem?.medalId)
                    }
                }
                MedalTab.ACTIVITY -> {
                    val activityMealCategoryList = entry.value.convertMedalMap(false) ?: emptyList()
                    activityPageMealList.addAll(activityMealCategoryList)
                }
                MedalTab.GIFT -> {
                    val userWearCategoryList = entry.value.convertMedalMap(false) ?: emptyList()
                    giftPageMealList.addAll(userWearCategoryList)
                }
                else -> {}
            }
        }
        // Uses the tab layout's current tab so a data refresh updates the visible page without
        // moving the pager.
        changeMedalContentList(binding.medalTypeTabLayout.selectedTabPosition, isAnimator = false, isFirst = isFirst)
    }

    /**
     * Pushes all three lists without the isFirst flag; the top container calls it when its mode
     * toggles.
     */
    private fun setMedalListPageData() {
        medalListFragmentList.forEachIndexed { index, fragment ->
            when (index) {
                0 -> fragment.setMedalList(achievementPageMealList)
                1 -> fragment.setMedalList(activityPageMealList)
                2 -> fragment.setMedalList(giftPageMealList)
            }
        }
    }

    /**
     * An empty list returns early, before both adapters are touched, so the previous group stays
     * shown. Both adapters receive the same item objects, so the isSelected flag set here is seen
     * by both.
     */
    private fun setMedalSelected(medalGroupDetailList: List<MedalInfoData>) {
        if (medalGroupDetailList.isEmpty()) {
            return
        }
        dismissLoading()
        medalPagerGroupAdapter.submitList(medalGroupDetailList, true)
        when {
            // With more than one item, the last obtained one is selected; if none is obtained, the
            // last index is used. Example: obtained flags [true, true, false, false] give 1, and
            // four unobtained items give 3.
            medalGroupDetailList.size > 1 -> selectedPosition = medalGroupDetailList.indexOfLast { it.isObtained }.takeIf { it != -1 } ?: (medalGroupDetailList.lastIndex)
            else -> selectedPosition = 0
        }
        if (medalGroupDetailList.isValidIndex(selectedPosition)) {
            medalGroupDetailList[selectedPosition].isSelected = true
        }
        medalSubLevelAdapter.submitList(medalGroupDetailList, true)
        if (medalGroupDetailList.size > 1) {
            // Posted so the curve layout manager scrolls after layout. The isActive guard covers
            // the view being destroyed before the post runs.
            binding.rvMedalSubLevelList.post {
                if (!isActive) {
                    return@post
                }
                curveLayoutManager?.smoothScrollToIndex(selectedPosition)
            }
            // Jumps without animation so the pager does not scroll through the pages in between.
            binding.vpMedalGroup.setCurrentItem(selectedPosition, false)
        }
        updateMedalSelected(medalGroupDetailList.getOrNull(selectedPosition))
    }

    /**
     * Ref holders let the touch listener and CenterSnapListener share mutable state. userScrolling
     * stays true from the down event until up or cancel. The listener returns false so the list
     * still gets the touches for scrolling.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setMedalTagTriggerVibration() {
        val userScrolling = Ref.BooleanRef()
        val lastCenterPosition = Ref.IntRef()
        lastCenterPosition.element = selectedPosition
        binding.rvMedalSubLevelList.apply {
            setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> userScrolling.element = true
                    MotionEvent.ACTION_UP -> userScrolling.element = false
                    MotionEvent.ACTION_MOVE -> userScrolling.element = true
                    MotionEvent.ACTION_CANCEL -> userScrolling.element = false
                }
                false
            }
            addOnScrollListener(CenterSnapListener(lastCenterPosition, userScrolling, this@FragmentPageMedal))
        }
    }

    /**
     * Skips all work when the item is null or equal to the one last shown. Click, snap and pager
     * callbacks can all deliver the same item, and this check stops the panel from being redrawn
     * each time.
     */
    private fun updateMedalSelected(medalInfoData: MedalInfoData?) {
        if (medalInfoData != null && medalInfoData != lastMedalInfoData) {
            lastMedalInfoData = medalInfoData
            // 勋章等级标志
            binding.medalLevelTagView.setVisible()
            // 混动积分
            binding.medalReputationTagContainer.setVisible()
            // 勋章名称
            binding.medalNameText.setVisible()
            // The four detail views start hidden until the first medal is shown.
            binding.medalObtainedCountsContainer.setVisible()
            // 勋章等级标志
            getLevelSvgaPath(medalInfoData.level)?.let { assetPath ->
                binding.medalLevelTagView.setAsset(assetPath)
            }
            // 混动积分
            binding.medalReputationValueText.text = "${medalInfoData.score}"
            // 勋章名称
            binding.medalNameText.text = medalInfoData.medalName
            // 勋章佩戴头像列表
            val avatarUrls = medalInfoData.ownerUserInfoList?.map { AvatarData(it.uid, it.url) }.orEmpty()
            // The avatar row is hidden for an empty or null owner list.
            binding.medalObtainedAvatarsView.setVisibleIf(avatarUrls.isNotEmpty())
            // Only positive uids open a profile.
            binding.medalObtainedAvatarsView.setAvatarUrls(avatarUrls) { uid ->
                if(uid > 0) {
                    Router.routeTo(requireContext(), "/userProfile").putLong("extra_uid", uid).navigate()
                }
            }
            // 勋章数量
            binding.medalObtainedCountsText.text = if (medalInfoData.ownerCount > 0) {
                // A positive ownerCount uses the formatted count string; zero or negative shows
                // the "nobody awarded" text.
                ResourceUtils.getString(R.string.medal_only_award_tip, medalInfoData.ownerCount)
            } else {
                ResourceUtils.getString(R.string.medal_no_body_awarded)
            }
            // 是否获得
            binding.medalDetailObtainedStateContainer.setVisibleIf(!medalInfoData.isObtained)
        }
    }

    /**
     * Has four gates in order. The first call after creation is swallowed. A key equal to the last
     * key is skipped, though null keys are never deduplicated. If the adapter list no longer
     * equals the one recorded last time, it is recorded and no vibration happens, so the first
     * selection after new data is silent. Otherwise it gives a 10 ms pulse.
     */
    fun vibrator(currentCloseStyle: String? = null) {
        // 第一次不震动
        if (firstVibrator) {
            firstVibrator = false
            return
        }
        // A click followed by the pager callback calls this twice with the same position string;
        // this check makes it vibrate once.
        if (currentCloseStyle != null && currentCloseStyle == lastVibratorKey) {
            return
        }
        lastVibratorKey = currentCloseStyle
        if (lastAdapterData != medalSubLevelAdapter.currentList) {
            lastAdapterData = medalSubLevelAdapter.currentList
            return
        }
        try {
            vibrator?.let {
                // 判断设备是否支持震动
                if (!it.hasVibrator()) {
                    return
                }
                // VibrationEffect exists from API 26; older devices use the deprecated duration
                // overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    it.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    it.vibrate(10)
                }
            }
        } catch (e: Exception) { }
    }

    /**
     * Clears selection in every fragment except the one at the pager's current item, so only one
     * page shows a selected medal.
     */
    fun clearOtherPageSelected() {
        // 清除另一页的选中
        val nowPagePosition = binding.medalListViewPager.currentItem
        medalListFragmentList.forEachIndexed { index, fragment ->
            if (index != nowPagePosition) {
                fragment.clearSelected()
            }
        }
    }

    /**
     * Keys lose underscores and are sorted as numbers, and keys that cannot be parsed sort last as
     * Int.MAX_VALUE. Example: "2", "1_0" and "x" become 2, 10 and MAX, in that order. Keys that
     * become equal after stripping collapse into one entry. Every medal's isSelected flag is reset
     * and allowSelect is set true. Returns null only for a null receiver.
     */
    fun Map<String, MedalPageInfoData>?.convertMedalMap(showGroupName: Boolean = true): List<MedalPageItemData>? {
        val convertMedalMap = this?.mapKeys { it.key.replace("_", "").toIntOrNull() ?: Int.MAX_VALUE }
            ?.toSortedMap()
        val resultList = convertMedalMap?.entries?.flatMap { entry ->
            val medalPageInfoData = entry.value
            // 添加置灰标识
            medalPageInfoData.medalList.forEach {
                it.isSelected = false
                it.allowSelect = true
            }
            val dataList = if (showGroupName) {
                // A group without a known title gets an empty title row; the row carries the total
                // and received counts.
                val title = MedalGroup.getTitleByGroup(entry.key) ?: ""
                listOf(
                    MedalTitleData(
                        title = title,
                        total = medalPageInfoData.totalCount,
                        obtainedCount = medalPageInfoData.receivedCount
                    )
                ) + medalPageInfoData.medalList
            } else {
                medalPageInfoData.medalList
            }
            dataList
        }
        return resultList
    }

    /**
     * Runs the copy on the IO dispatcher inside lifecycleScope, so it is cancelled with the
     * fragment's lifecycle. The caller must move back to the UI dispatcher before touching views,
     * as playBg does.
     */
    fun copyAssetToCacheIfNeeded(
        context: Context,
        assetFileName: String,
        onResult: (File?) -> Unit
    ) {
        lifecycleScope.launch(Dispatcher.IO) {
            context.copyAssetToCache(assetFileName, onResult)
        }
    }

    // region getMedalGroupDetail
    fun getMedalGroupDetail(medalId: Long? = null) {
        // The result is observed with the view lifecycle owner and goes to setMedalSelected. A
        // null medalId is passed when the achievement tab has no medals.
        showLoading()
        medalViewModel.getMedalGroupDetail(ProfileModule.getCurrentUid(), medalId).observe(viewLifecycleOwner) { medalGroupDetailList ->
            dismissLoading()
            setMedalSelected(medalGroupDetailList)
        }
    }
    // endregion

    override fun initComponents() {
        // When the top container toggles its mode, all three pages get fresh lists and each
        // fragment is told whether to animate.
        medalPageTopContainerComp = MedalPageTopContainerAnimationComp(this, binding) { isAnimator ->
            setMedalListPageData()
            medalListFragmentList.forEach {
                it.onToggle(isAnimator)
            }
        }.also { comp -> 
            comp.attach()
        }
        // Tab taps move the pager with animation. The pager's own callback then pushes the list
        // again without animation and reselects the same tab.
        medalPageTopTitleComp = MedaPageTopTitleComp(this, binding) { position ->
            changeMedalContentList(position)
        }.also { comp -> 
            comp.attach()
            comp.setupTabs()
        }
    }

    override fun initViews() {
        // 切换页面样式
        binding.medalPageModeChange.setOnClickListener {
            medalPageTopContainerComp?.switchMode()
        }
        // Starts the background video copy early; playback begins once the file is ready.
        playBg()
        // medal list
        medalSubLevelAdapter.register<MedalInfoData>(
            MedalTabListSubLevelBinder { _, adapterPosition ->
            if (selectedPosition != adapterPosition) {
                selectedPosition = adapterPosition
                curveLayoutManager?.smoothScrollToIndex(selectedPosition)
                binding.vpMedalGroup.setCurrentItem(selectedPosition)
                updateMedalSelected(medalSubLevelAdapter.currentList.getOrNull(selectedPosition) as? MedalInfoData)
                vibrator(selectedPosition.toString())
            }
        })

        binding.rvMedalSubLevelList.apply {
            curveLayoutManager = CurveLayoutManager(context, CurveLayoutStyle.CUSTOM, 2.5f).apply {
                // The snap listener is what reports the centred index through
                // setOnPositionSelectedListener below.
                attachSnapScrollListener(binding.rvMedalSubLevelList)
                setAlphaCurve(
                    0.48f,
                    0.5f,
                    0.5f,
                    1f,
                    0.52f,
                    0.5f,
                    0.5f
                )
                setScaleCurve(
                    0.4f,
                    0.85f,
                    0.5f,
                    1f,
                    0.6f,
                    0.85f,
                    0.85f
                )
                // Fires when scrolling settles on a new centre item. It syncs the group pager and
                // panel but calls no vibration itself.
                setOnPositionSelectedListener { newIndex ->
                    if (selectedPosition != newIndex) {
                        selectedPosition = newIndex
                        binding.vpMedalGroup.setCurrentItem(selectedPosition)
                        updateMedalSelected(medalSubLevelAdapter.currentList.getOrNull(selectedPosition) as? MedalInfoData)
                    }
                }
            }
            layoutManager = curveLayoutManager
            scrollVelocityFactor = 0.1f
            adapter = medalSubLevelAdapter
        }
        // Starts empty; real items arrive through setMedalSelected.
        medalSubLevelAdapter.submitList(emptyList())
        // Posted so the touch and scroll listeners attach after the first layout, with
        // lastCenterPosition taken from selectedPosition at that moment.
        binding.rvMedalSubLevelList.post {
            if (!isActive) {
                return@post
            }
            setMedalTagTriggerVibration()
        }

        // MedalPagerGroup with medal
        medalPagerGroupAdapter.register<MedalInfoData>(MedalPagerGroupBinder(this))

        binding.vpMedalGroup.apply {
            // Keeps up to three group pages on each side of the current page alive.
            offscreenPageLimit = 3
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // A swipe here drives the curved list, the panel and the vibration. isSelected is
                // then flipped in place on the shared items so only the matching medalId stays
                // selected; no new list is submitted.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    selectedPosition = position
                    curveLayoutManager?.smoothScrollToIndex(selectedPosition, false)
                    val updatedItem = medalSubLevelAdapter.currentList.getOrNull(selectedPosition)
                    updateMedalSelected(updatedItem as? MedalInfoData)
                    vibrator(selectedPosition.toString())
                    // 更新外部 List 对应 item 的 isSelected 字段
                    medalSubLevelAdapter.currentList.forEach { item ->
                        if (item is MedalInfoData && updatedItem is MedalInfoData) {
                            if (item.isSelected && item.medalId != updatedItem.medalId) {
                                item.isSelected = false
                            } else if (!item.isSelected && item.medalId == updatedItem.medalId) {
                                item.isSelected = true
                            }
                        }
                    }
                }
            })
            adapter = medalPagerGroupAdapter
        }

        // Must run before replaceFragments so the pager gets the full fragment list.
        initMedalListFragment()
        // 页面切换
        binding.medalListViewPager.apply {
            isUserInputEnabled = true
            medaPageListAdapter.apply {
                replaceFragments(medalListFragmentList)
            }
            adapter = medaPageListAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Syncs data without touching currentItem again and selects the matching tab so
                // tab and pager agree after a swipe.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    changeMedalContentList(position, isAnimator = false)

                    val tab = binding.medalTypeTabLayout.getTabAt(position)
                    if (tab != null) {
                        binding.medalTypeTabLayout.selectTab(tab)
                    }

                }
            })
        }
    }

    override fun loadData() {
        // Results arrive through pageInfoLiveData, handled in observeViewModel.
        medalViewModel.getAllMedalPageInfo(ProfileModule.getCurrentUid(), true)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The pair carries the tab type map and the isFirst flag passed on to the list fragments.
        medalViewModel.pageInfoLiveData.observe(viewLifecycleOwner) { medalPageInfoPair ->
            filterTabMedalList(medalPageInfoPair.first, medalPageInfoPair.second)
        }
    }

    /**
     * Appends three new instances each time it is called.
     */
    private fun initMedalListFragment() {
        repeat(3) {
            medalListFragmentList.add(MedalListFragment.newInstance())
        }
    }

    override fun onPause() {
        super.onPause()
        // Background video pauses and resumes with the fragment.
        binding.medalPageVideoBg.pause()
    }
    override fun onResume() {
        super.onResume()
        binding.medalPageVideoBg.start()
    }

    override fun onDestroyView() {
        // Scroll listeners are removed while the view still exists, before super tears it down.
        if (isActive) {
            binding.rvMedalSubLevelList.clearOnScrollListeners()
        }
        super.onDestroyView()
    }

    override fun onShowMedalDetail(medalId: Long) {
        // If the router returns no dialog, nothing happens. Arguments carry the medal id and the
        // current uid, and childFragmentManager ties the dialog to this fragment.
        val dialogFragment = Router.createFragment("/medal/detail") as BaseDialogFragment?
        if (dialogFragment != null) {
            dialogFragment.arguments = Bundle().apply{
                putLong("extra_medal_id", medalId)
                putLong("extra_uid", ProfileModule.getCurrentUid())
            }
            dialogFragment.show(childFragmentManager)
        }
    }

    fun playBg() {
        // Does nothing without a context or when the copy yields no file. Playback is switched to
        // the UI dispatcher because the copy callback comes from the IO coroutine.
        this.context?.let { context ->
            copyAssetToCacheIfNeeded(context, "medal_page_top_bg.mp4") { file ->
                if (file != null) {
                    lifecycleScope.launch(Dispatcher.UI) {
                        playBgVideo(file, context)
                    }
                }
            }
        }
    }

    internal fun playBackgroundVideo(
        file: File,
        loop: Boolean = true,
        onCompletion: (() -> Unit)? = null
    ) {
        // Returns if the view is no longer active, so a late callback cannot touch a destroyed
        // binding.
        if (!isActive) {
            return
        }
        binding.medalPageVideoBg.apply {
            setMute(true)
            setVideoPath(file.absolutePath)
            setIsLoop(loop)
            this.setVisible()
            start()
            setOnCompletionListener {
                onCompletion?.invoke()
            }
            // Playback errors are logged, the video view is hidden, and true marks the error as
            // handled.
            setOnErrorListener { _, what, extra ->
                AppLogger.logErrorText("WPVideoTextureView","播放错误 what=$what extra=$extra")
                binding.medalPageVideoBg.setGone()
                true
            }
        }
    }

    /**
     * Page ids come from the fragment instances' hash codes, and containsItem must use the same
     * rule so FragmentStateAdapter can match ids to pages after replaceFragments. createFragment
     * returns the held instance instead of building a new one.
     */
    inner class MedalListPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        private val fragments = mutableListOf<MedalListFragment>()

        override fun getItemId(position: Int): Long {
            return fragments[position].hashCode().toLong()
        }

        override fun containsItem(itemId: Long): Boolean {
            return fragments.any { it.hashCode().toLong() == itemId }
        }

        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        fun replaceFragments(newFragments: List<MedalListFragment>) {
            fragments.clear()
            fragments.addAll(newFragments)
        }
    }
}
