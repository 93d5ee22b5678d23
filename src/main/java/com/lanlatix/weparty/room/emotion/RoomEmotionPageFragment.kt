/*
 * Shows one emotion package as a four-column grid and sends a tapped emotion through the emotion
 * view model. newInstance packs the package and the scene into the arguments. onCreate unpacks
 * them before initViews fills the list and decides whether to show the CP lock banner. A tap is
 * logged first; it is then either blocked with a toast or passed on with the scene. The observed
 * result goes to the parent panel on success and shows a failure toast otherwise.
 */
package com.lanlatix.weparty.room.emotion

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binder.EmotionItemBinder
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.module.emotion.EmotionModule
import com.lanlatix.weparty.module.emotion.data.EmotionInfo
import com.lanlatix.weparty.module.emotion.data.EmotionPackage
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.data.SendEmotionScene
import com.lanlatix.weparty.room.R
import databinding.FragmentEmotionPageBinding
import app.ui.decor.GridSpacingDecoration
import diff.EmotionInfoDiffCallback
import app.ui.utils.dpToPx
import platform.ApiResult
import com.lanlatix.frame.base.fastLazy
import app.mic.emoji.MicEmojiItem
import app.level.log.ToastHelper

class RoomEmotionPageFragment : BaseFragment(R.layout.fragment_emotion_page),
    EmotionItemBinder.OnEmotionClickListener {

    companion object {
        private const val KEY_EMOTION_PACKAGE = "key_emotion_package"

        fun newInstance(emotionPackage: EmotionPackage, scene: Int): RoomEmotionPageFragment {
            return RoomEmotionPageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_EMOTION_PACKAGE, emotionPackage)
                    // This literal key is read back in onCreate, so both places must use the same
                    // text.
                    putInt("extra_scene", scene)
                }
            }
        }
    }

    /**
     * Built on first use in initViews, where the EmotionInfo binder is registered on it before the
     * list is attached.
     */
    private val listAdapter by fastLazy {
        MultiTypeListAdapter<EmotionInfo>(EmotionInfoDiffCallback())
    }

    private val binding by viewBinding(FragmentEmotionPageBinding::bind)

    private var emotionPackage: EmotionPackage? = null

    private val emotionViewModel by fastLazy { EmotionModule.getEmotionViewModel(this) }

    /**
     * Replaced in onCreate by the value from the arguments.
     */
    private var scene: Int = SendEmotionScene.MIC.scene

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments this becomes 0, not the field's initial value; Bundle.getInt also
        // returns 0 when the key is missing.
        scene = arguments?.getInt("extra_scene") ?: 0
        // This stays null when the key is absent; the grid then stays empty and the lock banner
        // stays hidden.
        emotionPackage = arguments?.getParcelable(KEY_EMOTION_PACKAGE)
    }

    override fun initViews() {
        super.initViews()
        // Runs first and depends on emotionPackage, which onCreate has already set.
        setUpWithCPLevel()
        listAdapter.register(EmotionInfo::class.java, EmotionItemBinder(this))
        binding.emotionList.run {
            adapter = listAdapter
            // Four columns, each scrolling vertically, with spacing added by the decoration below.
            layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
            addItemDecoration(GridSpacingDecoration(4, dpToPx(4), dpToPx(4), true))
        }
        // The list is submitted only when both the package and its emotion list are present.
        emotionPackage?.emotionList?.apply {
            listAdapter.submitList(this)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Tied to viewLifecycleOwner, so the observer goes away with the view; nothing is observed
        // if the view model is null.
        emotionViewModel?.isEmotionEnabled()?.observe(viewLifecycleOwner) {
            if (it is ApiResult.Success) {
                (parentFragment as? RoomEmotionPanelFragment)?.onEmotionSendSuccess()
            } else {
                // Any non-success result is passed whole to the failure toast.
                ToastHelper.showFailureToast(it)
            }
        }
    }

    override fun onEmotionClick(emotionInfo: EmotionInfo) {
        MicEmojiItem(CommonEventValue.Action.BTN_CLICK).apply {
            // Logs the tapped emotion's id as text before the lock check, so taps on locked
            // packages are counted too.
            button.setValue(emotionInfo.id.toString())
        }.reportNow()
        // Only cpDisable is checked here, while the banner in setUpWithCPLevel also needs cpType.
        // A package with cpDisable set but not cpType therefore blocks taps with no banner shown.
        if (emotionPackage?.cpDisable == true) {
            ToastHelper.showToastText(
                ResourceUtils.getString(
                    R.string.room_emotion_cp_lock_click_tips,
                    emotionPackage?.minCpLevel ?: 0
                )
            )
            // Returning here keeps a locked emotion from reaching the view model.
            return
        }
        // Sends the emotion id with the scene read from the arguments.
        emotionViewModel?.updateEmotionLayout(emotionInfo.id, scene)
    }

    fun onEmotionSendSuccess() {
        (parentFragment as? RoomEmotionPanelFragment)?.onEmotionSendSuccess()
    }

    fun setUpWithCPLevel() {
        // The banner and button appear only when cpType and cpDisable are both true.
        if (emotionPackage?.cpType == true && emotionPackage?.cpDisable == true) {
            binding.tipsText.visibility = View.VISIBLE
            binding.btnCheck.visibility = View.VISIBLE
            binding.tipsText.text = ResourceUtils.getString(
                R.string.room_emotion_cp_lock_tips,
                emotionPackage?.minCpLevel ?: 0
            )
            binding.btnCheck.setOnClickListener { onCheckClick() }
        } else {
            binding.tipsText.visibility = View.GONE
            binding.btnCheck.visibility = View.GONE
        }
    }

    private fun onCheckClick() {
        // Opens the love house route with the current user's uid as extra_cp_uid.
        Router.build(requireActivity(), "/love_house")
            .putExtra("extra_cp_uid", ProfileModule.getCurrentUid())
            .start()
    }
}
