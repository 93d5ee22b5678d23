/*
 * Drives the user-info header of the decoration screen. It shows the user's avatar, name and
 * frame, and draws collection progress from the activity-shared view model's summary. It also
 * fills a looping curved carousel of decoration types. Each summary update rebuilds the type list,
 * hands it to the adapter and selects the first type. A snap-scroll or a tap stores
 * selectedPosition, asks the view model for that type's items and posts a highlight refresh; both
 * paths share selectedPosition, so repeating the current position is ignored.
 */
package com.lanlatix.weparty.decoration.comp

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.mvvm.viewmodel.activityViewModels
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.decoration.binder.DecorationTypeAdapter
import com.lanlatix.weparty.decoration.viewmodel.DecorationViewModel
import com.lanlatix.weparty.module.decoration.data.DecorationSystemTypeData
import com.lanlatix.weparty.module.medal.data.LevelTag
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.store.data.StoreGoodType
import com.lanlatix.weparty.widget.recyclerview.ArcDirection
import com.lanlatix.weparty.widget.recyclerview.CurveLayoutManager
import com.lanlatix.weparty.widget.recyclerview.CurveLayoutStyle
import app.decoration.binding.DecorView as DecorationSystemBinding
import decoration.tags.DecorationResources
import syvitix.bindVipNameShader
import app.ui.utils.setGone
import app.ui.utils.setVisible

/**
 * 装扮系统-用户信息
 */
class DecorationSystemUserInfoComp(lifecycleOwner: LifecycleOwner, val binding: DecorationSystemBinding, private val userId: Long = 0) : ViewComponent(lifecycleOwner) {
    /**
     * Scoped to the host activity, so other components of the same activity see the same summary
     * and item-list data.
     */
    private val viewModel by activityViewModels<DecorationViewModel>()

    /** 当前选中范围的位置 */
    private var selectedPosition = 0

    /**
     * Null until setupAdapter runs; the summary observer creates it if it fires first.
     */
    private var adapter: DecorationTypeAdapter? = null

    /** 当前选择的类型 */
    var selectedType: Int? = null
        /**
         * Written only by selectType, so it always holds the last type whose item list was
         * requested.
         */
        private set

    /**
     * Created eagerly from the root context; its curves, looping and snapping are configured in
     * onCreate.
     */
    private val layoutManager = CurveLayoutManager(binding.root.context, CurveLayoutStyle.CUSTOM, 1.5f, ArcDirection.DOWN, true)

    /** 装扮系统类型列表 */
    private val typeIds = listOf(
        StoreGoodType.FRAME.type, StoreGoodType.ENTRY_EFFECTS.type, StoreGoodType.INFORMATION_CARD.type,
        StoreGoodType.CHAT_BUBBLE.type, StoreGoodType.MIC_VOICE_PRINT.type, StoreGoodType.THEME.type
    )

    /**
     * Reused across summary updates and cleared each time; each entry's sort key is its index in
     * typeIds.
     */
    private val typeDataList = mutableListOf<DecorationSystemTypeData>()

    /**
     * Order matters: the user info and the observer come first, then the list and its layout
     * manager are set up, and the adapter is attached last unless the observer already created
     * one.
     */
    override fun onCreate() {
        super.onCreate()
        bindUserInfo()
        // 收集数据
        observeDecorationSummary()
        binding.layoutUserInfo.systemTypeList.run {
            scrollVelocityFactor = 0.1f
            // The label is needed because inside run the RecyclerView's own layoutManager property
            // shadows this component's field.
            layoutManager = this@DecorationSystemUserInfoComp.layoutManager
        }
        layoutManager.setScaleCurve(0.4f, 0.8f, 0.5f, 1f, 0.6f, 0.8f, 0.8f)
        layoutManager.setAlphaCurve(0.4f, 0.5f, 0.5f, 1f, 0.6f, 0.5f, 0.5f)
        layoutManager.setArcDirection(ArcDirection.DOWN)
        layoutManager.setLooping(true)
        layoutManager.setRotationDisabled(true)
        layoutManager.attachSnapScrollListener(binding.layoutUserInfo.systemTypeList)
        // Fires when snapping settles. The highlight update is posted so it runs after the current
        // layout pass, and it is skipped once the host is detached.
        layoutManager.setOnPositionSelectedListener { position ->
            if (selectedPosition == position) return@setOnPositionSelectedListener
            selectedPosition = position
            binding.layoutUserInfo.systemTypeList.post {
                if (!isHostAttached) return@post
                updateSelection(position)
            }
            // If no item exists at that position, selectType receives null and does nothing.
            val data = adapter?.getItem(position)
            selectType(data?.type)
        }
        setupAdapter()
    }

