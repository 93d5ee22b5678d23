/*
 * Shows a full-screen dialog that previews level privileges. It has a curved strip of privilege
 * icons (a RecyclerView using LevelPrivilegesCurveLayoutManager) and a ViewPager2 of preview
 * pages, and the two are kept on the same index. Each page holds its own image pager with a tab
 * indicator. onCreate reads the requested privilege type and fills privilegesLevel from the
 * activity-scoped LevelViewModel. initViews then builds a fixed list of eight PreviewVO that both
 * adapters share. Picking an item in the strip or swiping the pager moves the other one and reruns
 * updatePrivilegeSelected for the title and description. A background video is downloaded and
 * shown as an effect once the download succeeds.
 */
package com.lanlatix.weparty.level

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import platform.ApiResult as DataResult
import com.lanlatix.frame.base.fastLazy
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.download.task.TaskPriority
import com.lanlatix.frame.download.viewmodel.DownloadViewModel
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.frame.util.setDebounceClick
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.level.adapter.LevelPrivilegePreviewAdapter
import com.lanlatix.weparty.level.util.LevelPrivilegesIconUtil
import com.lanlatix.weparty.level.util.LevelPrivilegesIconUtil.LevelPrivilegesType
import com.lanlatix.weparty.level.view.CurveStyle
import com.lanlatix.weparty.level.view.LevelPrivilegesCurveLayoutManager
import com.lanlatix.weparty.level.viewmodel.LevelViewModel
import com.lanlatix.weparty.level.viewmodel.LevelViewModelFactory
import com.lanlatix.weparty.module.medal.data.MedalInfoData
import com.lanlatix.weparty.storage.file.FilePath
import com.google.android.material.tabs.TabLayout
import databinding.ItemLevelCustomProfileTabItemBinding
import app.video.effect.VideoEffectEntity
import level.binding.LevelPreviewBinding
import level.binding.LevelPrivilegeDialogImageBinding
import level.binding.PrivilegeDialogPageBinding
import level.ui.LevelResources
import app.ui.utils.setFakeBold
import app.ui.utils.setGone
import app.ui.utils.setVisible

class LevelPrivilegePreviewDialog : BaseDialogFragment(R.layout.dialog_level_privilege_preview) {

    companion object {
        const val TAG = "LevelPrivilegePreviewDialog"
    }

    /**
     * Touches outside the window do not dismiss the dialog, so closing goes through closeIcon.
     */
    override val canceledOnTouchOutside: Boolean
        get() = false

    override val fgTag: String = TAG

    /**
     * Bound from the fragment's view, so it can only be read once the view exists: in initViews,
     * in posted runnables and in callbacks.
     */
    private val mainBinding: LevelPreviewBinding by viewBinding(LevelPreviewBinding::bind)

    /**
     * Adapter for the curved strip; initViews registers LevelPrivilegePreviewAdapter as the binder
     * for PreviewVO items.
     */
    private val levelPrivilegePreviewAdapter by fastLazy { MultiTypeListAdapter<PreviewVO>() }

    private val downloadViewModel: DownloadViewModel by viewModels()

    /**
     * Scoped to the activity, so rewardList comes from the instance the host activity already
     * holds.
     */
    private val levelViewModel : LevelViewModel by activityViewModels {
        LevelViewModelFactory()
    }
    //特权的等级
    private var privilegesLevel: MutableMap<String, IntArray> = LinkedHashMap()

    private var levelPrivilegesCurveLayoutManager: LevelPrivilegesCurveLayoutManager? = null

    /**
     * Index last handled by the strip listeners; a click or selection on this same index is
     * ignored, and the pager callback also writes it so the three paths agree.
     */
    private var selectedPosition = 0

    /**
     * onCreate overwrites this with the argument value even when that is null; initViews then
     * falls back to LevelCustomTheme.
     */
    var privilegeTypeName: String? = null

    /**
     * Called from onStart, when the dialog window exists. It fills the screen, keeps the window
     * background transparent so only the layout draws, pins content to the top and dims behind it
     * at 0.85. It returns quietly when there is no window.
     */
    private fun resetDialogAttributes() {
        val window = dialog?.window ?: return
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val attributes = window.attributes
        attributes.gravity = Gravity.TOP
        attributes.dimAmount = 0.85f
        window.attributes = attributes
    }

