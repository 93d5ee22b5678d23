/*
 * A bottom sheet where the user picks received medals, up to a cap, for one medal wall position,
 * and gets the picks back through a callback. onCreate reads from the arguments the medal ids to
 * leave out, the cap and the position. initViews sets up a three-column grid whose medal cells add
 * or remove ids in selectMedalSet. onResume loads the current user's medal wall and filters it
 * into the list. Save passes the picked medals in the order the wall returned them, then closes
 * the dialog.
 */
package com.lanlatix.weparty.medal.ui.dialog

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.medal.R
import com.lanlatix.weparty.medal.ui.binder.MedalEmptyBinder
import com.lanlatix.weparty.medal.ui.binder.MedalSelectBinder
import com.lanlatix.weparty.medal.view.MedalsWallDragGridView
import com.lanlatix.weparty.medal.viewmodel.MedalWallViewModel
import com.lanlatix.weparty.module.medal.data.MedalInfoData
import com.lanlatix.weparty.module.profile.ProfileModule
import medal.binding.MedalRecyclerBinding
import medal.model.AddMedalItemData as AddMedalItem
import medal.model.EmptyItemData as EmptyMedalItem
import medal.model.MedalListItem
import platform.ApiResult

class AddMediaDialog : BottomDialogFragment(R.layout.dialog_add_medal) {

    companion object {
        const val EXTRA_MEDAL_LIST = "extra_media_list"
        const val EXTRA_MEDAL_MAX_SIZE = "extra_media_max_size"
        const val EXTRA_MEDAL_POS = "extra_media_pos"
    }

    /**
     * Set by the host through setOnMedalListSelectedListener; if it is never set, Save only closes
     * the dialog.
     */
    private var listener: MedalWallDragCallback? = null

    private val binding by viewBinding(MedalRecyclerBinding::bind)
    private val medalWallViewModel by viewModels<MedalWallViewModel>()
    /**
     * Ids passed in by the host that are never listed, so they can never be picked.
     */
    private var canNotSelectMedalSet: Set<Long> = HashSet()
    /**
     * Ids picked so far; onResume keeps it across reloads but trims it to the ids still listed.
     */
    private val selectMedalSet = HashSet<Long>()
    /**
     * Full received list from the latest successful load; Save walks it to keep that order.
     */
    private var medalList: List<MedalInfoData> = ArrayList()

    private val listAdapter by lazy { MultiTypeListAdapter<MedalListItem>() }
    private var selectedMedalMaxSize = 3
    private var medalPos = MedalsWallDragGridView.Companion.MedalPos.TOP

    /**
     * Medal cells take one of the three spans; any other item fills a whole row (see
     * spanSizeLookup).
     */
    private val gridLayoutManager by lazy {
        GridLayoutManager(context, 3)
    }

