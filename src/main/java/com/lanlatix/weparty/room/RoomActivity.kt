/*
 * Runs a live room screen. It places a chat-room fragment into the room container, reacts to
 * kick-out and room-state events from view models, and turns the back key into a minimize-or-leave
 * choice. Room type can arrive from attribute LiveData, mic-mode LiveData, a ROOM_IN state change
 * or each intent, and repeated requests for the same type return early. Permission prompts go
 * through a queue, and each prompt calls its finish callback to start the next one. Invite mic
 * indices read from the intent go into a newly created ChatRoomFragment and are then reset to -1.
 */
package com.lanlatix.weparty.room

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.view.KeyEvent
import androidx.activity.viewModels
import closetip.RoomCloseTipListener
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.share.shareManager
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.datasource.local.RoomLocalService
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.module.room.sdk.data.RoomType
import com.lanlatix.weparty.permission.PermissionUtils
import com.lanlatix.weparty.room.attr.viewmodel.RoomAttrViewModel
import com.lanlatix.weparty.room.chatroom.ChatRoomFragment
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.data.RoomKickOutReason
import com.lanlatix.weparty.room.data.RoomState
import com.lanlatix.weparty.room.game.manager.melsaLorCenter as melsaLorCenterManager
import com.lanlatix.weparty.room.game.viewmodel.MelsaLorViewModel
import com.lanlatix.weparty.room.member.viewmodel.RoomMemberViewModel
import com.lanlatix.weparty.room.micseat.viewmodel.RoomSeatViewModel
import com.lanlatix.weparty.room.minimize.dialog.RoomCloseTipDialog
import com.lanlatix.weparty.room.minimize.manager.minimizeRoomManager
import com.lanlatix.weparty.room.sdk.data.MicMuteReason
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.room.stat.RoomBaseStatEvent
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.lanlatix.weparty.room.viewmodel.RoomFlowViewModel
import com.lanlatix.weparty.util.UrlOpener
import databinding.ActivityRoomBinding
import app.rocket.callback.RoomCloseCallback as RoomCloseHandler
import app.ui.utils.isSuccess
import app.level.log.ToastHelper
import tracer.StartupTracer
import kotlin.LazyThreadSafetyMode
import java.util.LinkedList

/**
 * Implementing the room-close callback lets other code make this screen leave through onRoomLeft
 * or show the close tip through showRoomCloseTipDialog.
 */
class RoomActivity : BaseActivity(), RoomCloseHandler {
    /**
     * The binding is created on first access, which is setContentView in initViews, and NONE mode
     * takes no lock around that creation.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityRoomBinding.inflate(layoutInflater) }

    /**
     * This is the only fragment added to the room container. It is null until the first inflate
     * and is checked so that a second ChatRoomFragment is never added.
     */
    private var currentFragment: BaseRoomFragment? = null

    /**
     * This is checked first when back is pressed. Returning true consumes the key and skips the
     * close tip dialog.
     */
    private var backInterceptor: (() -> Boolean)? = null

    /**
     * Records the last type passed to inflateRoomFragment and starts at CHAT.
     */
    private var roomType: RoomType = RoomType.CHAT

    private val attrViewModel by viewModels<RoomAttrViewModel> { RoomAttrViewModelFactory() }

    val flowViewModel by viewModels<RoomFlowViewModel> { RoomAttrViewModelFactory() }

    private val seatViewModel by viewModels<RoomSeatViewModel> { RoomAttrViewModelFactory() }

    private val memberViewModel by viewModels<RoomMemberViewModel> { RoomAttrViewModelFactory() }

    private val melsaLorViewModel by viewModels<MelsaLorViewModel> { RoomAttrViewModelFactory() }

    /**
     * -1 means no pending invite. The value is set from the intent, handed to the next
     * ChatRoomFragment created, then reset.
     */
    private var inviteOnMicIndex = -1

    private var inviteGameMicIndex = -1

    /**
     * Each entry receives a finish callback, and no later entry runs until that callback is
     * invoked.
     */
    private val permissionQueue = LinkedList<(() -> Unit) -> Unit>()

    /**
     * True from the moment a queued block starts until it calls its finish callback.
     */
    private var isRequestingPermission = false

    /**
     * Set through setGameTag and read as a URL only once, in initViews.
     */
    private var gameTag: String? = null

    override fun initExtras() {
        super.initExtras()
        // The queue is idle at this point, so this Bluetooth request starts right away and any
        // later request waits behind it.
        requestBluetoothConnectPermission()
    }

    override fun onPreCreate() {
        super.onPreCreate()
        Router.inject(this)
    }

