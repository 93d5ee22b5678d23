/*
 * Drives the header strip above a room gift panel: a scrolling list of the selected gift's
 * instructions, plus one of three header fragments (common, limit-time or customize) shown while
 * the others are hidden. The selected gift, page type, custom gift config and receiver uid set
 * arrive as LiveData from the gift view model. Each observer stores its value in a field and then
 * calls the dispatch or update methods, which read those fields. Header fragments are looked up by
 * tag, created through the router on first use and added into R.id.fcv_content, so later calls
 * reuse them and only switch visibility. onCreate must attach the list's layout manager and
 * adapter before the observers start filling it.
 */
package com.lanlatix.weparty.module.gift.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.module.couple.CoupleModule
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.module.gift.adapter.GiftInstructionBinder
import com.lanlatix.weparty.module.gift.data.CustomGiftConfig
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.gift.data.GiftInstruction
import com.lanlatix.weparty.module.gift.data.GiftPageType
import com.lanlatix.weparty.module.gift.data.RoomGiftHeaderType
import com.lanlatix.weparty.module.gift.header.RoomCustomizeGiftHeaderFragment
import com.lanlatix.weparty.module.gift.header.RoomGiftCommonHeaderFragment
import com.lanlatix.weparty.module.gift.header.RoomGiftLimitTimeHeaderFragment
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.frame.base.fastLazy as lazyInit

/**
 * onCloseCallback receives headerHidden at the moment the close button is tapped, so the caller
 * can tell whether any header was chosen for the current gift.
 */
