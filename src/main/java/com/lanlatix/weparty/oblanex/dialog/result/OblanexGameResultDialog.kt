/*
 * Shows a full-screen end-of-game dialog for one round that the user cannot cancel. It has a
 * header announcing the current user's own outcome, with a sound, an asset video and a spinning
 * aperture image, and a list of every player's result. The rows come from the parcelled
 * GameResultDialogData in the arguments. They are merged with per-player data from the shared
 * OblanexViewModel's game-over LiveData, but only when that game id equals the manager's room id.
 * onCreate must parse the arguments before initViews, loadData and observeViewModel use them. Row
 * taps come back through the listener methods, which open a member card or send a friend request;
 * pending requests are tracked in friendMap.
 */
package com.lanlatix.weparty.oblanex.dialog.result

import app.game.result.GameResultAdapter
import app.game.result.PlayerActionListener as OnPlayerResultClickListener
import app.game.result.PlayerResultAdapter
import app.game.result.LoseResultAdapter
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.checkNotEnd as checkOperationAllowed
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.sound.data.PlayerType
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.weldadex.oblanex.databinding.DialogOblanexResultBinding
import com.lanlatix.weparty.oblanex.data.PlayerResult
import com.lanlatix.weparty.oblanex.data.RankDrawResult
import com.lanlatix.weparty.oblanex.data.RankLoseResult
import com.lanlatix.weparty.oblanex.data.RankResult
import com.lanlatix.weparty.oblanex.data.RankWinResult
import com.lanlatix.weparty.oblanex.dialog.rule.OblanexRuleDialog
import com.lanlatix.weparty.oblanex.manager.oblanexManagerInstance
import com.lanlatix.weparty.oblanex.viewmodel.OblanexViewModel
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.friend.FriendModule
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.friend.data.RelationshipType
import com.lanlatix.weparty.module.weldadex.oblanex.data.GameResultDialogData
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.data.MemberInfoDialogSource
import com.lanlatix.weparty.module.sound.data.Sound
import platform.ApiResult as OperationResult
import com.lanlatix.frame.base.createLazy
import app.ui.decor.SpaceItemDecoration
import app.level.log.ToastHelper.showFailureResult as showFailedToast
import app.level.log.ToastHelper.showToastText as showToast
import app.ui.utils.gone
import app.ui.utils.dpToPxInt
import app.ui.utils.visible

/**
 * Implements the row click listener so that each registered row adapter can hand taps back to this
 * dialog.
 */
