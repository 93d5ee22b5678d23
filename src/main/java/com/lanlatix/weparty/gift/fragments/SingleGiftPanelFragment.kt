/*
 * Shows a full-height bottom dialog that hosts the gift panel. onCreate fills scene and uids
 * before initViews reads them. initViews embeds the routed send panel and attaches the member
 * selector, header and upgradeable panel components. loadData reports the measured root height to
 * the gift view model. onResume and onDismiss switch the view model's flag on and off.
 */
package com.lanlatix.weparty.gift.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import com.lanlatix.frame.ext.isAlive
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.gift.R
import com.lanlatix.weparty.gift.components.GiftPanelMembersSelectorComp
import binding.SendGiftPanelBinding as FragmentSingleGiftPanelBinding
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.module.gift.view.RoomGiftPanelHeaderComp
import com.lanlatix.weparty.module.gift.view.UpgradeableGiftPanelComp
import app.binding2.UpgradeableGiftPanelBinding
import viewmodel.IGiftViewModel

/**
 * 礼物面板
 */
class SingleGiftPanelFragment : BottomDialogFragment(R.layout.fragment_single_gift_panel) {
    companion object {
        const val TAG = "SingleGiftPanelFragment"
    }

    /**
     * The matching _IBinder sets this from "extra_from_scene". It is passed on to the send panel,
     * and null falls back to FromScene.IN_ROOM.
     */
    var scene: Int? = null

    override val height: Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Member uids taken from "extra_uids" for the member selector. The array is empty when the
     * argument is absent.
     */
    private var uids = longArrayOf()

    private fun initArguments() {
        uids = arguments?.getLongArray("extra_uids") ?: longArrayOf()
    }

    private var upgradeableGiftPanelComp: UpgradeableGiftPanelComp? = null

    override fun initViews() {
        // If the route yields no fragment, the container stays empty, but the other components are
        // still attached.
        val fragment = Router.navigation<BaseFragment>("/gift/send_panel")
        if (fragment != null) {
            fragment.arguments = Bundle().apply {
                putInt("extra_from_scene", scene ?: FromScene.IN_ROOM.scene)
            }
            // commitAllowingStateLoss lets the replace run even after state is saved. The change
            // can then be lost when the dialog is restored.
            childFragmentManager.beginTransaction()
                .replace(R.id.send_gift_panel_fcv, fragment).commitAllowingStateLoss()
        }

        // 麦克风成员选择组件
        GiftPanelMembersSelectorComp(this, binding.micOnMembersSelector, uids).observeLifecycle()

        // 礼物面板头部组件
        RoomGiftPanelHeaderComp(this, binding.clContent, binding.headerPanel) {
            // A true value from the header closes the whole dialog.
            if (it) {
                dismiss()
            }
        }.observeLifecycle()

        // Kept in a field so that onDismiss can hide this panel.
        upgradeableGiftPanelComp = UpgradeableGiftPanelBinding.bind(binding.clUpgradeableGiftListPanel).let {
            UpgradeableGiftPanelComp(this, it).apply {
                observeLifecycle()
            }
        }

        binding.vClose.setOnClickListener { dismiss() }
    }

    override fun loadData() {
        super.loadData()
        // Posting waits until layout has run, so the height is measured. isAlive skips the update
        // if the fragment is gone by then.
        binding.root.post {
            if (!isAlive) return@post
            giftViewModel?.updatePanelHeight(binding.root.height)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        initArguments()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The panel is hidden before super.onDismiss. The flag is cleared afterwards, and onResume
        // sets it back to true.
        upgradeableGiftPanelComp?.hidePanel()
        super.onDismiss(dialog)
        giftViewModel?.updateFlag(false)
    }

    override fun onResume() {
        super.onResume()
        giftViewModel?.updateFlag(true)
    }

    override val fgTag: String = TAG
    private val binding: FragmentSingleGiftPanelBinding by viewBinding(FragmentSingleGiftPanelBinding::bind)

    /**
     * Resolved on first use against the host activity. requireActivity throws if the fragment is
     * not attached.
     */
    private val giftViewModel: IGiftViewModel? by lazy { GiftModule.observeGiftState(requireActivity()) }
}
