/*
 * An abstract home screen that hosts a tab bar over a ViewPager2 and runs startup work in stages.
 * The subclass supplies tlTab, vpContent and initTabs, and initViews then wires the pager adapter
 * and the tab mediator. loadData first runs a few direct refreshes. It then posts importantLoad at
 * once, minorLoad after a 2000 delay and otherLoad after a 3000 delay, and onDestroy cancels any
 * of them still pending. Observers bound to the view lifecycle show an operation reply dialog for
 * two anchor message types and a rate-app dialog when that LiveData emits.
 */
package com.lanlatix.weparty.ui.home

import anchor.AnchorDot
import anchor.message.model.AnchorMessage
import binding.LayoutMainTabNormalBinding
import com.lanlatix.frame.base.createLazy
import app.family.api.FamilyInfoApi
import app.medal2.MedalPageApi
import ui.DecorView
import nameplateinfo.NameplateInfoSource
import recharge.RechargeProductBinder
import app.room.api.RoomInfoProvider
import stat.TabStatistics
import app.level.log.ToastHelper
import wallet.WalletSource

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.post
import com.lanlatix.frame.util.postDelayed
import com.lanlatix.frame.util.removeCallbacks
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.config.getGlobalConfigManager
import com.lanlatix.weparty.location.viewmodel.LocationViewModel
import com.lanlatix.weparty.log.manager.getLogManager
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.anchor.AnchorModule
import com.lanlatix.weparty.module.anchor.data.AnchorMessageReplyCode
import com.lanlatix.weparty.module.anchor.data.AnchorMessageType
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.backpack.BackpackModule
import com.lanlatix.weparty.module.call.CallModule
import com.lanlatix.weparty.module.couple.CoupleModule
import com.lanlatix.weparty.module.emotion.EmotionModule
import com.lanlatix.weparty.module.family.FamilyModule
import com.lanlatix.weparty.module.game.GameModule
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.module.level.LevelModule
import com.lanlatix.weparty.module.medal.MedalModule
import com.lanlatix.weparty.module.message.MessageModule
import com.lanlatix.weparty.module.nameplate.NameplateModule
import com.lanlatix.weparty.module.operation.OperationModule
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.skin.SkinModule
import com.lanlatix.weparty.module.store.StoreModule
import com.lanlatix.weparty.module.wallet.WalletModule
import com.lanlatix.weparty.module.webview.WebModule
import com.lanlatix.weparty.ui.tab.Tab as TabItem
import com.lanlatix.weparty.ui.tab.TabSource
import com.lanlatix.weparty.ui.tab.tabs as allTabs
import com.lanlatix.weparty.widget.skin.SkinResourceStatus
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

abstract class BaseHomeFragment : BaseFragment, TabSource {
    /**
     * Assigned only in initViews, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var homePagerAdapter: TabPagerAdapter

    /**
     * Each module-backed dependency below is nullable, so every use goes through a safe call and
     * is skipped when the module gives null.
     */
    val roomAttrViewModel: RoomInfoProvider? by createLazy { RoomModule.getRoomInfoProvider(requireActivity()) }

    private val locationViewModel by viewModels<LocationViewModel>()
    private val anchorViewModel: AnchorDot? by createLazy { AnchorModule.getDot(this) }
    private val messageViewModel: DecorView? by createLazy { MessageModule.observeUnreadCount(requireActivity()) }
    private val familyInfoViewModel: FamilyInfoApi? by createLazy { FamilyModule.observeMemberList(requireActivity()) }
    private val medalViewModel: MedalPageApi? by createLazy { MedalModule.observeMedals(this) }
    val operationViewModel: RechargeProductBinder? by createLazy { OperationModule.getFloatingEntry(requireActivity()) }
    private val walletViewModel: WalletSource? by createLazy { WalletModule.createView(requireActivity()) }
    private val nameplateModel: NameplateInfoSource? by createLazy { NameplateModule.getNameplateInfo(requireActivity()) }

    /**
     * Each Runnable is created once and kept, so onDestroy can pass removeCallbacks the same
     * instance that loadData posted.
     */
    private val importantLoadTask by createLazy { Runnable { importantLoad() } }
    private val minorLoadTask by createLazy { Runnable { minorLoad() } }
    private val otherLoadTask by createLazy { Runnable { otherLoad() } }

    /**
     * Provided by the subclass's layout and read in initViews, so both must be ready before
     * initViews runs.
     */
    abstract val tlTab: TabLayout
    abstract val vpContent: ViewPager2

    abstract fun initTabs()

    constructor() : super()
    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    /**
     * Only super gift energy box and super supporter messages open the reply dialog; every other
     * type is ignored.
     */
    private fun handleAnchorMessage(message: AnchorMessage) {
        when (AnchorMessageType.fromType(message.messageType)) {
            AnchorMessageType.SUPER_GIFT_ENERGY_BOX, AnchorMessageType.MESSAGE_BECOME_SUPER_SUPPORTER -> {
                // The dialog reports the chosen reply code back through this callback, which sends
                // the reply.
                OperationModule.showReplyDialog(childFragmentManager, message) { m, code -> replyAnchorMessage(m, code) }
            }
            else -> {}
        }
    }

    private fun replyAnchorMessage(message: AnchorMessage, code: AnchorMessageReplyCode) {
        // The reply result is observed on the view lifecycle and shown as a toast on each
        // emission; nothing happens if the anchor dependency is null.
        anchorViewModel?.replyMessage(message.messageId, message.messageType, code)?.observe(viewLifecycleOwner, Observer {
            ToastHelper.showResult(it)
        })
    }

