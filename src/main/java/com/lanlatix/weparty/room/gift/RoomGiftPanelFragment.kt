/*
 * Shows the in-room gift panel as a full-height bottom dialog. onCreate runs Router.inject, where
 * the companion binder can set uid from the arguments before onActivityCreated hands uid to the
 * mic-on member selector. initViews embeds the routed send-panel fragment and wires up the close
 * button. onActivityCreated builds the selector, header and upgradeable-panel components, and each
 * one observes the fragment lifecycle. The gift view model is told the panel is visible on every
 * resume and hidden on dismiss, and gift events are checked against the room's effect
 * configuration.
 */
package com.lanlatix.weparty.room.gift

import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.effect.EffectAnimType
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.module.gift.guide.ComboStartGuide
import com.lanlatix.weparty.module.gift.view.RoomGiftPanelHeaderComp
import com.lanlatix.weparty.module.gift.view.UpgradeableGiftPanelComp
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.attr.viewmodel.RoomAttrViewModel
import com.lanlatix.weparty.room.databinding.FragmentRoomGiftPanelBinding
import com.lanlatix.weparty.room.micseat.view.select.HMicOnMembersSelectorComp
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import app.binding2.UpgradeableGiftPanelBinding
import app.level.log.ToastHelper

internal class RoomGiftPanelFragment : BottomDialogFragment(R.layout.fragment_room_gift_panel) {

    /**
     * Nullable, with a default of 0; the selector gets whatever value this holds when
     * onActivityCreated runs.
     */
    var uid: Long? = 0
    private val binding: FragmentRoomGiftPanelBinding by viewBinding(FragmentRoomGiftPanelBinding::bind)
    private var hMicOnMembersSelectorComp: HMicOnMembersSelectorComp? = null
    private var headerComp: RoomGiftPanelHeaderComp? = null
    private lateinit var upgradeableGiftPanelComp: UpgradeableGiftPanelComp

    /**
     * Lazy, so requireActivity is called only once the fragment is attached; the result may be
     * null, which is why every use goes through a safe call.
     */
    private val giftViewModel by lazy {
        GiftModule.getGiftViewModel(requireActivity())
    }

    /**
     * Scoped to the activity, so it is shared with anything else that requests it from the same
     * activity; the factory builds it on first access.
     */
    private val attrViewModel by activityViewModels<RoomAttrViewModel> {
        RoomAttrViewModelFactory()
    }

    override val height: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    override val fgTag: String
        get() = TAG

    override fun initViews() {
        super.initViews()
        (Router.navigate("/gift/send_panel") as BaseFragment?)?.let { frg ->
            frg.arguments = Bundle().also {
                it.putInt("extra_from_scene", FromScene.IN_ROOM.scene)
            }
            // Reached only when the router returns a fragment, which replaces whatever currently
            // occupies the send-panel container.
            childFragmentManager.beginTransaction().replace(R.id.send_gift_panel_fcv, frg).commit()
        }
        binding.closeView.setOnClickListener {
            dismiss()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        giftViewModel?.let { vm ->
            vm.giftLiveData().observe(viewLifecycleOwner) {  info ->
                info ?: return@observe
                // Events that arrive while an effect is playing are ignored, so a second gift sent
                // during an animation triggers neither the close mark nor the toast.
                if (vm.isEffectPlaying()) return@observe
                // Non-image gift effects are closed when the room config has them turned off
                if (info.animType != EffectAnimType.IMAGE.type && !attrViewModel.isRoomConfigOn(GlobalConfigType.GLOBAL_ROOM_GIFT_EFFECT.value)){
                    vm.markEffectClosed(true)
                    ToastHelper.showToastText(ResourceUtils.getString(R.string.room_gift_effect_close))
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        hMicOnMembersSelectorComp = HMicOnMembersSelectorComp(this, binding.micOnMembersSelector,uid).also {
            it.observeLifecycle()
        }

        // The header reports a boolean, and true closes the whole panel.
        headerComp = RoomGiftPanelHeaderComp(this, binding.bottomPanel,binding.headerPanel) {
            if (it) dismiss()
        }.also {
            it.observeLifecycle()
        }

        val upgradeableBinding = UpgradeableGiftPanelBinding.bind(binding.upgradeableGiftListPanel)
        upgradeableGiftPanelComp = UpgradeableGiftPanelComp(this, upgradeableBinding).also {
            it.observeLifecycle()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The upgradeable panel is hidden before the base dismissal runs, and the visibility flag
        // is cleared afterwards.
        upgradeableGiftPanelComp.hidePanel()
        super.onDismiss(dialog)
        giftViewModel?.setPanelVisible(false)
    }

    override fun onResume() {
        super.onResume()
        giftViewModel?.setPanelVisible(true)
    }

    override fun onStart() {
        super.onStart()
        // The guide is attached to the dialog on each start and removed on each stop, so it is not
        // left showing after the dialog stops.
        ComboStartGuide.show(dialog)
    }

    override fun onStop() {
        super.onStop()
        ComboStartGuide.hide()
    }

    companion object {
        const val TAG = "RoomGiftPanelFragment"
    }
}