    /**
     * 绑定用户信息
     */
    fun bindUserInfo() {
        // A userId of 0 means the signed-in user.
        val userInfo = if (userId == 0L) ProfileModule.getSelfUserInfo() else ProfileModule.getUserInfo(userId)

        bindVipNameShader(userInfo?.vipLevel ?: 0, binding.layoutUserInfo.userName)
        binding.layoutUserInfo.userAvatar.setImageUrl(userInfo?.url)
        binding.layoutUserInfo.userName.text = userInfo?.name ?: ""
        // The callback hides the static frame view when no animated frame is shown and reveals it
        // otherwise.
        binding.layoutUserInfo.userAvatarFrameEffect.showAvatarFrame(userId) { hasFrame ->
            val noFrame = !hasFrame
            if (noFrame) {
                binding.layoutUserInfo.userAvatarFrame.setGone()
            } else {
                binding.layoutUserInfo.userAvatarFrame.setVisible()
            }
        }
    }

    /**
     * 获取数据
     */
    @SuppressLint("SetTextI18n")
    fun observeDecorationSummary() {
        // Null emissions are ignored, so the previous values stay on screen.
        viewModel.summaryLiveData.observe(lifecycleOwner) { data ->
            data ?: return@observe
            binding.layoutUserInfo.progress.let {
                it.max = data.totalCount
                it.progress = data.litCount
            }
            binding.layoutUserInfo.resourceObtainedValue.text = data.litCount.toString()
            binding.layoutUserInfo.resourceTotalAmount.text = "/${data.totalCount}"
            // 处理各级别的已获取数量
            for ((key, value) in data.levelStats) {
                // A non-numeric level key becomes level 0. Levels that map to no listed tag are
                // skipped, so those labels keep their earlier text.
                val level = key.toIntOrNull() ?: 0
                when (LevelTag.fromLevel(level)) {
                    LevelTag.SS -> binding.layoutUserInfo.resourceSsObtainedCount.text = value.toString()
                    LevelTag.S -> binding.layoutUserInfo.resourceSObtainedCount.text = value.toString()
                    LevelTag.A -> binding.layoutUserInfo.resourceAObtainedCount.text = value.toString()
                    LevelTag.B -> binding.layoutUserInfo.resourceBObtainedCount.text = value.toString()
                    LevelTag.C -> binding.layoutUserInfo.resourceCObtainedCount.text = value.toString()
                    else -> {}
                }
            }
            typeDataList.clear()
            // Non-numeric keys and types missing from typeIds are dropped. Example: if the stats
            // hold THEME and FRAME, FRAME gets sort 0 and THEME gets 5, so FRAME is listed first
            // whatever the map order.
            data.typeStats.forEach { (key, value) ->
                val type = key.toIntOrNull() ?: return@forEach
                val index = typeIds.indexOf(type)
                if (index != -1) {
                    val title = DecorationResources.getGoodTypeTitle(type)
                    typeDataList.add(DecorationSystemTypeData(title, type, value.litCount, value.totalCount, index))
                }
            }
            typeDataList.sortBy { it.sort }
            if (adapter == null) {
                setupAdapter()
            }
            adapter?.setData(typeDataList)
            // After every summary update the first type is selected, which starts a new item-list
            // fetch.
            typeDataList.firstOrNull()?.let { selectData ->
                selectType(selectData.type)
            }
        }
    }

    private fun selectType(type: Int?) {
        if (type == null) return
        (hostActivity as? BaseActivity)?.showLoading()
        this.selectedType = type
        // Any userId of 0 or below resolves to the current uid.
        viewModel.getDecorationItemList(if (userId <= 0) ProfileModule.getCurrentUid() else userId, type)
    }

    /**
     * Only items whose flag changes are refreshed. Example: moving from 0 to 2 refreshes items 0
     * and 2, and an out-of-range index clears every highlight.
     */
    fun updateSelection(selectedIndex: Int) {
        val data = adapter?.getData() ?: return
        data.forEachIndexed { index, item ->
            val shouldSelect = (index == selectedIndex)
            if (item.isSelected != shouldSelect) {
                item.isSelected = shouldSelect
                layoutManager.refreshItem(index)
            }
        }
    }

    private fun setupAdapter() {
        // Handles taps. selectedPosition is stored before the smooth scroll, so when the snap
        // listener later reports the same position it returns early and no second fetch is made.
        adapter = DecorationTypeAdapter { systemTypeData, pos ->
            if (selectedPosition == pos) return@DecorationTypeAdapter
            selectedPosition = pos
            layoutManager.smoothScrollToIndex(pos)
            selectType(systemTypeData.type)
            binding.layoutUserInfo.systemTypeList.post {
                if (!isHostAttached) return@post
                updateSelection(pos)
            }
        }
        binding.layoutUserInfo.systemTypeList.adapter = adapter
    }
}
