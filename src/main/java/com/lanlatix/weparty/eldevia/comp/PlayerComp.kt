/*
 * Drives the prepare-phase panel of the mic-grab game, showing or hiding it according to the game
 * status held in EldeViaViewModel. It picks the user's role, configures the tips text and the
 * single operation button for that role, and reacts to button taps with view-model requests. Two
 * observers, one for user game info and one for game status, route into assignRole,
 * decideAndPrepare and refreshCountDown, or into resetState when the game leaves the prepare
 * phase. Two runnables share the component's handler. One repeats every second to refresh the
 * auto-start countdown text. The other fires once after 2 seconds to shake the button and vibrate
 * as a nudge.
 */
package com.lanlatix.weparty.eldevia.comp

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.applySpan
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.mvvm.viewmodel.viewModels
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.post
import com.lanlatix.frame.util.postDelayed
import com.lanlatix.frame.util.removeCallbacks
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.eldevia.R
import com.lanlatix.weparty.eldevia.data.PlayerRole
import com.lanlatix.weparty.eldevia.viewmodel.EldeViaViewModel
import com.lanlatix.weparty.eldevia.viewmodel.EldeViaViewModelFactory
import com.lanlatix.weparty.module.eldevia.data.EldeViaGameStatus
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import com.lanlatix.weparty.permission.PermissionUtils
import databinding.MicGrabPlayerBinding
import kotlin.math.ceil
import platform.ApiResult
import app.level.log.ToastHelper
import app.ui.utils.playRotateScale
import app.ui.utils.setGone
import app.ui.utils.setVisible

/**
 * View component bound to the mic-grab player layout, whose state fields are read and written
 * across observers, runnables and click handlers on the same thread.
 */
class PlayerComp(lifecycleOwner: LifecycleOwner, private val binding: MicGrabPlayerBinding) : ViewComponent(lifecycleOwner) {
    /**
     * The view model's owner is the host activity, or the fragment when there is no activity, so
     * other components using the same owner share this instance; `fragment!!` throws if neither
     * exists.
     */
    private val eldeViaViewModel: EldeViaViewModel by viewModels({ hostActivity ?: fragment!! }, factoryProducer = { EldeViaViewModelFactory() })

    // 是否从房间列表进入
    private var fromRoomList = true
    /**
     * Created on first use; a null service yields null, and every vibrator call below is
     * null-safe.
     */
    private val vibrator by lazy { AppUtil.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator? }

    // 自己在当前游戏中的角色
    private var currentRole: PlayerRole = PlayerRole.NONE
    // 已经展示提示的角色
    private var shownRole: PlayerRole = PlayerRole.NONE
    // 是否已经展示提示的flag
    private var tipsShowing = false
    private var autoPrepareDone = false

    private fun onCreateHook() {
    }

