/*
 * Passes game events from a Cocos web game view model to an outside ZalvoVoListener. The base
 * class's observers are set up first, and then eight observable streams are bound to the view
 * lifecycle. Init data triggers onGameInit, and each of the seven node streams forwards its value
 * tagged with its NodeViewType.
 */
package com.lanlatix.weparty.module.room.melsalor

import androidx.viewbinding.ViewBinding
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.cocos.ZalvoVoListener
import com.lanlatix.weparty.zalvovo.BaseCocosWebGameFragment
import com.lanlatix.weparty.zalvovo.data.NodeViewType
import com.lanlatix.weparty.zalvovo.viewmodel.BaseCocosWebGameViewModel

abstract class BaseMelsaLorFragment<VM : BaseCocosWebGameViewModel<*,*,*,*>, VB : ViewBinding>(
    @LayoutRes layoutId: Int
) : BaseCocosWebGameFragment<VM, VB>(layoutId) {

    /**
     * Read when each event arrives rather than captured, so it can be set or replaced after
     * observation starts; while it is null every event is dropped.
     */
    var callback: ZalvoVoListener? = null
    var emotionContainerCallback: (() -> ConstraintLayout)? = null

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again when this runs for a new view.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        // The emitted value is ignored here; only the arrival of init data matters.
        cocosViewModel.gameInitData.observe(viewLifecycleOwner) {
            callback?.onGameInit()
        }

        cocosViewModel.emotionBtnData.observe(viewLifecycleOwner) {
            callback?.onNodeViewUpdated(NodeViewType.EMOTION_BTN, it)
        }

        cocosViewModel.messageBtnData.observe(viewLifecycleOwner) {
            callback?.onNodeViewUpdated(NodeViewType.MESSAGE_BTN, it)
        }

        cocosViewModel.rankBtnData.observe(viewLifecycleOwner) {
            callback?.onNodeViewUpdated(NodeViewType.RANK_BTN, it)
        }

        cocosViewModel.settingBtnData.observe(viewLifecycleOwner) {
            callback?.onNodeViewUpdated(NodeViewType.SETTING_BTN, it)
        }

        cocosViewModel.bottomBtnsAreaData.observe(viewLifecycleOwner) {
            callback?.onNodeViewUpdated(NodeViewType.BOTTOM_BTNS_AREA, it)
        }

        cocosViewModel.topBarAreaData.observe(viewLifecycleOwner) {
            callback?.onNodeViewUpdated(NodeViewType.TOP_BAR_AREA, it)
        }

        cocosViewModel.bottomBarAreaData.observe(viewLifecycleOwner) {
            callback?.onNodeViewUpdated(NodeViewType.BOTTOM_BAR_AREA, it)
        }
    }
}
