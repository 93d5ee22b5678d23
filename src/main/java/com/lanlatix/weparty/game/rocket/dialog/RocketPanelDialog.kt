/*
 * Shows a full-screen bottom dialog for the rocket game, with level tabs, a launch pad that plays
 * rocket animations, an energy bar and a countdown to the next 00:00 UTC. Data flows from
 * RocketViewModel through LiveData: the level count rebuilds the tabs, and each level-and-score
 * update marks the selected tab, switches the reward component and redraws the energy bar. Tab
 * taps arrive through RocketLevelListener and go back to the ViewModel. The launch pad tries a
 * cached animation file first and otherwise shows a static image until a download result arrives.
 * When the countdown finishes, loadData runs again, which fetches fresh info and starts the next
 * countdown.
 */
package com.lanlatix.weparty.game.rocket.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback2.RocketLevelListener
import app.rocket.model.LevelRocketTab
import app.ui.binding2.RocketMainPanelBinding
import app.ui.utils.setGone
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.isFragmentValid
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.convertTimeZone
import com.lanlatix.frame.util.runDelayed
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.game.rocket.adapter.RocketLevelAdapter
import com.lanlatix.weparty.game.rocket.comp.RocketRandListComp
import com.lanlatix.weparty.game.rocket.comp.RocketRewardTabComponent
import com.lanlatix.weparty.game.rocket.viewmodel.RocketViewModel
import com.lanlatix.weparty.game.viewmodel.GameViewModelFactory
import com.lanlatix.weparty.module.game.rocket.RocketLevel
import com.lanlatix.weparty.module.room.RoomModule
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.util.ScaleType
import platform.ApiResult
import com.lanlatix.frame.base.fastLazy as lazyValue
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * 火箭主面板
 */
class RocketPanelDialog : BaseDialogFragment(com.lanlatix.weparty.game.R.layout.dialog_rocket_main_panel), RocketLevelListener {

    /**
     * The binding is built from the layout passed to the superclass constructor, so it is only
     * usable while the view exists.
     */
    private val binding by viewBinding(RocketMainPanelBinding::bind)

    /**
     * Scoped to this fragment, so the ViewModel survives view recreation but not removal of the
     * dialog.
     */
    private val rocketViewModel: RocketViewModel by viewModels { GameViewModelFactory() }

    /**
     * Replaced each time loadData starts a new countdown, and cancelled when the view is
     * destroyed.
     */
    private var countDownTimer: CountDownTimer? = null

    private val rocketTabsAdapter = MultiTypeAdapter()
    /**
     * The initial tabs are levels 5 down to 1, top to bottom, until levelCountLiveData replaces
     * them with the real count.
     */
    private val rocketTabsList by lazyValue {
        arrayListOf(LevelRocketTab(RocketLevel.LEVE5), LevelRocketTab(RocketLevel.LEVE4),
            LevelRocketTab(RocketLevel.LEVE3), LevelRocketTab(RocketLevel.LEVE2),
            LevelRocketTab(RocketLevel.LEVE1))
    }

    /**
     * Kept so that level changes from the ViewModel can switch the reward tabs later.
     */
    private var rewardComp: RocketRewardTabComponent? = null

    // 当前选中的火箭等级
    private var selectedRocketLevel: RocketLevel? = null

