/*
 * Shows a grid of emotions that it receives as arguments, five per row, and turns each tap into a
 * send or a lock tip. onCreate reads the emotion list and the CP and SVIP lock settings from the
 * Bundle that newInstance builds. initViews then wraps each emotion for the adapter and pads a
 * short first row. Taps come back through the EmotionClickListener callback, which logs a click
 * event and then either shows a lock toast or asks the repository to record the send. The
 * isEmotionEnabled observer passes each result to a parent MelsaLorEmotionPackageFragment or shows
 * it as a failure toast.
 */
package com.lanlatix.weparty.room.emotion

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.emotion.EmotionRepository
import emotionbinder.EmotionClickListener
import emotionbinder.EmotionItemBinder
import emotionbinder.EmptyEmotionItemBinder
import app.emotion.item.EmotionItemData
import app.emotion.item.EmptyEmotionItem
import app.level.log.ToastHelper
import app.mic.emoji.MicEmojiItem
import app.room.binding.FragmentMelsaLorEmotionPageBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.RecyclerAdapter
import com.lanlatix.weparty.module.emotion.EmotionModule
import com.lanlatix.weparty.module.emotion.data.EmotionInfo
import com.lanlatix.weparty.module.room.data.SendEmotionScene
import com.lanlatix.weparty.room.R
import platform.ApiResult

class MelsaLorEmotionPageFragment : BaseFragment(R.layout.fragment_room_game_emotion_page),
    EmotionClickListener {

    private val binding: FragmentMelsaLorEmotionPageBinding by viewBinding(FragmentMelsaLorEmotionPageBinding::bind)

    private val listAdapter: RecyclerAdapter by lazy {
        RecyclerAdapter()
    }

    /**
     * Nullable, and every use goes through a safe call, so when it is null, taps that pass the
     * lock checks send nothing and no results are observed.
     */
    private val emotionViewModel: EmotionRepository? by lazy { EmotionModule.getEmotionViewModel(requireActivity()) }

    /**
     * Stays null when the arguments hold no list, which leaves a grid of five empty cells.
     */
    private var emotionsList: ArrayList<EmotionInfo>? = null

    private var cpDisable = false
    /**
     * The minimum levels are used only as format arguments for the lock toasts.
     */
    private var minCpLevel = 0
    private var svipDisable = false
    private var minSvipLevel = 0

    override fun initViews() {
        super.initViews()
        listAdapter.register(EmotionItemData::class.java, EmotionItemBinder(this))
        listAdapter.register(EmptyEmotionItem::class.java, EmptyEmotionItemBinder())
        binding.recyclerView.apply {
            adapter = listAdapter
            // The span count of 5 matches the padding target below, so padding fills exactly one
            // row.
            layoutManager = GridLayoutManager(context, 5, RecyclerView.VERTICAL, false)
        }
        val list = arrayListOf<Any>()
        list.addAll(emotionsList?.map { EmotionItemData(it) } ?: emptyList())
        // Pad the first row with empty cells
        if (list.size <= 5) {
            // Worked example: 3 emotions give a count of 2, so the row holds 5 cells; 5 emotions
            // give 0; 6 or more skip this branch.
            val count = 5 - list.size
            repeat(count) {
                list.add(EmptyEmotionItem)
            }
        }
        listAdapter.setItems(list)
        // A full refresh is needed after the whole item list is replaced.
        listAdapter.notifyDataSetChanged()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        emotionViewModel?.isEmotionEnabled()?.observe(viewLifecycleOwner) {
            // Every non-success result shows a failure toast. Only success notifies the parent,
            // and only when the parent is a MelsaLorEmotionPackageFragment.
            if (it is ApiResult.Success) {
                (parentFragment as? MelsaLorEmotionPackageFragment)?.onEmotionSendSuccess()
            } else {
                ToastHelper.showFailureResult(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments are missing, the list stays null, both flags are false and both levels are
        // 0.
        emotionsList = arguments?.getParcelableArrayList(KEY_EMOTION_LIST)
        cpDisable = arguments?.getBoolean("extra_cp_disable") ?: false
        minCpLevel = arguments?.getInt("extra_min_cp_level") ?: 0
        svipDisable = arguments?.getBoolean("extra_svip_disable") ?: false
        minSvipLevel = arguments?.getInt("extra_min_svip_level") ?: 0
    }

    override fun onEmotionClick(emotionInfo: EmotionInfo) {
        // The click is reported before the lock checks, so locked taps are logged too.
        MicEmojiItem(
            CommonEventValue.Action.BTN_CLICK
        ).apply {
            button.setValue(emotionInfo.id.toString())
        }.reportNow()

        // When both locks are set, only the CP tip is shown.
        if (cpDisable) {
            ToastHelper.showToastText(
                ResourceUtils.getString(
                    R.string.room_emotion_cp_lock_click_tips,
                    minCpLevel
                )
            )
        } else if (svipDisable) {
            ToastHelper.showToastText(ResourceUtils.getString(R.string.room_svip_lock_tips,
                minSvipLevel))
        } else {
            emotionViewModel?.recordEmotionSend(emotionInfo, SendEmotionScene.COCOS_GAME)
        }
    }

    companion object {
        private const val KEY_EMOTION_LIST = "key_emotion_list"

        fun newInstance(
            emotionList: ArrayList<EmotionInfo>,
            cpDisable: Boolean,
            minCpLevel: Int,
            svipDisable: Boolean,
            minSvipLevel: Int,
        ) = MelsaLorEmotionPageFragment().apply {
            // These keys must match the ones that onCreate reads.
            arguments = Bundle().apply {
                putParcelableArrayList(KEY_EMOTION_LIST, emotionList)
                putBoolean("extra_cp_disable", cpDisable)
                putInt("extra_min_cp_level", minCpLevel)

                putBoolean("extra_svip_disable", svipDisable)
                putInt("extra_min_svip_level", minSvipLevel)
            }
        }
    }
}