    override fun onCreate() {
        super.onCreate()
        onCreateHook()
        observeViewModel()
        // From API 33 the typed getParcelableExtra overload is used; older versions fall back to
        // the deprecated reified one.
        val enterRoomInfo = if (Build.VERSION.SDK_INT >= 33) {
            hostActivity?.intent?.getParcelableExtra("extra_enter_room_info", EnterRoomInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            hostActivity?.intent?.getParcelableExtra<EnterRoomInfo>("extra_enter_room_info")
        }
        // A missing extra or a missing activity gives null, so this becomes false; only a matching
        // `from` keeps the room-list flag true.
        fromRoomList = enterRoomInfo?.from == JoinRoomFrom.ROOM_LIST_MIC_GRAB.from
    }

    private fun observeViewModel() {
        // The emitted value is ignored; the branch uses the status the view model currently holds,
        // so a user-info update in either prepare status re-runs role selection, tips and
        // countdown, while any other status hides the panel and stops both runnables.
        eldeViaViewModel.getUserGameInfoLiveData().observe(viewLifecycleOwner) {
            when (eldeViaViewModel.getGameStatus()) {
                EldeViaGameStatus.PREPARE,
                EldeViaGameStatus.PREPARE_COUNT_DOWN,
                    -> {
                    binding.root.setVisible()
                    // 定位自己的角色
                    assignRole()
                    // 根据角色播放动画或者准备
                    decideAndPrepare()
                    refreshCountDown()
                }

                else -> {
                    binding.root.setGone()
                    // 业务收敛并重置
                    resetState()
                    // postCountDown only removes the countdown runnable, so here it stops the
                    // per-second refresh.
                    postCountDown()
                }
            }
        }

        eldeViaViewModel.getRefreshTriggerLiveData().observe(viewLifecycleOwner) {
            resetVibrationHook()
        }
        // PREPARE reassigns the role and stops any countdown, while PREPARE_COUNT_DOWN skips
        // assignRole and keeps the button set up by the last assignment, only starting the
        // countdown refresh.
        eldeViaViewModel.getGameStatusLiveData().observe(viewLifecycleOwner) { currentStatus ->
            when (currentStatus) {
                EldeViaGameStatus.PREPARE -> {
                    binding.root.setVisible()
                    // 定位自己的角色
                    assignRole()
                    // 根据角色播放动画或者准备
                    decideAndPrepare()
                    postCountDown()
                }
                EldeViaGameStatus.PREPARE_COUNT_DOWN -> {
                    binding.root.setVisible()
                    decideAndPrepare()
                    refreshCountDown()
                }
                else -> {
                    binding.root.setGone()
                    // 业务收敛并重置
                    resetState()
                    postCountDown()
                }
            }
        }
    }

    /**
     * The runnable is always removed before posting so two self-reposting chains can never run at
     * once; outside PREPARE_COUNT_DOWN it is only removed.
     */
    private fun refreshCountDown() {
        if (eldeViaViewModel.getGameStatus() != EldeViaGameStatus.PREPARE_COUNT_DOWN) {
            postCountDown()
            return
        }
        postCountDown()
        post(countDownRunnable)
    }

    private fun postCountDown() {
        removeCallbacks(countDownRunnable)
    }

    // 倒计时阶段每秒刷新一次提示
    private val countDownRunnable = object : Runnable {
        // Ends the chain by not reposting once the status leaves PREPARE_COUNT_DOWN; while the
        // host is detached the text is skipped but the 1000 ms repost still happens.
        override fun run() {
            if (eldeViaViewModel.getGameStatus() != EldeViaGameStatus.PREPARE_COUNT_DOWN) {
                return
            }
            if (isHostAttached) {
                binding.tvTips.text = buildAutoStartTips()
            }
            postDelayed(this, 1000L)
        }
    }

    /**
     * A video room makes the current host STARTER and everyone else PLAYER; otherwise a free mic
     * seat gives AUDIENCE and a full mic gives NONE with the waiting state. The host check here is
     * isCurrentUserHost, while decideAndPrepare separately uses isSelfHost.
     */
    private fun assignRole() {
        if (RoomModule.isVideoEnabled()) {
            if (eldeViaViewModel.isCurrentUserHost()) {
                currentRole = PlayerRole.STARTER
                showStartGameButton()
            } else {
                currentRole = PlayerRole.PLAYER
                showPrepareButton()
            }
        } else {
            if (eldeViaViewModel.isMicNotFull()) {
                currentRole = PlayerRole.AUDIENCE
                showAudienceButton()
            } else {
                currentRole = PlayerRole.NONE
                showWaitingState()
            }
        }
    }

    /**
     * Only an unprepared PLAYER, or a STARTER with at least one prepared user, schedules the
     * delayed shake tip; every other case, including leaving the prepare phase, cancels it.
     */
    private fun prepareForRole(role: PlayerRole) {
        if (!isPreparePhase(eldeViaViewModel.getGameStatus())) {
            resetState()
            return
        }
        when (role) {
            PlayerRole.NONE -> {
                resetState()
            }
            PlayerRole.AUDIENCE -> {
                resetState()
            }
            PlayerRole.PLAYER -> {
                if (eldeViaViewModel.isPrepared()) {
                    resetState()
                } else {
                    showRoleTips(role)
                }
            }
            PlayerRole.STARTER -> {
                if (eldeViaViewModel.preparedCount() < 1) {
                    resetState()
                } else {
                    showRoleTips(role)
                }
            }
        }
    }

    /**
     * In a video room the host goes through the STARTER path, and a prepared non-host just clears
     * tips. An unprepared non-host either auto-prepares (when autoPrepareDone is set) or gets the
     * PLAYER tip. In other rooms tips are cleared and the user may be put on the mic
     * automatically.
     */
    private fun decideAndPrepare() {
        if (!isPreparePhase(eldeViaViewModel.getGameStatus())) {
            resetState()
            return
        }
        val isVideoRoom = RoomModule.isVideoEnabled()
        val isPrepared = eldeViaViewModel.isPrepared()
        val isSelfHost = eldeViaViewModel.isSelfHost()
        if (isVideoRoom) {
            if (isSelfHost) {
                prepareForRole(PlayerRole.STARTER)
            } else {
                if (isPrepared) {
                    resetState()
                } else {
                    if (autoPrepareDone) {
                        eldeViaViewModel.prepare()
                        autoPrepareDone = false
                        resetState()
                    } else {
                        prepareForRole(PlayerRole.PLAYER)
                    }
                }
            }
        } else {
            resetState()
            val owner = hostActivity
            if (fromRoomList && owner != null && PermissionUtils.hasPermission(owner, Manifest.permission.RECORD_AUDIO)) {
                eldeViaViewModel.autoOnMic()
            }
        }
        // Keeps the flag only for video rooms, so it cannot carry over into a non-video session.
        autoPrepareDone = isVideoRoom && autoPrepareDone
        fromRoomList = false
    }

    private fun resetVibrationHook() {
    }

    // 当前是否处于准备相关的阶段
    private fun isPreparePhase(currentStatus: EldeViaGameStatus?) = when (currentStatus) {
        null -> false
        EldeViaGameStatus.PREPARE, EldeViaGameStatus.PREPARE_COUNT_DOWN -> true
        else -> false
    }

    // 延时到点后清除提示标记并播放按钮抖动提示
    private val shakeTipsRunnable = Runnable {
        // The flags are cleared before the animation so the next showRoleTips call can schedule a
        // fresh nudge instead of being treated as a duplicate.
        tipsShowing = false
        shownRole = PlayerRole.NONE
        if (isHostAttached) {
            playShakeAnimInner()
        }
    }

    /**
     * Cancels any pending shake and clears the tip flags so the next showRoleTips starts a new 2
     * second timer.
     */
    private fun resetState() {
        removeCallbacks(shakeTipsRunnable)
        tipsShowing = false
        shownRole = PlayerRole.NONE
    }

    /**
     * State is checked again because it can change during the 2 second delay. For example, a
     * PLAYER who prepared in the meantime, or a STARTER whose prepared count dropped to 0, gets no
     * shake.
     */
    private fun playShakeAnimInner() {
        AppLogger.i("tag_mic_grab", "playShakeAnimInner")
        val currentStatus = eldeViaViewModel.getGameStatus()
        if (!isPreparePhase(currentStatus)) {
            AppLogger.i("tag_mic_grab", "playShakeAnimInner return, for currentStatus($currentStatus) is not PREPARE")
            return
        }
        when (currentRole) {
            PlayerRole.NONE, PlayerRole.AUDIENCE -> return
            PlayerRole.PLAYER -> if (eldeViaViewModel.isPrepared()) return
            PlayerRole.STARTER -> if (eldeViaViewModel.preparedCount() < 1) return
        }
        with(binding.btnOp) {
            playRotateScale(1f, 1.08f, 5f, 80L)
            // Vibration failures are caught and logged so the nudge never crashes the panel; the
            // shake animation has already started by then.
            try {
                if (vibrator?.hasVibrator() == true) {
                    vibrator?.vibrate(50L)
                }
            } catch (e: Exception) {
                AppLogger.e("tag_mic_grab", "stay more than 2 seconds, vibrate fail, for ${e.message}", e)
            }
        }
    }

    /**
     * Repeated calls for the same role while a tip is pending keep the existing timer, so frequent
     * LiveData emissions don't push the 2 second deadline back; a different role cancels it and
     * restarts it.
     */
    private fun showRoleTips(role: PlayerRole) {
        if (shownRole == role && tipsShowing) {
            return
        }
        removeCallbacks(shakeTipsRunnable)
        shownRole = role
        tipsShowing = true
        postDelayed(shakeTipsRunnable, 2000L)
    }

    /**
     * Shows loading and dismisses it on every emitted result; only a failure is surfaced, as a
     * request-failure toast.
     */
    private fun playerClickPrepare() {
        (hostActivity as? BaseActivity)?.showLoading()
        eldeViaViewModel.prepare().observe(viewLifecycleOwner) { result ->
            (hostActivity as? BaseActivity)?.dismissLoading()
            if (result is ApiResult.Failure) {
                ToastHelper.showRequestFailure(result)
            } else {
                result is ApiResult.Success
            }
        }
    }

    /**
     * Same loading and failure handling as the prepare request, but for starting the game.
     */
    private fun ownerClickStartGame() {
        (hostActivity as? BaseActivity)?.showLoading()
        eldeViaViewModel.startGame().observe(viewLifecycleOwner) { result ->
            (hostActivity as? BaseActivity)?.dismissLoading()
            if (result is ApiResult.Failure) {
                ToastHelper.showRequestFailure(result)
            } else {
                result is ApiResult.Success
            }
        }
    }

    /**
     * Remaining milliseconds are rounded up to whole seconds, e.g. 4200 ms becomes 4.2 and then
     * "5"; missing game info gives "0". Both colour spans cover the first occurrence of that
     * number in the formatted string and are skipped if it is not found.
     */
    private fun buildAutoStartTips(): CharSequence {
        val currentGameInfo = eldeViaViewModel.getCurrentGameInfo()
        val countDownText = ceil((currentGameInfo?.getRemainingTime() ?: 0L) / 1000f).toInt().toString()
        val tips = ResourceUtils.getString(R.string.mic_grab_auto_start_tips, countDownText)
        return SpannableStringBuilder(tips).apply {
            val startIndex = tips.indexOf(countDownText)
            if (startIndex >= 0) {
                applySpan(
                    BackgroundColorSpan(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_80000000)),
                    startIndex,
                    startIndex + countDownText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                applySpan(
                    ForegroundColorSpan(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFB545)),
                    startIndex,
                    startIndex + countDownText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Full-mic waiting state: the button shows the sit-and-prepare label but is disabled and has
     * no click listener.
     */
    private fun showWaitingState() {
        binding.tvTips.setVisible()
        binding.tvTips.text = ResourceUtils.getString(R.string.mic_grab_waiting)
        binding.btnOp.setVisible()
        binding.btnOp.setBackgroundResource(R.drawable.mic_grab_prepare_btn_selector)
        binding.btnOp.text = ResourceUtils.getString(R.string.mic_grab_sit_and_prepare)
        binding.btnOp.isEnabled = false
        binding.btnOp.setOnClickListener(null)
    }

    /**
     * A prepared player sees a disabled waiting button, with a tip that depends on the phase:
     * plain text in PREPARE, the live countdown in PREPARE_COUNT_DOWN, and null otherwise. An
     * unprepared player gets an enabled prepare button.
     */
    private fun showPrepareButton() {
        binding.tvTips.setVisible()
        binding.btnOp.setVisible()
        binding.btnOp.setBackgroundResource(R.drawable.mic_grab_prepare_btn_selector)
        val currentStatus = eldeViaViewModel.getGameStatus()
        if (eldeViaViewModel.isPrepared()) {
            binding.tvTips.text = when (currentStatus) {
                EldeViaGameStatus.PREPARE -> ResourceUtils.getString(R.string.mic_grab_wait_to_start_tips)
                EldeViaGameStatus.PREPARE_COUNT_DOWN -> buildAutoStartTips()
                else -> null
            }
            binding.btnOp.isEnabled = false
            binding.btnOp.text = ResourceUtils.getString(R.string.mic_grab_waiting)
            binding.btnOp.setOnClickListener(null)
        } else {
            binding.tvTips.text = ResourceUtils.getString(R.string.mic_grab_prepare_tips)
            binding.btnOp.isEnabled = true
            binding.btnOp.text = ResourceUtils.getString(R.string.mic_grab_prepare)
            binding.btnOp.setOnClickListener { playerClickPrepare() }
        }
    }

    private fun showStartGameButton() {
        binding.tvTips.setVisible()
        val currentStatus = eldeViaViewModel.getGameStatus()
        binding.tvTips.text = when (currentStatus) {
            EldeViaGameStatus.PREPARE -> ResourceUtils.getString(R.string.mic_grab_wait_to_start_tips)
            EldeViaGameStatus.PREPARE_COUNT_DOWN -> buildAutoStartTips()
            else -> null
        }
        binding.btnOp.setVisible()
        binding.btnOp.setBackgroundResource(R.drawable.mic_grab_start_game_btn_selector)
        binding.btnOp.text = ResourceUtils.getString(R.string.mic_grab_start_game)
        // Requires more than one prepared user, e.g. a count of 1 leaves the button disabled even
        // though the shake nudge already fires at 1.
        binding.btnOp.isEnabled = eldeViaViewModel.preparedCount() > 1
        // 准备中，房主点击此按钮开始游戏
        binding.btnOp.setOnClickListener { ownerClickStartGame() }
    }

    /**
     * Audience members get an enabled button that requests a mic seat and readiness in one call.
     */
    private fun showAudienceButton() {
        binding.tvTips.setVisible()
        binding.tvTips.text = ResourceUtils.getString(R.string.mic_grab_prepare_tips)
        binding.btnOp.setVisible()
        binding.btnOp.text = ResourceUtils.getString(R.string.mic_grab_sit_and_prepare)
        binding.btnOp.setBackgroundResource(R.drawable.mic_grab_prepare_btn_selector)
        binding.btnOp.isEnabled = true
        binding.btnOp.setOnClickListener { audienceClickPrepare() }
    }

    private fun audienceClickPrepare() {
        (hostActivity as? BaseActivity)?.showLoading()
        // Same loading and failure handling as the other requests, using the combined
        // on-mic-and-prepare call.
        eldeViaViewModel.onMicAndPrepare().observe(viewLifecycleOwner) { result ->
            (hostActivity as? BaseActivity)?.dismissLoading()
            if (result is ApiResult.Failure) {
                ToastHelper.showRequestFailure(result)
            } else {
                result is ApiResult.Success
            }
        }
    }

}