    /**
     * Builds the caption for one image page of a LevelCustomId preview from the template and
     * number at tabIndex. Example: tabIndex 1 with entry [10, 20, 30, 40] gives "Lv.20 6 digit".
     */
    private fun updateCustomIdDesc(tvDesc: AppCompatTextView, vo: PreviewVO, tabIndex: Int) {
        val desc = privilegesLevel[vo.type.name]
        val descList = arrayOf("Lv.%s 7/8 digit", "Lv.%s 6 digit", "Lv.%s 5 digit", "Lv.%s 4 digit")
        // Checks the four templates and the stored array at once; a missing entry, a short array
        // or a tab beyond 3 leaves the caption blank.
        if (tabIndex in 0..3 && desc != null && tabIndex < desc.size) {
            val descText = String.format(descList[tabIndex], desc[tabIndex].toString())
            tvDesc.text = descText
        } else {
            tvDesc.text = ""
        }
    }

    /**
     * Work is posted on the root view, so the title and description update on a later main-thread
     * pass, after any pending pager or tab change.
     */
    private fun updatePrivilegeSelected(vo: PreviewVO) {
        mainBinding.root.post {
            val titleTv = mainBinding.titleText
            titleTv.setFakeBold()
            mainBinding.titleText.setText(vo.titleRes)
            // 获取描述数组和对应的等级
            val descArray = vo.descs
            var currentDesc: Int? = null
            var currentLevel: Int? = null
            // Example: tabIndex 2, descs of size 2 and levels [5, 10, 15]. The description falls
            // back to descs[0] because 2 is out of range, while the level becomes 15.
            if (descArray != null && descArray.isNotEmpty()) {
                currentDesc = descArray[0]
                val descArraySize = descArray.size
                if (vo.tabIndex in 0 until descArraySize) {
                    currentDesc = descArray[vo.tabIndex]
                }

                val levelArray = privilegesLevel[vo.type.name]
                if (levelArray != null && levelArray.isNotEmpty()) {
                    currentLevel = levelArray[0]
                    // For tab 0, or a tab past the end of the level array, the first level stays
                    // in use.
                    if (vo.tabIndex > 0) {
                        val levelArraySize = levelArray.size
                        if (vo.tabIndex in 0 until levelArraySize) {
                            currentLevel = levelArray[vo.tabIndex]
                        }
                    }
                }
            }
            // With no description, the level is not shown either, even when privilegesLevel has
            // one.
            if (currentDesc == null) {
                mainBinding.descText.text = ""
            } else {
                // The plain description is set first and then replaced by the "level description"
                // text only when a level was found.
                mainBinding.descText.setText(currentDesc)
                if (currentLevel != null) {
                    val levelStr = ResourceUtils.getString(R.string.level_level_num, currentLevel)
                    val desc = ResourceUtils.getString(currentDesc)
                    mainBinding.descText.text = "$levelStr $desc"
                }
            }
        }
    }

