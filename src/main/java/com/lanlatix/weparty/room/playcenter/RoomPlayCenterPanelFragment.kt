/*
 * Shows a bottom sheet panel that lists a room's feature entrances in a four-column grid and
 * routes each tap to the page or dialog for that feature. Once the room id is known, loadData asks
 * RoomPlayCenterViewModel for the entrances and the operator list. observeViewModel puts each
 * emitted list into the adapter, reloads the entrances whenever the music player's playing state
 * changes, and shows or hides the global broadcast banner. The two onEntranceClick overloads
 * dispatch by entry type to private helpers, and most of those open a routed screen or dialog and
 * then dismiss this panel.
 */
package com.lanlatix.weparty.room.playcenter

import listener.ActivityToolEntranceListener
import listener.PlayCenterEntranceListener
import app.room.notify.NotifyMarker
import app.room.playcenter.RoomActivityToolEntrance
import app.room.playcenter.RoomPlayCenterEntrance
import app.room.playcenter.RoomPlayCenterSettingEntrance
import app.room.playcenter.RoomPlayCenterTitle
import app.ui.utils.gone
import app.ui.utils.visible
import app.url.UrlConfig
import lazyutil.lazyValue
import diffcallback.RoomDiffItemCallback
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ActivityUtils
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.module.music.MusicModule
import com.lanlatix.weparty.module.operation.OperationModule
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.data.RoomDiffItem
import com.lanlatix.weparty.zalvovo.data.RoomPlayCenterOperatorType
import com.lanlatix.weparty.module.store.data.StoreType
import com.lanlatix.weparty.module.webview.WebViewDialogFragmentBuilder
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.attr.setting.RoomSettingFragment
import com.lanlatix.weparty.room.databinding.FragmentRoomPlayCenterPanelBinding
import com.lanlatix.weparty.room.game.viewmodel.MelsaLorViewModel
import com.lanlatix.weparty.room.member.viewmodel.RoomMemberViewModel
import com.lanlatix.weparty.room.micseat.globalbroadcast.RoomGlobalBroadcastFragment
import com.lanlatix.weparty.room.playcenter.adapter.OperatorClickListener
import com.lanlatix.weparty.room.playcenter.adapter.PlayCenterEntranceAdapter
import com.lanlatix.weparty.room.playcenter.adapter.PlayCenterFunctionAdapter
import com.lanlatix.weparty.room.playcenter.adapter.RoomPlayCenterTitleViewBinder
import com.lanlatix.weparty.room.playcenter.data.RoomActivityToolType
import com.lanlatix.weparty.room.playcenter.data.RoomPlayCenterType
import com.lanlatix.weparty.room.playcenter.viewmodel.RoomPlayCenterViewModel
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.room.stat.RoomSettingStatEvent
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory

/**
 * Implements the three click listener interfaces so that the view binders registered in initViews
 * can call back into this fragment with the tapped item.
 */