    /**
     * Wires the tab list, the navigation buttons and the two looping animation views; no data is
     * loaded here.
     */
    override fun initViews() {
        super.initViews()
        rocketTabsAdapter.register(LevelRocketTab::class.java, RocketLevelAdapter(this))
        binding.rvRocketTabs.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvRocketTabs.adapter = rocketTabsAdapter
        // The adapter holds the same list instance that the observers later clear and refill in
        // place.
        rocketTabsAdapter.items = rocketTabsList
        rocketTabsAdapter.notifyDataSetChanged()

        // 关闭按钮
        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // 跳转统一点击事件
        val rocketKingClickListener = View.OnClickListener {
            // Navigation is skipped when the fragment is no longer attached to an activity.
            activity?.let { navigator ->
                Router.navigate(navigator, "/game/rocket_king").open()
            }
        }
        binding.btnRocketKing.setOnClickListener(rocketKingClickListener)
        binding.btnRocketKingExtra.setOnClickListener(rocketKingClickListener)
        // 记录
        binding.btnRecord.setOnClickListener {
            // If the route yields no fragment, the cast gives null and nothing is shown; the
            // dialog is shown through childFragmentManager, so it is tied to this dialog.
            val recordDialog = (Router.findFragment("/game/rocket/record") as BaseDialogFragment?)
            recordDialog?.show(childFragmentManager)
        }
        // 游戏规则
        binding.btnRule.setOnClickListener {
            val ruleDialog = (Router.findFragment("/game/rocket/rule") as BaseDialogFragment?)
            ruleDialog?.show(childFragmentManager)
        }

        // Both effect views loop for Integer.MAX_VALUE rounds, so in practice they play until
        // stopPlay is called on view destruction.
        binding.bgEffectView.apply {
            setScaleType(ScaleType.FIT_CENTER)
            // 设置循环次数
            setLoop(Integer.MAX_VALUE)
        }
        binding.rocketEffectView.apply {
            setScaleType(ScaleType.CENTER_CROP)
            // 设置循环次数
            setLoop(Integer.MAX_VALUE)
        }

        // 关闭按钮（底部）
        binding.btnCloseBottom.setOnClickListener {
            dismiss()
        }
    }

    override fun initComponents() {
        super.initComponents()

        // setup must run before the component is stored, since switchLevel may be called as soon
        // as ViewModel data arrives.
        val rewardTabComponent = RocketRewardTabComponent(this, binding.layoutAward)
        rewardTabComponent.setup()
        this@RocketPanelDialog.rewardComp = rewardTabComponent

        // This component is not kept; after setup it runs on its own.
        RocketRandListComp(this, binding.layoutTop3).setup()
    }

    override fun loadData() {
        super.loadData()
        // 倒计时
        startCountDown()
        // The room id is parsed as a Long; if it is missing or not numeric, no rocket info is
        // requested, though the countdown still runs.
        RoomModule.getRoomId()?.toLongOrNull()?.let { roomOwnerUid ->
            rocketViewModel.getRocketInfo(roomOwnerUid, true)
        }
    }

    /**
     * The tab list is rebuilt from levelCountLiveData, while levelAndScoreLiveData only changes
     * selection, rewards and energy; if the count arrives after the score, the new tabs start with
     * none selected until the next score update.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        rocketViewModel.levelCountLiveData.observe(viewLifecycleOwner) {
            rocketTabsList.clear()
            // Levels are added highest first, e.g. a count of 3 gives tabs for levels 3, 2 and 1;
            // a count of 0 or less leaves the list empty.
            for (i in it downTo 1) {
                val level = RocketLevel.fromLevel(i)
                rocketTabsList.add(LevelRocketTab(level))
            }
            rocketTabsAdapter.items = rocketTabsList
            rocketTabsAdapter.notifyDataSetChanged()
        }
        // The launch pad is redrawn only when the level actually changes, so repeated score
        // updates for the same level do not restart its animation.
        rocketViewModel.levelAndScoreLiveData.observe(viewLifecycleOwner) { (scoreLevel, score) ->
            if (selectedRocketLevel != scoreLevel) {
                selectedRocketLevel = scoreLevel
                updateLaunchPadRocket()
            }
            // Exactly the tabs whose level equals the reported level are marked, and all others
            // are cleared.
            rocketTabsList.forEach {
                it.selected = it.level == scoreLevel
            }
            rocketTabsAdapter.items = rocketTabsList
            rocketTabsAdapter.notifyDataSetChanged()
            rewardComp?.switchLevel(scoreLevel)
            updateEnergyProgress(score)
        }

        // Any notification from the ViewModel triggers a fresh fetch of rocket info for the
        // current room.
        rocketViewModel.notifyLiveData.observe(viewLifecycleOwner) {
            RoomModule.getRoomId()?.toLongOrNull()?.let { roomOwnerUid ->
                rocketViewModel.getRocketInfo(roomOwnerUid, true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the timer and both players are stopped each time the view
        // is destroyed, even if the fragment itself lives on.
        viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy(owner: LifecycleOwner) {
                countDownTimer?.cancel()
                binding.bgEffectView.setAnimListener(null)
                binding.bgEffectView.stopPlay()
                binding.rocketEffectView.setAnimListener(null)
                binding.rocketEffectView.stopPlay()
            }
        })
        // The background effect is requested once the view exists, because its observer uses
        // viewLifecycleOwner.
        showLaunchPadAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, or it has no effect.
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            com.lanlatix.weparty.R.style.BottomDialog
        )
        Router.inject(this)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only after the dialog is created, so its attributes are adjusted on
        // each start.
        resetDialogAttributes()
    }

    /**
     * Makes the window fill the screen, anchored to the bottom, with a transparent background and
     * 0.7 dimming behind it; tapping outside cancels the dialog.
     */
    private fun resetDialogAttributes() {
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.dimAmount = 0.7f
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.attributes = layoutParams
        dialog.setCanceledOnTouchOutside(true)
    }