    private fun showRateAppDialog() {
        // Leaves early when the fragment is not attached to an activity.
        val activity = activity ?: return
        // A null route result skips the dialog. A non-null result that is not a BaseDialogFragment
        // makes the cast throw.
        val dlg = Router.createFragment("/operation/rateApp") as BaseDialogFragment?
        dlg?.show(activity.supportFragmentManager)
    }

    /**
     * Runs on the first posted turn after loadData, ahead of the delayed stages.
     */
    @CallSuper
    open fun importantLoad() {
        AccountModule.refreshAccount()
        roomAttrViewModel?.getMyRoomInfo(true)
        anchorViewModel?.refresh()
        OperationModule.resetCache()
        BackpackModule.refreshList()
        RoomModule.init()
        GameModule.resetGameState()
        StoreModule.reset()
        StoreModule.release()
    }

    @SuppressLint("ClickableViewAccessibility")
    @CallSuper
    override fun initViews() {
        // Tabs must be set up before the adapter and mediator below read tab data.
        initTabs()

        homePagerAdapter = TabPagerAdapter(this, this)
        // With one offscreen page, the neighbour on each side stays created. Disabling save keeps
        // the pager from restoring its own state, and disabling input stops swiping, so pages
        // change only through the tabs.
        vpContent.offscreenPageLimit = 1
        vpContent.adapter = homePagerAdapter
        vpContent.isSaveEnabled = false
        vpContent.isUserInputEnabled = false

        (vpContent.getChildAt(0) as? RecyclerView)?.setItemViewCacheSize(count)

        // autoRefresh is true, so tabs are rebuilt when the adapter data changes. smoothScroll is
        // false, so a tab click jumps straight to the page without animating.
        val mediator = TabLayoutMediator(tlTab, vpContent, true, false) { tab, position ->
            tab.setCustomView(R.layout.layout_main_tab_normal)
            tab.customView?.let {
                val tabViewBinding = LayoutMainTabNormalBinding.bind(it)
                val tabItem = getTab(position)
                if (tabItem != null) {
                    onConfigureTab(tabItem, tabViewBinding)
                    // Position 0 is drawn as selected on creation because it is the pager's
                    // starting page.
                    updateTabView(tab, position == 0, position)
                }
            }
        }
        mediator.attach()

        tlTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) { }
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to index 0 both for the statistics type and for the view
                // update. For a null tab, updateTabView returns without drawing anything.
                TabStatistics.report(allTabs[tab?.position ?: 0].type)
                updateTabView(tab, true, tab?.position ?: 0)
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabView(tab, false, tab?.position ?: 0)
            }
        })
    }

    @CallSuper
    override fun loadData() {
        // Global config is marked initialized and logging is started before any module refresh
        // runs.
        getGlobalConfigManager().setInitialized(true)
        getLogManager().init()

        CallModule.refresh()
        messageViewModel?.refresh()
        messageViewModel?.refreshUnread()

        // Spreading the loads over the current turn and delays of 2000 and 3000 keeps them from
        // all running together at startup.
        post(importantLoadTask)
        postDelayed(minorLoadTask, 2000)
        postDelayed(otherLoadTask, 3000)

        // The nameplate for the current account uid is requested right away, outside the staged
        // tasks.
        nameplateModel?.getNamePlateInfo(AccountModule.getUid())
    }

    @CallSuper
    open fun minorLoad() {
        // Runs after the 2000 delay unless onDestroy removed it first.
        WalletModule.reset()
        WalletModule.onLogout()
        LevelModule.refreshLevel()
        LevelModule.stopLevelTimer()
        CoupleModule.release()
        CoupleModule.clearListeners()
        ProfileModule.setPageMode(FromScene.STARTUP.scene)
        walletViewModel?.cancelBalanceRequest()
        WebModule.pause()
        GameModule.clearRoomState()
        WalletModule.init()
        FamilyModule.reload()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Both observers use viewLifecycleOwner, so they detach when the view is destroyed and are
        // attached again when the view is recreated.
        anchorViewModel?.messageLiveData()?.observe(viewLifecycleOwner, Observer {
            handleAnchorMessage(it)
        })
        operationViewModel?.rateAppLiveData()?.observe(viewLifecycleOwner, Observer {
            showRateAppDialog()
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The location report result is only logged, not shown to the user.
        locationViewModel.reportResult().observe(viewLifecycleOwner, Observer {
            AppLogger.logResult("tag_location_report", "report location in home,", it)
        })
    }

    /**
     * Called once for each tab as the mediator builds it, with a binding on the tab's custom view.
     */
    open fun onConfigureTab(tab: TabItem, binding: LayoutMainTabNormalBinding) {
        // do nothing
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only removes tasks still pending; a stage that already ran is not undone.
        removeCallbacks(importantLoadTask)
        removeCallbacks(minorLoadTask)
        removeCallbacks(otherLoadTask)
    }

    @CallSuper
    open fun otherLoad() {
        GiftModule.reset()
        EmotionModule.setEmotionEnabled(true)
        MedalModule.init()

        NameplateModule.refreshNameplates()

        OperationModule.init()

        SkinModule.setEnabled(true)

        familyInfoViewModel?.clearFamilyCache()
        messageViewModel?.clearUnread()
        walletViewModel?.itemsLiveData()
    }

    fun updateTabView(tab: TabLayout.Tab?, isSelected: Boolean, position: Int) {
        // A null tab or a tab with no custom view is left unchanged.
        tab ?: return
        tab.customView?.let {
            val tabViewBinding = LayoutMainTabNormalBinding.bind(it)
            if (isSelected) {
                // The icon's skin style is switched between selected and normal, which is the only
                // visual change made here.
                tabViewBinding.icon.setSkinStyle(SkinResourceStatus.SELECTED)
            } else {
                tabViewBinding.icon.setSkinStyle(SkinResourceStatus.NORMAL)
            }
        }
    }
}