    override fun initViews() {
        // valueOf throws when the name matches no LevelPrivilegesType constant.
        val type = LevelPrivilegesType.valueOf(privilegeTypeName ?: "LevelCustomTheme")
        val list = arrayListOf(
            PreviewVO.create(LevelPrivilegesType.LevelCustomTheme),
            PreviewVO.create(LevelPrivilegesType.LevelCustomProfileBg),
            PreviewVO.create(LevelPrivilegesType.LevelMicDecoration),
            PreviewVO.create(LevelPrivilegesType.LevelDeluxeMic),
            PreviewVO.create(LevelPrivilegesType.LevelIDSkin),
            PreviewVO.create(LevelPrivilegesType.LevelRoomCurtain),
            PreviewVO.create(LevelPrivilegesType.LevelCustomId),
            PreviewVO.create(LevelPrivilegesType.LevelCustomGift),
        )
        // The same list backs the strip and the pager, so an index means the same privilege in
        // both.
        var selectedIndex = list.indexOfFirst { it.type == type }
        if (selectedIndex == -1) {
            selectedIndex = 0
        }
        // The click callback gets the strip position. This path scrolls the strip itself, unlike
        // the layout-manager listener below, which fires after the strip has already moved.
        levelPrivilegePreviewAdapter.register(PreviewVO::class.java, LevelPrivilegePreviewAdapter(){
            //根据点击位置滑动到中心且选中
            if (selectedPosition != it){
                selectedPosition = it
                levelPrivilegesCurveLayoutManager?.smoothScrollToItem(it)
                mainBinding.previewPager.setCurrentItem(it)
                //找到 要滚动到哪里
                val medalInfoData = levelPrivilegePreviewAdapter.items.getOrNull(it)
                // Titles are taken from the local list, whose instances are the ones whose
                // tabIndex the tab listeners change.
                updatePrivilegeSelected(list[it])
            }
        })

        val curveLayoutManager = LevelPrivilegesCurveLayoutManager(mainBinding.recyclerView.context, CurveStyle.CUSTOM, 2.5f)
        curveLayoutManager.attachToRecyclerView(mainBinding.recyclerView)
        // Fires when scrolling the strip settles on a new item; only the pager and the texts need
        // to follow.
        curveLayoutManager.setOnItemSelectedListener {
            if (selectedPosition != it){
                selectedPosition = it
                mainBinding.previewPager.setCurrentItem(it)
                //找到 要滚动到哪里
                val medalInfoData = levelPrivilegePreviewAdapter.items.getOrNull(it)
                updatePrivilegeSelected(list[it])
            }
        }
        this.levelPrivilegesCurveLayoutManager = curveLayoutManager
        // 设置 mainBinding.recyclerView 属性
        mainBinding.recyclerView.apply {
            // 如果运行在 RTL（从右到左）环境，旋转Y轴180度
            if (ScreenUtils.isRtl()) {
                rotationY = 180f
            }
            // 设置 RecyclerView 的布局管理器
            layoutManager = levelPrivilegesCurveLayoutManager

            // 设置 RecyclerView 的 Adapter
            adapter = levelPrivilegePreviewAdapter
        }
        // Items are set after the layout manager and adapter are attached, so the first layout
        // uses the curved manager.
        levelPrivilegePreviewAdapter.setItems(list)

        val mPreviewAdapter = PrivilegeAdapter(list)
        // Keeps up to three pages on each side alive, so their inner image pagers and tab state
        // survive short swipes.
        mainBinding.previewPager.offscreenPageLimit = 3
        mainBinding.previewPager.adapter = mPreviewAdapter
        // The initial item is set without animation and its texts are filled directly, because the
        // page callback is not registered yet.
        mainBinding.previewPager.setCurrentItem(selectedIndex, false)
        updatePrivilegeSelected(list[selectedIndex])

        // Posted to the pager so it runs after the first layout. It jumps the strip to the initial
        // item and only then registers the page callback, so the setup above does not trigger a
        // strip scroll.
        val fixRunnable: Runnable = Runnable {
            levelPrivilegesCurveLayoutManager?.jumpToItem(selectedIndex, false)
            mainBinding.previewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    selectedPosition = position
                    // A pager swipe drives the strip here, which closes the loop with the two
                    // strip listeners that drive the pager.
                    levelPrivilegesCurveLayoutManager?.smoothScrollToItem(position, false)
                    //找到 要滚动到哪里
                    val medalInfoData = levelPrivilegePreviewAdapter.items.getOrNull(position)

                    updatePrivilegeSelected(list[position])

                    levelPrivilegePreviewAdapter.items.forEachIndexed { index, any ->
                        if (any is MedalInfoData && medalInfoData is MedalInfoData) {
                            //滚动前先判断有没有已经选中的先置为未选中再滚动到 当前选中的位置
                            if (any.isSelected  && any.medalId != medalInfoData.medalId) {
                                any.isSelected = false
                                levelPrivilegePreviewAdapter.notifyItemChanged(index)
                            } else if (!any.isSelected && any.medalId == medalInfoData.medalId) {
                                any.isSelected = true
                                levelPrivilegePreviewAdapter.notifyItemChanged(index)
                            }

                        }
                    }
                }
            })
        }
        mainBinding.previewPager.post(fixRunnable)

        mainBinding.closeIcon.setDebounceClick {
            dismiss()
        }

        // When no local file path is available, no download starts and the effect view keeps its
        // layout visibility.
        FilePath.levelPreviewFile()?.let { levelPreviewFile ->
            downloadViewModel.download(levelPreviewFile, LevelResources.privilegeDialogVideo(), TaskPriority.HIGH).observe(viewLifecycleOwner) {
                // Only a success shows the view and plays the downloaded file muted; every other
                // result is ignored.
                if (it is DataResult.Success) {
                    mainBinding.levelEffectBg.setVisible()
                    mainBinding.levelEffectBg.addEffect(VideoEffectEntity(path = it.data, priority = "-1", mute = true))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the full-screen theme before the dialog is created; resetDialogAttributes later
        // adjusts the window itself.
        setStyle(STYLE_NO_TITLE, com.lanlatix.weparty.R.style.FullScreenDialogTheme)
        privilegeTypeName = arguments?.getString("key_privilege_type")
        for (wrapper in levelViewModel.rewardList) {
            // When iconResIds is null, a one-element array holding the level is stored. Example:
            // level 12 gives [12], so every tab in updatePrivilegeSelected shows 12, and
            // updateCustomIdDesc leaves tabs past 0 blank.
            privilegesLevel[wrapper.privilege.type.name] = wrapper.privilege.iconResIds ?: intArrayOf(wrapper.privilege.level)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the window layout is reapplied after the dialog returns from the
        // background.
        resetDialogAttributes()
    }

    /**
     * Pager adapter with one page per PreviewVO, in the same order as the strip.
     */
    inner class PrivilegeAdapter(
        private val items: List<PreviewVO>
    ) : RecyclerView.Adapter<PrivilegeAdapter.PrivilegeViewHolder>() {

        inner class PrivilegeViewHolder(val binding: PrivilegeDialogPageBinding) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Tab controller for the item this holder last bound.
             */
            private var tabAdapter: PreviewTabAdapter? = null

            fun bind(vo: PreviewVO) {
                // A recycled holder first drops the page callback and tab listeners left by its
                // previous item, so two items never drive the same TabLayout.
                tabAdapter?.detach()
                tabAdapter = PreviewTabAdapter(binding.imagePager, binding.tabIndicator, vo, vo.images).also { it.attach() }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrivilegeViewHolder {
            val binding = PrivilegeDialogPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PrivilegeViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: PrivilegeViewHolder, position: Int) {
            val item = items[position]
            holder.bind(item)
        }
    }

    /**
     * Acts both as the adapter of a page's inner image pager and as the link between that pager,
     * its TabLayout and the shared PreviewVO.
     */
    inner class PreviewTabAdapter(
        private val viewPager: ViewPager2,
        private val tabLayout: TabLayout,
        private val vo: PreviewVO,
        private val images: IntArray
    ) : RecyclerView.Adapter<PreviewTabAdapter.TabViewHolder>() {

        private val handler = Handler(Looper.getMainLooper())

        private var pageCallback: ViewPager2.OnPageChangeCallback? = null

        fun detach() {
            pageCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
            pageCallback = null
            // Removes every selection listener on this TabLayout, not only the one that setupTabs
            // added.
            tabLayout.clearOnTabSelectedListeners()
        }

        /**
         * The adapter is set before the tabs are built, so the pager already has its pages when
         * the tab sync callback is registered.
         */
        fun attach() {
            viewPager.offscreenPageLimit = 3
            viewPager.adapter = this
            setupTabs()
        }

        private fun setupTabs() {
            tabLayout.removeAllTabs()
            // With zero or one image there are no tabs and no callbacks; the pager still shows the
            // single image.
            if (images.size <= 1) return

            images.forEachIndexed { index, _ ->
                val tab = tabLayout.newTab()
                tab.setCustomView(R.layout.item_level_custom_profile_tab_item)
                // The touch listener consumes every touch, so tabs cannot be tapped and follow
                // pager swipes only.
                tab.view.setOnTouchListener { v, event -> true }
                // The selection listener is added only after all tabs exist, so the TabLayout's
                // automatic selection of the first tab does not reach it; the first icon is marked
                // selected here instead.
                updateTabIcon(tab, index == 0)
                tabLayout.addTab(tab)
            }
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Writes the chosen tab into the PreviewVO shared with the outer list, so the
                    // privilege's title, description and later rebinds use that tab.
                    vo.tabIndex = tab.position
                    updateTabIcon(tab, true)
                    updatePrivilegeSelected(vo)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    updateTabIcon(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })

            val callback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Selecting the tab runs onTabSelected above, which moves the icons and
                    // refreshes the texts.
                    tabLayout.getTabAt(position)?.select()
                }
            }
            pageCallback = callback
            viewPager.registerOnPageChangeCallback(callback)
        }

        /** 只切换图标，不改 tab 的 select 状态 */
        private fun updateTabIcon(tab: TabLayout.Tab?, selected: Boolean) {
            tab?.customView?.let { view ->
                val ivTabIcon = ItemLevelCustomProfileTabItemBinding.bind(view).icon
                ivTabIcon.setImageResource(
                    if (selected) R.drawable.level_custom_profile_bg_tab_selected
                    else R.drawable.level_custom_profile_bg_tab_unselected
                )
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
            val binding = LevelPrivilegeDialogImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TabViewHolder(binding)
        }

        override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
            holder.bind(vo, images, position)
        }

        override fun getItemCount(): Int = images.size

        inner class TabViewHolder(val binding: LevelPrivilegeDialogImageBinding) : RecyclerView.ViewHolder(binding.root) {
            /**
             * Only LevelCustomId pages show a caption, built from the same position as the image.
             */
            fun bind(vo: PreviewVO, images: IntArray, position: Int) {
                val imageRes = images[position]
                if (vo.type == LevelPrivilegesType.LevelCustomId) {
                    binding.tvImageDesc.setVisible()
                    updateCustomIdDesc(binding.tvImageDesc, vo, position)
                } else {
                    binding.tvImageDesc.setGone()
                }
                binding.ivImage.setImageResource(imageRes)
            }
        }
    }

    /**
     * View data for one privilege. Every field is fixed when the object is created except
     * tabIndex, which starts at 0 and follows the page's inner tabs.
     */
    class PreviewVO(
        val type: LevelPrivilegesType,
        @StringRes val titleRes: Int,
        val descs: IntArray?,
        @DrawableRes val iconRes: Int,
        @DrawableRes val previewIconRes: Int,
        val images: IntArray,
        var tabIndex: Int
    ) {
        companion object {
            /**
             * Looks up every resource for the type through LevelPrivilegesIconUtil and starts on
             * tab 0.
             */
            fun create(type: LevelPrivilegesType): PreviewVO {
                return PreviewVO(type, LevelPrivilegesIconUtil.getPrivilegeTitleRes(type),
                    LevelPrivilegesIconUtil.getPrivilegeDescRes(type),
                    LevelPrivilegesIconUtil.getRoomIcon(type),
                    LevelPrivilegesIconUtil.getPreviewIcon(type),
                    LevelPrivilegesIconUtil.getPrivilegeImages(type), 0
                )
            }
        }

        /**
         * tabIndex is part of equality, so the same object compares differently from a fresh copy
         * after the user switches tabs.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PreviewVO) return false

            if (type != other.type) return false
            if (titleRes != other.titleRes) return false
            if (descs != other.descs) return false
            if (iconRes != other.iconRes) return false
            if (previewIconRes != other.previewIconRes) return false
            if (images != other.images) return false
            if (tabIndex != other.tabIndex) return false

            return true
        }

        /**
         * Arrays are hashed by content and each field is folded in with the usual 31 multiplier;
         * because tabIndex is included, the hash changes whenever the tab changes.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + titleRes
            result = 31 * result + (descs?.contentHashCode() ?: 0)
            result = 31 * result + iconRes
            result = 31 * result + previewIconRes
            result = 31 * result + images.contentHashCode()
            result = 31 * result + tabIndex
            return result
        }

        override fun toString(): String {
            // Arrays are printed by content so that logs show the resource ids.
            return "LevelPrivilegePreviewVO(type=$type, title=$titleRes, desc=${descs?.contentToString()}, icon=$iconRes, previewIcon=$previewIconRes, img=${images.contentToString()}, tabIndex=$tabIndex)"
        }
    }
}