    /**
     * Compares by numeric level so that two equal levels count as the same even when they are
     * different instances.
     */
    override fun onLevelRocketSelected(level: RocketLevel) {
        // 如果当前选中的火箭等级和新选中的火箭等级相同，则不进行操作
        if (selectedRocketLevel?.level == level.level) return
        selectedRocketLevel = level
        // 通知ViewModel选择等级
        rocketViewModel.updateLevel(level, true, true)
        // 更新发射坞的火箭
        updateLaunchPadRocket()
    }

    // 展示发射台背景特效
    private fun showLaunchPadAnimation() {
        // Success hides the static background and plays the downloaded effect file; Failure falls
        // back to the static background images.
        rocketViewModel.getLaunchPadEffectPath().observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    binding.ivBg.setGone()
                    binding.ivBottomBg.setVisible()
                    binding.bgEffectView.setVisible()
                    binding.bgEffectView.startPlay(File(it.data))
                }
                is ApiResult.Failure -> {
                    // 改用静态背景
                    binding.ivBg.setVisible()
                    binding.ivBottomBg.setGone()
                    binding.bgEffectView.setGone()
                }
            }
        }
    }

    /**
     * Level values from 1 to 4 map to their own image, any value of 5 or more uses the level 5
     * image, and null or anything below 1 uses the level 1 image.
     */
    private fun showStaticLaunchPadRocket() {
        binding.rocketEffectView.setInvisible()
        val level = (selectedRocketLevel?.level ?: 1)
        val imgResId = when {
            level == 1 -> com.lanlatix.weparty.R.drawable.game_rocket_level_1_large_ic
            level == 2 -> com.lanlatix.weparty.R.drawable.game_rocket_level_2_large_ic
            level == 3 -> com.lanlatix.weparty.R.drawable.game_rocket_level_3_large_ic
            level == 4 -> com.lanlatix.weparty.R.drawable.game_rocket_level_4_large_ic
            level >= 5 -> com.lanlatix.weparty.R.drawable.game_rocket_level_5_large_ic
            else -> com.lanlatix.weparty.R.drawable.game_rocket_level_1_large_ic
        }
        binding.rocketIv.setVisible()
        binding.rocketIv.setImageResource(imgResId)
    }

    // 底部发射台的VAP火箭动画
    private fun updateLaunchPadRocket() {
        // A cached effect path plays at once; otherwise the static image is shown while the effect
        // file is fetched.
        val rocketLevel = selectedRocketLevel ?: return
        // 已有VAP文件时直接播放
        val effectPath = rocketViewModel.getLevelEffectPath(rocketLevel)
        if (effectPath != null) {
            playRocketVapVideo(effectPath)
            return
        }
        // 没有VAP文件时先显示静态图
        showStaticLaunchPadRocket()
        rocketViewModel.getLaunchPadRocketEffectPath(rocketLevel).observe(viewLifecycleOwner) {
            // Drops a late result if the user has picked another level since this request, so an
            // old rocket cannot replace the current one.
            if (selectedRocketLevel?.level != rocketLevel.level) return@observe
            when (it) {
                is ApiResult.Success -> playRocketVapVideo(it.data)
                is ApiResult.Failure -> showStaticLaunchPadRocket()
            }
        }
    }

    /**
     * Does nothing if the fragment is no longer valid, since the binding would not be usable.
     */
    private fun playRocketVapVideo(path: String) {
        if (!isFragmentValid) return
        binding.rocketIv.setInvisible()
        binding.rocketEffectView.setVisible()
        // When an animation is already playing, the new file is started from onVideoDestroy after
        // stopPlay finishes; this listener stays attached until the view is destroyed.
        if (binding.rocketEffectView.isRunning()) {
            binding.rocketEffectView.setAnimListener(object : IAnimListener {
                override fun onVideoStart() {}

                override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {}

                override fun onVideoComplete() {}

                override fun onVideoDestroy() {
                    if (!isFragmentValid) return
                    binding.rocketEffectView.startPlay(File(path))
                }

                override fun onFailed(errorType: Int, errorMsg: String?) {
                    AppLogger.logErrorText(
                        "tag_rocket_effect",
                        "play error, errorType:$errorType, errorMsg:$errorMsg"
                    )
                }
            })
            binding.rocketEffectView.stopPlay()
        } else {
            binding.rocketEffectView.startPlay(File(path))
        }
    }

    /**
     * Progress is the score as a fraction, e.g. a score of 45 sets 0.45, and the text shows the
     * score through the common_percent string.
     */
    private fun updateEnergyProgress(score: Int) {
        binding.layoutEnergy.energyProgress.progress = score / 100.0f
        binding.layoutEnergy.tvEnergyPercent.text =
            ResourceUtils.getString(com.lanlatix.weparty.R.string.common_percent, score)
    }

    /*** 倒计时*/
    private fun startCountDown() {
        val currentDate = Date()
        val currentUTCDate = currentDate.convertTimeZone(TimeZone.getTimeZone("UTC"))
        // The rocket starts again each day at 00:00 UTC. currentUTCDate reads the UTC clock in the
        // device's zone, so the duration runs from it to that zone's next midnight.
        val nextUTCDay = Calendar.getInstance().apply {
            time = currentUTCDate
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Milliseconds left until the next midnight, at most one day; this value drives the whole
        // countdown.
        val target = nextUTCDay.timeInMillis - currentUTCDate.time
        // The timer keeps a reference to this dialog, which is why the view-destroy observer
        // cancels it.
        countDownTimer = LeftTimeCountDown(target, this)
        countDownTimer?.start()
    }

    /**
     * Ticks once per second, passing the time left to updateLeftTime.
     */
    private class LeftTimeCountDown(target: Long, private val rocketPanelDialog: RocketPanelDialog) : CountDownTimer(target, 1000) {

        override fun onFinish() {
            // After a 2 second delay, loadData runs again if the fragment is still valid, which
            // fetches fresh info and starts the next day's countdown.
            runDelayed({
                if (rocketPanelDialog.isFragmentValid) rocketPanelDialog.loadData()
            }, 2_000)
        }

        override fun onTick(millisUntilFinished: Long) {
            rocketPanelDialog.updateLeftTime(millisUntilFinished)
        }
    }

    /**
     * Pads to two digits, e.g. 7 gives "07" and 12 gives "12".
     */
    private fun getTimeNumStr(n: Long): String {
        return if (n >= 10) n.toString() else "0$n"
    }

    private fun updateLeftTime(millisUntilFinished: Long) {
        if (!isFragmentValid) return
        // Splits the time left into hours, minutes and seconds, e.g. 3,725,000 ms gives 3725 s,
        // shown as 01, 02 and 05.
        val totalSeconds = millisUntilFinished / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds - hours * 3600) / 60
        val seconds = totalSeconds - hours * 3600 - minutes * 60
        binding.layoutEnergy.tvHour.text = getTimeNumStr(hours)
        binding.layoutEnergy.tvMinute.text = getTimeNumStr(minutes)
        binding.layoutEnergy.tvSecond.text = getTimeNumStr(seconds)
    }
}