    override fun initViews() {
        StartupTracer.mark("RoomActivity initViews")
        setContentView(binding.root)
        setNavigationBarColorRes(com.lanlatix.weparty.R.color.black)
        // handleIntent below calls inflateRoomFragment again with the same type, which then
        // returns early.
        inflateRoomFragment(attrViewModel.getRoomType())
        // 在房间界面开启半屏Web游戏
        val url = gameTag
        // A half-screen game opens only if setGameTag ran before initViews.
        if (!url.isNullOrEmpty()) {
            UrlOpener.openUrl(this, url, "tag_half_screen_game")
        }
        handleIntent(intent)
    }

    override fun initListeners() {
        super.initListeners()
        // No data is fetched when the room id is null.
        roomService.channelHost.roomId?.let { melsaLorCenterManager.getMelsaLorData(it, true) }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        memberViewModel.getKickOutEvent().observe(this) {
            showKickOutDialog(it)
        }
        flowViewModel.getRoomStateChangeEvent().observe(this) {
            // The second element of the event is the new state and the third is the result of that
            // change.
            when (it.second) {
                RoomState.ROOM_IN -> {
                    // Takes the type from roomService rather than from attrViewModel, so that the
                    // fragment matches the room that was actually joined.
                    inflateRoomFragment(roomService.attrController.getRoomType())
                    // Closes a rejoin prompt, if one is showing, once the room is entered.
                    val rejoinTipDialog = supportFragmentManager.findFragmentByTag("RejoinTipDialog") as? CommonDialog
                    rejoinTipDialog?.dismiss()
                }
                RoomState.ROOM_LEAVE -> {
                    val result = it.third
                    // Only a successful leave shows a toast and closes the screen; a failed leave
                    // keeps it open.
                    if (result.isSuccess()) {
                        ToastHelper.showToastRes(R.string.room_leave)
                        finish()
                    }
                }
                else -> {}
            }
        }
        // A user who is already on a mic when observation starts is asked for audio permission at
        // once.
        if (roomService.micController.getMicUserIndex(ProfileModule.getCurrentUid()) != MicIndex.MIC_OFF) {
            requestRecordAudioPermission()
        }
        seatViewModel.run {
            // Each non-null seat emission enqueues another audio request, and the queue runs them
            // one at a time.
            micSeatInfo.observe(this@RoomActivity) { micInfo ->
                micInfo?.let {
                    requestRecordAudioPermission()
                }
            }
            micMode.observe(this@RoomActivity) {
                // Calls inflateFragmentForType directly, which skips the duplicate check, the log
                // and the roomType update; the ChatRoomFragment check still prevents a second
                // fragment.
                val type = RoomType.getRoomTypeBy(it.first)
                inflateFragmentForType(type)
            }
        }
        attrViewModel.run {
            getRoomTypeLiveData().observe(this@RoomActivity) {
                inflateRoomFragment(it)
            }
        }
    }

    override fun onIntentReceived(intent: Intent?) {
        super.onIntentReceived(intent)
        handleIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        shareManager().onActivityResult(requestCode, resultCode, data)
    }