class RoomPlayCenterPanelFragment : BottomDialogFragment(R.layout.fragment_room_play_center_panel), PlayCenterEntranceListener, ActivityToolEntranceListener,
    OperatorClickListener {

    companion object {
        const val TAG = "RoomPlayCenterPanelFragment"
    }

    override val fgTag: String
        get() = TAG

    private val binding: FragmentRoomPlayCenterPanelBinding by viewBinding(FragmentRoomPlayCenterPanelBinding::bind)
    /**
     * Created on first use. One adapter serves the three item classes registered in initViews, and
     * RoomDiffItemCallback decides which items match across submitted lists.
     */
    private val listAdapter by lazyValue { MultiTypeListAdapter<RoomDiffItem>(RoomDiffItemCallback()) }

    // 房间功能配置数据
    private val playCenterViewModel: RoomPlayCenterViewModel by viewModels { RoomAttrViewModelFactory() }
    /**
     * Holds the fragment's copy of the latest list emitted by playCenterListLiveData, and it is
     * cleared and refilled on every emission.
     */
    private val playCenterDataList = mutableListOf<RoomDiffItem>()
    // 房间成员数据
    val memberViewModel: RoomMemberViewModel by viewModels { RoomAttrViewModelFactory() }

    /**
     * Resolved lazily from the host activity on first access, so requireActivity() only runs once
     * the fragment is attached. It can be null, and then the timer entrance does nothing.
     */
    private val roomActivityViewModel by lazyValue {
        OperationModule.getTaskEntry(requireActivity())
    }

    private val musicViewModel by lazyValue {
        MusicModule.getPlayerFor(this)
    }

    /**
     * Scoped to the activity, so it is the same instance that any other fragment of that activity
     * gets through activityViewModels with this factory.
     */
    val melsaLorViewModel: MelsaLorViewModel by activityViewModels { RoomAttrViewModelFactory() }

    override fun initViews() {
        super.initViews()
        listAdapter.register(RoomPlayCenterTitle::class.java, RoomPlayCenterTitleViewBinder(this))
        listAdapter.register(RoomPlayCenterEntrance::class.java, PlayCenterFunctionAdapter(this))
        listAdapter.register(RoomActivityToolEntrance::class.java, PlayCenterEntranceAdapter(this))
        // Uses four columns. Each entrance tile takes one span, so four tiles fit in a row, while
        // every other item, such as a title, fills the whole row.
        val gridLayoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // getOrNull keeps an out-of-range position from throwing. A null result falls to
                // the else branch and spans all 4 columns.
                val item = listAdapter.currentList.getOrNull(position)
                return when (item) {
                    is RoomPlayCenterEntrance -> {
                        1
                    }
                    is RoomActivityToolEntrance -> {
                        1
                    }
                    is RoomPlayCenterSettingEntrance -> {
                        1
                    }
                    else -> {
                        4
                    }
                }
            }
        }

        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = listAdapter

        binding.clGlobalBroadCast.setOnClickListener {
            showGlobalBroadcastDialog()
        }
    }

    override fun loadData() {
        super.loadData()
        // While the room id is null, neither the entrances nor the operator list is requested.
        val currentUid = roomService.channelHost.roomId
        if (currentUid != null) {
            playCenterViewModel.loadEntrances(currentUid, true)
            playCenterViewModel.loadOperatorList()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        playCenterViewModel.playCenterListLiveData.observe(viewLifecycleOwner) {
            playCenterDataList.clear()
            playCenterDataList.addAll(it)
            // A fresh copy is submitted so that the next clear and addAll on playCenterDataList do
            // not change the list the adapter is still diffing.
            listAdapter.submitList(playCenterDataList.toList())
        }

        // Observed only when the music player exists. Each change of its playing state reloads the
        // entrances for the current room, using the one-argument form of loadEntrances.
        musicViewModel?.isPlayingLiveData?.observe(this) {
            val currentUid = roomService.channelHost.roomId
            if (currentUid != null) {
                playCenterViewModel.loadEntrances(currentUid)
            }
        }

        // If the view model exposes no LiveData here, the banner keeps the visibility set in the
        // layout.
        playCenterViewModel.globalBroadcastShowLiveData?.observe(
            viewLifecycleOwner
        ) { show ->
            if (show) {
                binding.clGlobalBroadCast.visible()
            } else {
                binding.clGlobalBroadCast.gone()
            }
        }
    }

    /**
     * Types without a branch fall into else and the tap is ignored. The chat match, help list,
     * super gift and mic PK paths leave the panel open, while the other handled types dismiss it.
     */
    override fun onEntranceClick(data: RoomPlayCenterEntrance) {
        when (data.type) {
            RoomPlayCenterType.STORE -> gotoStore()
            RoomPlayCenterType.LOVE_STORE -> gotoLoveStore()
            RoomPlayCenterType.BACKPACK -> gotoBackpack()
            RoomPlayCenterType.RED_PACKET -> showSendRedPacketDialog()
            RoomPlayCenterType.ROULETTE -> showRouletteDialog()
            RoomPlayCenterType.CHAT_MATCH -> enterGarvaNixIfNeed(data)
            RoomPlayCenterType.PK -> showCreatePkDialog()
            RoomPlayCenterType.MIC_PK -> showMicCharmPKFragment()
            RoomPlayCenterType.SUPER_GIFT -> goSuperGiftPage()
            RoomPlayCenterType.MUSIC -> showMusicSettingDialog()
            RoomPlayCenterType.BETTING_PK -> {
                showRoomNorvoVoDialog()
            }
            RoomPlayCenterType.HELP_LIST -> {
                goHelpListPage()
            }
            RoomPlayCenterType.LUCK_NUMBER -> {
                showLuckNumberDialog()
            }
            else -> {
                // unknown type will not process
            }
        }
    }

    override fun onOperatorClick(type: RoomPlayCenterOperatorType, marker: NotifyMarker?) {
    }

    override fun onEntranceClick(data: RoomActivityToolEntrance) {
        when (data.type) {
            // A null roomActivityViewModel makes this branch a no-op. Otherwise the entry's
            // activityId is passed to leaveRoom.
            RoomActivityToolType.CP_ACTIVITY_TIMER -> roomActivityViewModel?.leaveRoom(
                data.activityId
            )
            RoomActivityToolType.CP_ACTIVITY_ENTRANCE -> {
                // Without a jumpUrl nothing opens; with one, the web dialog shows it.
                val url = data.jumpUrl ?: return
                val activity = activity ?: return
                // The dialog height is 870/750 of the screen width, using integer division. For a
                // 1080-pixel-wide screen, 1080 * 870 = 939600, and dividing by 750 gives 1252.
                WebViewDialogFragmentBuilder().setHeight((ScreenUtils.getScreenWidth() * 870) / 750).build()
                    ?.showUrl(activity.supportFragmentManager, url)
            }
        }
    }

    private fun enterGarvaNixIfNeed(data: RoomPlayCenterEntrance) {
        // Exactly zero remaining times shows the out-of-matches dialog. Any other value, including
        // a negative one, opens the routed selection dialog.
        if (data.remainTimes == 0) {
            CommonDialog.CommonDialogBuilder()
                .setHeadIcon(App.instance.ossService.getUrl("/big_img/match_chat/match_no_time_dialog_head_ic.png"))
                .setMessage(ResourceUtils.getString(com.lanlatix.weparty.R.string.message_come_again_tomorrow))
                .setButtonText(ResourceUtils.getString(com.lanlatix.weparty.R.string.message_run_out_match))
                .setOnConfirm {

                }.build().show(parentFragmentManager, "GarvaNixOverDialog")
        } else {
            // If the router finds no dialog for this path, nothing is shown. A non-null result
            // that is not a BaseDialogFragment makes the cast throw.
            val fragment = Router.findDialog("/chat_match/intent_select_dialog") as BaseDialogFragment?
            fragment?.show(parentFragmentManager)
        }
    }

    private fun goHelpListPage() {
        val activity = activity ?: return
        Router.newRequest(activity, "/zalriRel/helpList").navigate()
    }

    private fun goSuperGiftPage() {
        val activity = activity ?: return
        // The full-screen web page receives the super gift address through the extra_url string
        // extra.
        Router.newRequest(activity, "/web/full_screen").withString("extra_url", UrlConfig.superGiftUrl).navigate()
    }

    //打开背包
    private fun gotoBackpack() {
        val activity = activity ?: return
        Router.newRequest(activity, "/backpack").navigate()
        // Dismissal runs only after navigate is called. When activity is null, the early return
        // skips both.
        dismiss()
    }

    //打开爱心商店
    private fun gotoLoveStore() {
        val activity = activity ?: return
        // Uses the same route as gotoStore, but extra_type carries StoreType.Love.type to select
        // the love store.
        Router.newRequest(activity, "/store")
            .withInt("extra_type", StoreType.Love.type)
            .navigate()
        dismiss()
    }

    //打开商店
    private fun gotoStore() {
        val activity = activity ?: return
        Router.newRequest(activity, "/store").navigate()
        dismiss()
    }

    // 显示房间 PK 列表
    private fun showCreatePkDialog() {
        val fragment = Router.findDialog("/pk/room_pk") as BaseDialogFragment?
        fragment?.let {
            it.arguments = Bundle().apply {
                // The room id string is parsed as a Long: "123" gives 123, while a null or
                // non-numeric id gives 0.
                putLong("extra_room_id", RoomModule.getRoomId()?.toLongOrNull() ?: 0L)
            }
            it.show(parentFragmentManager)
        }
        // The panel dismisses even when no PK dialog was found.
        dismiss()
    }

    /**
     * 显示全平台广播
     */
    private fun showGlobalBroadcastDialog() {
        val activity = this.activity ?: return
        // Stops when the activity is reported invalid, so the broadcast dialog is not shown and
        // the panel is not dismissed.
        if (ActivityUtils.isActivityInvalid(activity)) return
        // Created through reflection, which needs RoomGlobalBroadcastFragment to have a
        // no-argument constructor.
        val fragment: BaseDialogFragment = RoomGlobalBroadcastFragment::class.java.newInstance()
        fragment.arguments = null
        fragment.show(activity.supportFragmentManager)
        dismiss()
    }

    /**
     * 显示幸运数 游戏
     */
    private fun showLuckNumberDialog() {
        val activity = this.activity ?: return
        val fragment = Router.findDialog("/game/luck_number") as BaseDialogFragment?
        fragment?.let {
            it.arguments = Bundle().apply {
                putLong("extra_room_id", RoomModule.getRoomId()?.toLongOrNull() ?: 0L)
            }
            // Shown on the activity's fragment manager rather than the parent's. When activity is
            // null, the early return also skips dismiss.
            it.show(activity.supportFragmentManager)
        }
        dismiss()
    }

    /**
     * 显示Mic 位 PK 弹框
     */
    private fun showMicCharmPKFragment() {
        val fragment = Router.findDialog("/game/mic_charm_pk/setting") as BaseDialogFragment?
        fragment?.let {
            it.arguments = Bundle().apply {
                // extra_can_start is true only when memberViewModel reports the current user as
                // the room owner. This path does not dismiss the panel.
                putBoolean("extra_can_start", memberViewModel.isCurrentUserOwner())
            }
            it.show(parentFragmentManager)
        }
    }

    /**
     * 显示房间音乐设置
     */
    private fun showMusicSettingDialog() {
        val activity = this.activity ?: return
        val fragment = Router.findDialog("/music/room") as BaseDialogFragment?
        fragment?.let {
            it.arguments = Bundle().apply {
                putInt("extra_source", 3)
            }
            it.show(activity.supportFragmentManager)
        }
        // The click is logged and the panel dismissed even when the router returned no music
        // dialog.
        RoomSettingStatEvent.logClick(RoomSettingStatEvent.Btn.ROOM_MUSIC)
        dismiss()
    }

    /**
     * 显示房间下注 PK
     */
    private fun showRoomNorvoVoDialog() {
        val activity = this.activity ?: return
        val fragment = Router.findDialog("/norvoVo") as BaseDialogFragment?
        fragment?.let {
            it.arguments = Bundle().apply {
                putInt("extra_tab", 2)
            }
            // Like the luck number and music dialogs, this one goes to the activity's fragment
            // manager, so it does not depend on this panel's parent.
            it.show(activity.supportFragmentManager)
        }
        dismiss()
    }

    /**
     * 显示房间配置
     */
    private fun showRoomSettingsDialog() {
        val activity = this.activity ?: return
        if (ActivityUtils.isActivityInvalid(activity)) return
        val fragment: BaseDialogFragment = RoomSettingFragment::class.java.newInstance()
        fragment.arguments = null
        fragment.show(activity.supportFragmentManager)
        dismiss()
    }

    private fun showRouletteDialog() {
        val fragment = Router.findDialog("/game/roulette") as BaseDialogFragment?
        fragment?.let {
            it.arguments = Bundle().apply {
                putLong("extra_room_id", RoomModule.getRoomId()?.toLongOrNull() ?: 0L)
            }
            // Gets the same parsed room id as the PK dialog, and the panel dismisses whether or
            // not a roulette dialog was found.
            it.show(parentFragmentManager)
        }
        dismiss()
    }

    private fun showSendRedPacketDialog() {
        // Unlike the other lookups, this result is cast to BottomDialogFragment?. It gets the same
        // parsed room id, and the panel dismisses afterwards.
        val fragment = Router.findDialog("/game/send_red_packet") as BottomDialogFragment?
        fragment?.let {
            it.arguments = Bundle().apply {
                putLong("extra_room_id", RoomModule.getRoomId()?.toLongOrNull() ?: 0L)
            }
            it.show(parentFragmentManager)
        }
        dismiss()
    }
}