class OblanexGameResultDialog: BaseDialogFragment(com.lanlatix.weparty.weldadex.oblanex.R.layout.dialog_oblanex_result),
    OnPlayerResultClickListener {
    private val binding by viewBinding(DialogOblanexResultBinding::bind)

    private val oblanexViewModel: OblanexViewModel by activityViewModels()

    /**
     * Parsed in onCreate and null when the argument is absent; the header then takes the null
     * branch and no rows are built.
     */
    private var resultData: GameResultDialogData? = null

    /**
     * Kept so that a restart cancels the previous rotation and onDestroyView can stop it.
     */
    private var apertureAnimator: ObjectAnimator? = null

    /**
     * Accessed only with safe calls below, so a null result turns the friend request into a no-op.
     */
    private val friendViewModel by createLazy {
        FriendModule.getViewModel(this)
    }

    /**
     * Also used through a safe call, so a null result makes the leave-room button do nothing.
     */
    private val melsaLorViewModel by createLazy {
        RoomModule.getRoomChatPanel(requireActivity())
    }

    /**
     * Holds RankResult rows; initViews registers the three subtypes to their row adapters.
     */
    private val listAdapter by createLazy {
        MultiTypeListAdapter<RankResult>()
    }

    /**
     * Records statuses only for requests sent from this dialog instance and starts empty.
     */
    private var friendMap = mutableMapOf<Long, RelationshipStatus>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogTheme)

        // On TIRAMISU and later the typed getParcelable overload is used; older releases only have
        // the untyped one.
        resultData = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("extra_result_data", GameResultDialogData::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("extra_result_data")
        }
    }

    /**
     * Makes the window match its parent on both axes, with a transparent background and no
     * dimming. It also blocks back-press and outside-touch dismissal, so only the close and cancel
     * buttons end the dialog.
     */
    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        window.run {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val params = window.attributes
        params.gravity = Gravity.CENTER
        params.dimAmount = 0.0f
        window.attributes = params
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * Finds the current account's entry in plays by id; returns null when resultData is null or
     * the user has no entry.
     */
    private fun getGameResult(): Int? {
        val myResult =
            resultData?.plays?.find { it.id == AccountModule.getUid() } ?: return null
        return myResult.win
    }

    /**
     * Chooses the text, gradient, aperture image, sound and video from the user's result code. For
     * example, code 2 plays the win sound and win video and shows the aperture image. Code 1 plays
     * the lost sound and clears the aperture image, although the rotation still starts on the
     * empty view.
     */
    private fun playHeaderEffect() {
        val myResult = getGameResult()

        val videoName: String
        // 1 = lost, 2 = won, any other result = draw, no result = finished
        when (myResult) {
            1 -> {
                App.instance.soundPlayer.playWithPlayerType(Sound.LOST.soundName, PlayerType.SOUND_POOL)
                videoName = "oblanex_game_result_lost.mp4"
                binding.tvResult.text = ResourceUtils.getString(R.string.zalvovo_lost)
                binding.tvResult.setGradient(
                    listOf(
                        ResourceUtils.getColor(R.color.white),
                        ResourceUtils.getColor(R.color.color_FFBEBEBE)
                    ),
                    listOf(
                        0f,
                        1f
                    )
                )

                // Resource id 0 clears the image view.
                binding.ivAperture.setImageResource(0)
            }
            2 -> {
                App.instance.soundPlayer.playWithPlayerType(Sound.WIN.soundName, PlayerType.SOUND_POOL)
                videoName = "oblanex_game_result_win.mp4"
                binding.tvResult.text = ResourceUtils.getString(R.string.zalvovo_win)
                binding.tvResult.setGradient(
                    listOf(
                        ResourceUtils.getColor(R.color.white),
                        ResourceUtils.getColor(R.color.color_FFFFF968)
                    ),
                    listOf(
                        0f,
                        1f
                    )
                )

                binding.ivAperture.setImageResource(R.drawable.zalvovo_result_dialog_win_aperture_ic)
            }
            // No sound is played in this case; the win video and aperture are reused but the
            // finish text is shown.
            null -> {
                videoName = "oblanex_game_result_win.mp4"
                binding.tvResult.text = ResourceUtils.getString(R.string.common_finish)
                binding.tvResult.setGradient(
                    listOf(
                        ResourceUtils.getColor(R.color.white),
                        ResourceUtils.getColor(R.color.color_FFFFF968)
                    ),
                    listOf(
                        0f,
                        1f
                    )
                )

                binding.ivAperture.setImageResource(R.drawable.zalvovo_result_dialog_win_aperture_ic)
            }
            else -> {
                videoName = "oblanex_game_result_draw.mp4"
                binding.tvResult.text = ResourceUtils.getString(R.string.zalvovo_draw)
                binding.tvResult.setGradient(
                    listOf(
                        ResourceUtils.getColor(R.color.white),
                        ResourceUtils.getColor(R.color.color_FFBEBEBE)
                    ),
                    listOf(
                        0f,
                        1f
                    )
                )

                binding.ivAperture.setImageResource(0)
            }
        }

        binding.avHeader.autoDismiss(false)
        // Playback and rotation wait for the header's pre-draw pass, after layout. Without a
        // context, neither starts.
        context?.let { context ->
            binding.avHeader.doOnPreDraw {
                // 开启旋转边框
                startApertureAnim()
                binding.avHeader.startPlay(context.assets, videoName)
            }
        }
    }

    /**
     * One full turn every 3000 ms, linear and restarted endlessly, so the speed stays even across
     * the 360-to-0 wrap. Cancelling the old animator first keeps repeated calls from stacking
     * rotations on the same view.
     */
    fun startApertureAnim() {
        val rotationAnimator =
            ObjectAnimator.ofFloat(binding.ivAperture, View.ROTATION, 0f, 360f)
        rotationAnimator.duration = 3000
        rotationAnimator.repeatMode = ObjectAnimator.RESTART
        rotationAnimator.repeatCount = ObjectAnimator.INFINITE
        rotationAnimator.interpolator = LinearInterpolator()
        apertureAnimator?.cancel()
        apertureAnimator = rotationAnimator
        rotationAnimator.start()
    }

    /**
     * Cancelled before super so that the infinite animator stops driving the aperture view once
     * the view is torn down.
     */
    override fun onDestroyView() {
        apertureAnimator?.cancel()
        apertureAnimator = null
        super.onDestroyView()
    }

    /**
     * Builds one row per entry in plays. The player info is looked up by id in the players map,
     * and the pushed result is then matched by that info's playerId. When the info is missing,
     * pushData stays null even if the result list has data. Codes 1, 2 and 3 map to lose, win and
     * draw rows; any other code drops the entry, so codes [2, 1, 5] yield two rows. A null result
     * still yields rows, just without pushed data.
     */
    private fun submitGameResult(result: List<PlayerResult>?) {
        val listPlays = resultData?.plays.orEmpty()
        val listData = listPlays.map { play ->
            val playInfo = resultData?.players?.get(play.id)
            val pushData =
                result?.find { playInfo != null && it.playerId == playInfo.playerId }

            when (play.win) {
                1 -> RankLoseResult(play, playInfo, pushData)
                2 -> RankWinResult(play, playInfo, pushData)
                3 -> RankDrawResult(play, playInfo, pushData)
                else -> null
            }
        }.filterNotNull()

        listAdapter.submitList(listData)
    }

    override fun initViews() {
        super.initViews()
        playHeaderEffect()
        binding.btnRule.setOnClickListener {
            val activity = activity ?: return@setOnClickListener
            val fragmentManager = activity.supportFragmentManager
            val fragment = OblanexRuleDialog::class.java.newInstance() as BaseDialogFragment
            fragment.arguments = null
            fragment.show(fragmentManager)
        }
        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // Win rows use GameResultAdapter, draw rows PlayerResultAdapter and lose rows
        // LoseResultAdapter; each gets this dialog as its click listener.
        listAdapter.register(RankWinResult::class.java, GameResultAdapter(this))
        listAdapter.register(RankDrawResult::class.java, PlayerResultAdapter(this))
        listAdapter.register(RankLoseResult::class.java, LoseResultAdapter(this))

        binding.recyclerView.adapter = listAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The 6 dp gap is converted to pixels for the current density.
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(6f.dpToPxInt()))

        // The leave and cancel bar appears only for the room owner or when the room is closed;
        // otherwise it is hidden.
        val isShow = RoomModule.isIAmRoomOwner() || RoomModule.isRoomClosed()
        if (isShow) {
            binding.clButton.visible()
            binding.btnLeaveRoom.setOnClickListener {
                melsaLorViewModel?.close()
            }

            binding.btnCancel.setOnClickListener {
                dismiss()
            }
        } else {
            binding.clButton.gone()
        }
    }

    /**
     * Rebuilds the rows from the current game-over value, using its players only when its game id
     * equals the room id and null otherwise. Runs after a successful friend request.
     */
    private fun notifyGameResultChanged() {
        val info = oblanexViewModel.gameOverLiveData.value
        if (info?.gameId == oblanexManagerInstance().getRoomId()) {
            submitGameResult(info?.players)
        } else{
            submitGameResult(null)
        }
    }

    /**
     * Fills the list at start with the same game id check; when no matching value exists yet, rows
     * are still built from the arguments without pushed data.
     */
    override fun loadData() {
        super.loadData()
        val info = oblanexViewModel.gameOverLiveData.value
        if (info?.gameId == oblanexManagerInstance().getRoomId()) {
            submitGameResult(info?.players)
        } else{
            submitGameResult(null)
        }
    }

    /**
     * Tied to the view lifecycle; emissions for another game are ignored, leaving the current rows
     * in place.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        oblanexViewModel.gameOverLiveData.observe(viewLifecycleOwner) { info ->
            if (info.gameId != oblanexManagerInstance().getRoomId()) return@observe
            submitGameResult(info.players)
        }
    }

    /**
     * Opens the member card through the router with this player's uid, marked as opened while
     * gaming; nothing happens when the router returns null.
     */
    override fun onAvatarClick(playerId: Long) {
        val fragment = Router.navigate("/room/room_member_info") as BottomDialogFragment?
        if (fragment != null) {
            val bundle = Bundle().apply {
                putLong("extra_uid", playerId)
                putSerializable("extra_source", MemberInfoDialogSource.RoomGaming)
            }
            fragment.arguments = bundle
            fragment.show(childFragmentManager)
        }
    }

    /**
     * Stops early when checkOperationAllowed fails. An Apply or ToApply status shows the wait
     * toast instead of sending a second request. The loading indicator stays until the returned
     * LiveData emits.
     */
    override fun onFriendClick(playerId: Long) {
        if (!checkOperationAllowed()) return
        val relationStatus = friendMap[playerId]
        if (relationStatus == RelationshipStatus.Apply || relationStatus == RelationshipStatus.ToApply) {
            showToast(ResourceUtils.getString(R.string.game_result_add_friend_wait))
            return
        }

        showLoading()
        friendViewModel?.applyRelationship(playerId, RelationshipType.Friend, FromScene.GAME_RESULT)
            ?.observe(viewLifecycleOwner) { result ->
                dismissLoading()

                // A failure records no status, so the user can tap again. A success stores Apply,
                // so later taps on the same player only show the wait toast.
                when (result) {
                    is OperationResult.Failure -> {
                        showFailedToast(result)
                    }
                    is OperationResult.Success -> {
                        friendMap[playerId] = RelationshipStatus.Apply
                        notifyGameResultChanged()
                        showToast(ResourceUtils.getString(R.string.game_result_add_friend_send))
                    }
                }
            }
    }
}