class RoomGiftPanelHeaderComp(
    lifecycleOwner: LifecycleOwner,
    private val rootView: View,
    private val giftPanelHeaderView: GiftPanelHeaderView,
    private val onCloseCallback: ((isHeaderHidden: Boolean) -> Unit)? = null,
) : ViewComponent(lifecycleOwner) {

    /**
     * Used only through safe calls, so when it resolves to null no observer is registered and the
     * header never changes.
     */
    private val giftViewModel by lazyInit { GiftModule.observeGiftState(requireHostActivity()) }
    private val coupleViewModel by lazyInit { CoupleModule.getViewModel(this.getViewModelStoreOwner()) }
    private val instructionAdapter by lazyInit { MultiTypeAdapter() }

    private var giftInfo: GiftInfo? = null
    private var customGiftConfig: CustomGiftConfig? = null
    private var pageType = GiftPageType.NORMAL

    /**
     * Receiver uids for the current send; read only when building the exclusive (CP) gift header.
     */
    private var sendUidSet: Set<Long>? = null
    /**
     * True when the last dispatch chose no header, either because no gift was selected or because
     * the gift matched no header kind.
     */
    private var headerHidden = false
    /**
     * Holds the couple-id LiveData currently observed, so the next exclusive-gift update can
     * remove that observer before adding a new one.
     */
    private var coupleIds: LiveData<Set<Long>>? = null

    override fun onCreate() {
        super.onCreate()
        setupViews()
        observeViewModel()
    }

    /**
     * Runs only for exclusive gifts. Every candidate receiver that is missing from the couple-id
     * set is collected. If any are found, the CannotReceiveIntimacyGift header gets those uids;
     * otherwise the CPGift header is shown.
     */
    private fun updateSendCpGiftTipHeader() {
        if (giftInfo?.isExclusiveGift != true) return
        hideLimitTimeHeader()
        hideCustomizeHeader()
        val canSendUidList = linkedSetOf<Long>()
        // The current user is dropped from the candidates. A null sendUidSet gives no candidates,
        // which always ends in the CPGift header.
        canSendUidList.addAll(sendUidSet?.filter { it != ProfileModule.getCurrentUid() } ?: emptyList())
        // The observer captures the canSendUidList built for this call, not later changes to
        // sendUidSet. Only this call's observer is kept, and it shows nothing once another kind of
        // gift is selected.
        coupleIds?.removeObservers(viewLifecycleOwner)
        // If the couple view model is null, coupleIds becomes null and no observer runs, so this
        // call shows no header after hiding the other two.
        coupleIds = coupleViewModel?.getCoupleIds()
        coupleIds?.observe(viewLifecycleOwner) { currentReceiveUidSet ->
            if (giftInfo?.isExclusiveGift != true) return@observe
            // Receivers that are not allowed to get an intimacy gift
            val cannotReceiveList = buildSet<Long> {
                canSendUidList.forEach {
                    if (!currentReceiveUidSet.contains(it)) {
                        add(it)
                    }
                }
            }.toList()
            // Example: sendUidSet {1,2,3} with current uid 1 gives candidates [2,3]; couple ids
            // {2} then give cannotReceiveList [3] and the CannotReceiveIntimacyGift type.
            val type = if (cannotReceiveList.isNotEmpty()) {
                RoomGiftHeaderType.CannotReceiveIntimacyGift
            } else {
                RoomGiftHeaderType.CPGift
            }
            // An existing fragment is updated in place with the uid list passed through a map,
            // while a new fragment gets the same key in its arguments bundle.
            val giftHeaderFragment = this.getFragmentManager().findFragmentByTag("CommonGiftHeader") as? RoomGiftCommonHeaderFragment
            if (giftHeaderFragment != null) {
                when (type) {
                    RoomGiftHeaderType.CannotReceiveIntimacyGift -> {
                        giftHeaderFragment.showGiftHeader(
                            type = type,
                            map = mapOf("key_cannot_receive_uid_list" to cannotReceiveList.toLongArray())
                        )
                    }
                    else -> {
                        giftHeaderFragment.showGiftHeader(
                            type = RoomGiftHeaderType.CPGift
                        )
                    }
                }
                // The show is needed because an earlier hideCommonHeader may have left this
                // fragment hidden.
                this.getFragmentManager().beginTransaction().show(giftHeaderFragment).commit()
            } else {
                // If the router returns no fragment, nothing is added and no header appears for
                // this update.
                val newFragment = Router.RouterNavigator.getFragment("/room/common_gift_header") as BaseFragment?
                if (newFragment != null) {
                    val args = Bundle().apply {
                        putSerializable("extra_header_type", type)
                    }
                    when (type) {
                        RoomGiftHeaderType.CannotReceiveIntimacyGift -> {
                            args.putLongArray("key_cannot_receive_uid_list", cannotReceiveList.toLongArray())
                        }
                        else -> {}
                    }
                    newFragment.arguments = args
                    this.getFragmentManager().beginTransaction().apply {
                        add(R.id.fcv_content, newFragment, "CommonGiftHeader")
                        commit()
                    }
                }
            }
        }
    }

    /**
     * Hides the common and customize headers, then shows the limit-time header with the gift's
     * expiry and experience multiple. Missing values fall back to 0 for a reused fragment.
     */
    private fun updateLimitTimeHeader() {
        hideCommonHeader()
        hideCustomizeHeader()

        val limitGiftHeaderFragment = this.getFragmentManager().findFragmentByTag("LimitTimeGiftHeader")
        if (limitGiftHeaderFragment != null && limitGiftHeaderFragment is RoomGiftLimitTimeHeaderFragment) {
            this.getFragmentManager().beginTransaction().apply {
                show(limitGiftHeaderFragment)
                commit()
            }

            limitGiftHeaderFragment.setDesc(
                endTime = giftInfo?.limitTimeGiftExpireTs ?: 0L,
                expAddMultiple = giftInfo?.limitTimeGiftExpAddMultiple ?: 0L
            )
        } else {
            // A new fragment gets arguments only when the expiry is non-null, so without it the
            // fragment starts with no arguments at all.
            val newFragment = Router.RouterNavigator.getFragment("/room/limit_time_gift_header") as BaseFragment?
            if (newFragment != null) {
                val endTime = giftInfo?.limitTimeGiftExpireTs
                if (endTime != null) {
                    val args = Bundle().apply {
                        putLong("extra_limit_time_gift_info_time", endTime)
                        giftInfo?.let { info ->
                            putLong("extra_limit_time_gift_info_exp", info.limitTimeGiftExpAddMultiple)
                        }
                    }
                    newFragment.arguments = args
                }
                this.getFragmentManager().beginTransaction().apply {
                    add(R.id.fcv_content, newFragment, "LimitTimeGiftHeader")
                    commit()
                }
            }
        }
    }

    /**
     * Returns early until a custom config has arrived and the page type is CUSTOMIZE. In that case
     * the other headers are not hidden, so whatever was visible stays visible.
     */
    private fun updateCustomizeHeader() {
        val giftConfig = customGiftConfig ?: return
        if (pageType != GiftPageType.CUSTOMIZE) return
        hideLimitTimeHeader()
        hideCommonHeader()
        val existFragment = this.getFragmentManager().findFragmentByTag("CustomizeGiftHeader") as? RoomCustomizeGiftHeaderFragment
        if (existFragment != null) {
            existFragment.update(giftConfig)
            this.getFragmentManager().beginTransaction().apply {
                show(existFragment)
                commit()
            }
        } else {
            val newFragment = Router.RouterNavigator.getFragment("/room/customize_gift_header") as BaseFragment?
            if (newFragment != null) {
                val args = Bundle().apply {
                    // The bundle carries a copy of the config with its gift list emptied; every
                    // other field is passed unchanged.
                    putParcelable("extra_custom_gift_info", giftConfig.copy(gifts = emptyList()))
                }
                newFragment.arguments = args
                this.getFragmentManager().beginTransaction().apply {
                    add(R.id.fcv_content, newFragment, "CustomizeGiftHeader")
                    commit()
                }
            }
        }
    }

    /**
     * Serves the Vip, BelriLor and TreasureGift kinds, which share one fragment and differ only by
     * the type passed in.
     */
    private fun updateCommonHeader(giftHeaderType: RoomGiftHeaderType) {
        hideLimitTimeHeader()
        hideCustomizeHeader()

        val existFragment = this.getFragmentManager().findFragmentByTag("CommonGiftHeader") as? RoomGiftCommonHeaderFragment
        if (existFragment != null) {
            existFragment.showGiftHeader(giftHeaderType)

            this.getFragmentManager().beginTransaction().apply {
                show(existFragment)
                commit()
            }
        } else {
            val newFragment = Router.RouterNavigator.getFragment("/room/common_gift_header") as BaseFragment?
            if (newFragment != null) {
                newFragment.arguments = Bundle().apply {
                    putSerializable("extra_header_type", giftHeaderType)
                }
                this.getFragmentManager().beginTransaction().apply {
                    add(R.id.fcv_content, newFragment, "CommonGiftHeader")
                    commit()
                }
            }
        }
    }

    /**
     * Chooses the header for the selected gift. headerHidden starts as true and is cleared only
     * once a gift is known. The when branches are checked in order, so a gift flagged both VIP and
     * exclusive gets the Vip header.
     */
    private fun dispatchGiftHeader() {
        headerHidden = true
        val gift = giftInfo
        // A null gift, for example when the selection is cleared, hides all three headers.
        if (gift == null) {
            hideCommonHeader()
            hideCustomizeHeader()
            hideLimitTimeHeader()
            return
        }
        headerHidden = false
        when {
            gift.isVipGift -> {
                updateCommonHeader(RoomGiftHeaderType.Vip)
            }
            gift.isExclusiveGift -> {
                updateSendCpGiftTipHeader()
            }
            gift.isCustomGift -> {
                updateCustomizeHeader()
            }
            gift.isBelriLor -> {
                updateCommonHeader(RoomGiftHeaderType.BelriLor)
            }
            gift.isTreasureGift -> {
                updateCommonHeader(RoomGiftHeaderType.TreasureGift)
            }
            gift.isLimitTimeGift -> {
                updateLimitTimeHeader()
            }
            else -> {
                // A gift with none of the handled flags hides every header and is reported as
                // hidden to the close callback.
                headerHidden = true
                hideCommonHeader()
                hideCustomizeHeader()
                hideLimitTimeHeader()
            }
        }
    }

    /**
     * Each hide method commits only when a fragment with its tag exists, so calling one before
     * that header was ever created does nothing.
     */
    private fun hideCommonHeader() {
        val existFragment =
            this.getFragmentManager().findFragmentByTag("CommonGiftHeader")
        existFragment?.let {
            this.getFragmentManager().beginTransaction().apply {
                hide(it)
                commit()
            }
        }
    }

    private fun hideLimitTimeHeader() {
        // The safe cast means a fragment with this tag of another type is left untouched.
        val limitTimeFragment =
            this.getFragmentManager().findFragmentByTag("LimitTimeGiftHeader") as? RoomGiftLimitTimeHeaderFragment
        if (limitTimeFragment != null) {
            this.getFragmentManager().beginTransaction().apply {
                hide(limitTimeFragment)
                commit()
            }
        }
    }

    private fun hideCustomizeHeader() {
        val customizeFragment = this.getFragmentManager().findFragmentByTag("CustomizeGiftHeader")
        if (customizeFragment != null) {
            this.getFragmentManager().beginTransaction().apply {
                hide(customizeFragment)
                commit()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        giftPanelHeaderView.binding.rvInstruction.apply {
            // Sets how far the instruction list rolls, 24dp converted to pixels for the current
            // screen density.
            rollDistancePx = ScreenUtils.dp2px(24F)
            layoutManager = LinearLayoutManager(
                this@RoomGiftPanelHeaderComp.getContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
            // Only GiftInstruction items have a binder, so the list is expected to hold only that
            // type.
            instructionAdapter.register(GiftInstruction::class.java, GiftInstructionBinder())
            adapter = instructionAdapter
        }
        // headerHidden is read at tap time, not at setup, so the callback always reflects the
        // latest dispatch.
        giftPanelHeaderView.binding.ivClose.setOnClickListener {
            onCloseCallback?.invoke(headerHidden)
        }
    }

    private fun observeViewModel() {
        giftViewModel?.getSelectedGift()?.observe(viewLifecycleOwner) {
            giftInfo = it
            it?.also { gift ->
                if (gift.instruction.isEmpty()) {
                    giftPanelHeaderView.binding.rvInstruction.stopRolling()
                    giftPanelHeaderView.binding.rvInstruction.scrollToPosition(0)
                    giftPanelHeaderView.binding.rvInstruction.visibility = View.INVISIBLE
                } else {
                    giftPanelHeaderView.binding.rvInstruction.visibility = View.VISIBLE
                    instructionAdapter.setItems(gift.instruction)
                    // The whole list is redrawn after setItems, since the adapter is given no
                    // finer change information.
                    instructionAdapter.notifyDataSetChanged()
                    giftPanelHeaderView.binding.rvInstruction.startRolling()
                }
            }
            // Dispatch runs for null gifts too, which is how the headers get cleared.
            dispatchGiftHeader()
        }
        giftViewModel?.getPageType()?.observe(viewLifecycleOwner) {
            pageType = it
            // BACKPACK hides every header without changing headerHidden. Other page types are only
            // stored and take effect through updateCustomizeHeader on the next dispatch.
            if (pageType == GiftPageType.BACKPACK) {
                hideCommonHeader()
                hideCustomizeHeader()
                hideLimitTimeHeader()
            }
        }
        giftViewModel?.getCustomGiftConfig()?.observe(viewLifecycleOwner) {
            customGiftConfig = it
            // A new config triggers a full dispatch, so a selected custom gift picks up the new
            // values.
            dispatchGiftHeader()
        }
        giftViewModel?.getUidSet()?.observe(viewLifecycleOwner) {
            sendUidSet = it
            // A receiver change rebuilds only the exclusive-gift header; other headers do not
            // depend on the uid set.
            if (giftInfo?.isExclusiveGift == true) {
                updateSendCpGiftTipHeader()
            }
        }
    }
}