    /**
     * Save is enabled, with the matching text colour, only while at least one medal is picked.
     */
    private fun updateSaveBtnUI() {
        if (selectMedalSet.isEmpty()) {
            binding.saveText.isEnabled = false
            binding.saveText.setTextColor(ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_btn_text_primary_disable))
        } else {
            binding.saveText.isEnabled = true
            binding.saveText.setTextColor(ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_btn_text_primary_normal))
        }
    }

    /**
     * Replaces the whole list with one full-width empty item whose text depends on the position.
     */
    private fun showEmpty() {
        listAdapter.setItems(
            listOf(
                if (medalPos == MedalsWallDragGridView.Companion.MedalPos.TOP)
                    EmptyMedalItem(R.string.medal_drag_no_allow)
                else
                    EmptyMedalItem(R.string.activity_medal_is_empty)
            )
        )
    }

    override fun getDimAmount(): Float {
        return 0.5f
    }

    override fun initViews() {
        super.initViews()
        updateSaveBtnUI()

        listAdapter.register(AddMedalItem::class.java,
            MedalSelectBinder { medalItemData, isAdd ->
                var canNotSelectCount = false
                if (isAdd) {
                    selectMedalSet.add(medalItemData.medalInfo.medalId)
                    // Only crossing the cap changes every other cell's enabled state, so only then
                    // is each cell redrawn. With a cap of 3, adding the third pick disables all
                    // the unpicked cells, and removing one of three re-enables them; any other
                    // change redraws only the tapped cell.
                    if (selectMedalSet.size == selectedMedalMaxSize) {
                        // 增加的时候达到了最大值, 全部
                        canNotSelectCount = true
                    }
                } else {
                    selectMedalSet.remove(medalItemData.medalInfo.medalId)
                    if (selectMedalSet.size == selectedMedalMaxSize - 1) {
                        // 减少的时候达到了最大值减少1, 需要全部
                        canNotSelectCount = true
                    }
                }
                updateSaveBtnUI()
                val selList = listAdapter.currentList
                val changePosition = ArrayList<Int>()
                selList.forEachIndexed { index, it ->
                    if (it is AddMedalItem) {
                        if (it == medalItemData) {
                            // The item is changed in place, so the list itself doesn't change and
                            // each changed index must be notified by hand below.
                            it.select = !it.select
                            it.isEnabled = selectMedalSet.size < selectedMedalMaxSize
                            changePosition.add(index)
                        } else if (canNotSelectCount) {
                            it.isEnabled = selectMedalSet.size < selectedMedalMaxSize
                            changePosition.add(index)
                        }
                    }
                }
                changePosition.forEach { position ->
                    listAdapter.notifyItemChanged(position)
                }
            })
        listAdapter.register(EmptyMedalItem::class.java, MedalEmptyBinder())

        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // getOrNull returns null for a position outside the list, so that position gets
                // the full width.
                return if (listAdapter.currentList.getOrNull(position) is AddMedalItem) 1 else 3
            }
        }

        with(binding.medalList) {
            this.layoutManager = gridLayoutManager
            this.adapter = listAdapter
            itemAnimator = null
        }

        binding.saveText.setOnClickListener {
            val selectMedal = ArrayList<MedalInfoData>()
            // Ids of medals that are no longer in medalList are left out of the result.
            medalList.forEach { medalInfoData -> // 保持顺序
                if (selectMedalSet.contains(medalInfoData.medalId)){
                    selectMedal.add(medalInfoData)
                }
            }
            listener?.onMedalsReordered(selectMedal, medalPos)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        canNotSelectMedalSet = arguments?.getLongArray(EXTRA_MEDAL_LIST)?.toSet() ?: HashSet()
        // The fallback of 3 applies only when there are no arguments at all; a bundle without this
        // key gives 0 from getInt.
        selectedMedalMaxSize = arguments?.getInt(EXTRA_MEDAL_MAX_SIZE) ?: 3
        medalPos = arguments?.getParcelable(EXTRA_MEDAL_POS) ?: MedalsWallDragGridView.Companion.MedalPos.TOP
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is loaded again each time the dialog comes back to the
        // front.
        medalWallViewModel.getMedalsWall(ProfileModule.getCurrentUid())
            .observe(viewLifecycleOwner) {
                when (it) {
                    is ApiResult.Success -> {
                        val allInfo = it.data.allReceivedMedals
                        allInfo?.apply {
                            medalList = this
                        }
                        val datas = allInfo?.filter {
                            // TOP offers only medals marked isTopMedal; any other position offers
                            // every medal that is not left out.
                            if (medalPos == MedalsWallDragGridView.Companion.MedalPos.TOP) {
                                it.isTopMedal && !canNotSelectMedalSet.contains(it.medalId)
                            } else {
                                !canNotSelectMedalSet.contains(it.medalId)
                            }
                        }?.map { AddMedalItem(medalInfo = it, select = selectMedalSet.contains(it.medalId)) as MedalListItem }
                        // Keep earlier picks that are still listed and redraw them as picked.
                        selectMedalSet.retainAll(datas.orEmpty().map { (it as AddMedalItem).medalInfo.medalId }.toSet())
                        // Every cell gets the same enabled state: enabled only while the number of
                        // picks is below the cap.
                        datas?.forEach { (it as AddMedalItem).isEnabled = selectMedalSet.size < selectedMedalMaxSize }
                        updateSaveBtnUI()
                        // A null allReceivedMedals, or no medal passing the filter, shows the
                        // empty item instead.
                        if (datas.isNullOrEmpty()) {
                            showEmpty()
                        } else {
                            listAdapter.setItems(datas)
                        }
                    }
                    is ApiResult.Failure -> {
                        // On failure, medalList and the picks from the last load stay as they
                        // were.
                        showEmpty()
                    }
                }
            }
    }

    fun setOnMedalListSelectedListener(listener: MedalWallDragCallback){
        this.listener = listener
    }

}