    override fun showDialogFragment(dialog: BaseDialogFragment) {
        // 房间内显示游戏页面时不弹出对话框
        val currentFragment = (currentFragment as? ChatRoomFragment)
        // A blocked dialog is dropped, not deferred.
        if (currentFragment == null || !currentFragment.isShowGamePage) {
            super.showDialogFragment(dialog)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Tests the event's key code, not the keyCode parameter.
        return if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            backInterceptor?.let {
                if (it.invoke()) return true
            }
            // Back is always consumed here, so it never finishes the activity directly.
            showRoomCloseTipDialog()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onStart() {
        super.onStart()
        val roomId = roomService.channelHost.roomId
        // A null room id and 0 are both treated as no room.
        if (roomId == null || roomId == 0L) {
            AppLogger.logInfoText("tag_room", "RoomActivity onStart, roomId is 0, finish()")
            finish()
        }
    }

    private fun requestRecordAudioPermission() {
        enqueuePermissionRequest { onFinished ->
            val recordAudioPermissionTipCount = RoomLocalService.recordAudioPermissionTipCount
            // The stored tip count is read before the prompt and passed to PermissionUtils.
            PermissionUtils.requestPermission(this@RoomActivity, Manifest.permission.RECORD_AUDIO, ResourceUtils.getString(R.string.room_record_audio_permission_tip), recordAudioPermissionTipCount) { granted, countPermission ->
                if (!countPermission) {
                    // When countPermission is false, the room module is released and the counter
                    // is written back one higher, for example 2 becomes 3.
                    RoomModule.release()
                    RoomLocalService.recordAudioPermissionTipCount = recordAudioPermissionTipCount + 1
                }
                if (!granted) {
                    roomService.deviceController.setMicMute(true, MicMuteReason.RECORD_PERMISSION_DENIED)
                } else if (roomService.micController.isUserOnMic(ProfileModule.getCurrentUid())) {
                    // For a user already on a mic, the grant is followed by turning the mic off
                    // and then on again.
                    roomService.deviceController.setMicEnabled(false)
                    roomService.deviceController.setMicEnabled(true)
                }
                // This is reached on every path, so the queue always advances.
                onFinished()
            }
        }
    }

    /**
     * Public so that other components can queue prompts; a prompt runs immediately only if no
     * other prompt is active.
     */
    fun enqueuePermissionRequest(block: (() -> Unit) -> Unit) {
        permissionQueue.add(block)
        requestNextPermission()
    }

    /**
     * Manifest.permission.BLUETOOTH_CONNECT 仅在 Android 12 (API 31) 及以上需要申请
     */
    fun requestBluetoothConnectPermission() {
        enqueuePermissionRequest { onFinished ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                onFinished()
                return@enqueuePermissionRequest
            }
            val bluetoothConnectPermissionTipCount = RoomLocalService.bluetoothConnectPermissionTipCount
            // The grant result is ignored; only the tip counter is updated.
            PermissionUtils.requestPermission(this@RoomActivity, Manifest.permission.BLUETOOTH_CONNECT, ResourceUtils.getString(R.string.room_bluetooth_connect_permission_tip), bluetoothConnectPermissionTipCount) { _, countPermission ->
                if (!countPermission) {
                    RoomLocalService.bluetoothConnectPermissionTipCount = bluetoothConnectPermissionTipCount + 1
                }
                onFinished()
            }
        }
    }

    private fun requestNextPermission() {
        // A request added while another is active is only queued, and it runs from the finish
        // callback.
        if (isRequestingPermission) return
        val next = permissionQueue.poll() ?: return
        isRequestingPermission = true
        // For example, with the queue holding Bluetooth and then audio, the Bluetooth block's
        // finish call clears the flag and polls the audio block.
        next {
            isRequestingPermission = false
            requestNextPermission()
        }
    }

    private fun showKickOutDialog(value: Long) {
        // Kick-out for a lock-room reason shows its own text; every other value shares the generic
        // text.
        val content = if (value == RoomKickOutReason.KickInvisibleByLockRoom.value) {
            ResourceUtils.getString(R.string.room_lock_room_kick_tip)
        } else {
            ResourceUtils.getString(R.string.room_kick_out_tip)
        }
        val dialog = CommonDialog.CommonDialogBuilder()
            .setContent(content)
            .setOnConfirm {
                // Confirming leaves the room with KICK_OUT; no cancel action is set here.
                this.leaveRoom(LeaveRoomReason.KICK_OUT)
            }.build()
        dialog.show(supportFragmentManager, "KickedOutTipDialog")
    }

    override fun onRoomLeft(reason: LeaveRoomReason) {
        leaveRoom(reason)
    }

    override fun showRoomCloseTipDialog(reason: LeaveRoomReason) {
        val callback = object : RoomCloseTipListener {
            override fun onRoomMinimizeClick() {
                // The fragment can veto minimizing; when there is no fragment, the room minimizes
                // straight away.
                currentFragment?.onRoomMinimize { confirmed ->
                    if (confirmed) {
                        minimizeRoom()
                    }
                } ?: minimizeRoom()
            }

            // Minimizing only reports the click and finishes the activity; it does not call
            // flowViewModel.leaveRoom.
            fun minimizeRoom() {
                RoomBaseStatEvent.reportClick(RoomBaseStatEvent.Btn.CLOSE_ROOM, RoomBaseStatEvent.Result.OPEN)
                finish()
            }

            override fun onRoomCloseClick() {
                // When the leave checker shows its own tip, it handles the rest, and its confirm
                // leaves with INITIATIVE.
                if (roomService.getLeaveChecker().checkShowLeaveTip(this@RoomActivity) { leaveRoom(LeaveRoomReason.INITIATIVE) }) {
                    return
                }
                currentFragment?.onRoomClose { confirmed ->
                    if (confirmed) {
                        // Uses the reason passed into showRoomCloseTipDialog, not INITIATIVE.
                        onRoomLeft(reason)
                    }
                } ?: onRoomLeft(reason)
            }
        }
        val dialog = RoomCloseTipDialog.newInstance(callback)
        dialog.show(supportFragmentManager)
    }

    private fun leaveRoom(reason: LeaveRoomReason) {
        // Removes any minimized room view, because the room is being left rather than minimized.
        minimizeRoomManager.postRemoveMinimizedRoomView()
        val startTime = flowViewModel.getEnterRoomTime()
        // Duration is reported only when an enter time is known. For example, an enter time of
        // 10000 and a current time of 70000 report 60000 ms.
        if (startTime > 0) {
            val builder = RoomBaseStatEvent.create(CommonEventValue.Action.BTN_CLICK)
            builder.btn.set(RoomBaseStatEvent.Btn.CLOSE_ROOM)
            builder.result.set(RoomBaseStatEvent.Result.CLOSE)
            builder.duration.set(SystemClock.elapsedRealtime() - startTime)
            builder.send()
        }
        // The leave request is issued before finish, so the room is left even as the screen
        // closes.
        flowViewModel.leaveRoom(reason)
        finish()
    }

    private fun inflateRoomFragment(roomType: RoomType) {
        // A type equal to the current fragment's type does nothing.
        if (currentFragment?.roomType == roomType) {
            AppLogger.logInfoText(
                "RoomActivity",
                "inflateRoomFragment, roomType:$roomType, return for already inflated."
            )
            return
        }
        AppLogger.logInfoText("RoomActivity", "inflateRoomFragment, roomType:$roomType")
        this.roomType = roomType
        inflateFragmentForType(roomType)
    }

    private fun inflateFragmentForType(roomType: RoomType) {
        // CHAT and MIC_GRAB both use the chat fragment, and every other type leaves the container
        // unchanged.
        when (roomType) {
            RoomType.CHAT -> {
                inflateChatRoomFragment()
            }

            RoomType.MIC_GRAB -> {
                inflateChatRoomFragment()
            }

            else -> {}
        }
    }

    fun inflateChatRoomFragment() {
        // An existing chat fragment is never replaced, so later invite indices reach it only
        // through handleNewIntent.
        if (currentFragment is ChatRoomFragment) return
        val fragment = ChatRoomFragment.newInstance(inviteOnMicIndex, inviteGameMicIndex)
        currentFragment = fragment
        // Uses add rather than replace, which works only because the check above allows at most
        // one fragment.
        supportFragmentManager.beginTransaction().add(R.id.fl_room, fragment, "room_fragment").commit()
        resetInviteIndices(RoomType.CHAT)
    }

    /**
     * Clearing both indices keeps a later fragment creation from reusing an invite that was
     * already consumed.
     */
    fun resetInviteIndices(roomType: RoomType) {
        inviteOnMicIndex = -1
        inviteGameMicIndex = -1
    }

    private fun handleIntent(intent: Intent?) {
        // A string extra is parsed first. If it is missing or not numeric, the int extra with
        // default -1 is used, and a null intent gives -1; for example "3" gives 3.
        inviteOnMicIndex = intent?.getStringExtra("extra_invite_on_mic_index")?.toIntOrNull()
            ?: intent?.getIntExtra("extra_invite_on_mic_index", -1) ?: -1
        inviteGameMicIndex = intent?.getStringExtra("extra_invite_game_mic_index")?.toIntOrNull()
            ?: intent?.getIntExtra("extra_invite_game_mic_index", -1) ?: -1
        // The indices are set before inflating, so a newly created fragment receives them.
        inflateRoomFragment(attrViewModel.getRoomType())
        // A fragment that already existed gets the intent here instead of through its constructor
        // arguments.
        currentFragment?.handleNewIntent(intent)
        checkGameOver(intent)
    }

    fun checkGameOver(intent: Intent?) {
        val enterRoomInfo = intent?.getParcelableExtra("extra_enter_room_info") as? EnterRoomInfo
        val gameId = enterRoomInfo?.gameType
        // The toast shows when the entry game type maps to a known game but the current game info
        // has a different type or is null.
        if (Game.fromType(gameId) != null && melsaLorViewModel.fetchMelsaLorInfo()?.gameType != gameId) {
            ToastHelper.showToastText(ResourceUtils.getString(com.lanlatix.weparty.R.string.common_game_over))
        }
    }

    /**
     * Passing null removes the interceptor.
     */
    fun setBackInterceptor(interceptor: (() -> Boolean)?) {
        backInterceptor = interceptor
    }

    fun getInviteOnMicIndex(): Int {
        return inviteOnMicIndex
    }

    fun setInviteOnMicIndex(value: Int) {
        inviteOnMicIndex = value
    }

    fun getInviteGameMicIndex(): Int {
        return inviteGameMicIndex
    }

    fun setInviteGameMicIndex(value: Int) {
        inviteGameMicIndex = value
    }

    fun setGameTag(value: String?) {
        gameTag = value
    }

    fun getGameTag(): String? {
        return gameTag
    }

    /**
     * Public entry point for leaving with INITIATIVE, with the same stats and finish as leaveRoom.
     */
    fun leaveRoomInitiative() {
        leaveRoom(LeaveRoomReason.INITIATIVE)
    }

    companion object
}
