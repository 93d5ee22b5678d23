/*
 * Shows the end-of-game ranking for a Ludo match as a full-screen dialog that cannot be cancelled,
 * with a win or loss header animation and sound. onCreate reads the game mode and result data from
 * the fragment arguments. initViews sets the header, title, click handlers and row adapters.
 * loadData first submits the ranking without friend status, then submits it again once
 * relationship statuses arrive. friendMap is the state shared by the relationship query, the
 * add-friend click and submitGameResult, and each change to it rebuilds the list. The bottom
 * button bar follows the room's game info, which is read once at start and then pushed through the
 * listener registered in onCreate.
 */
package com.lanlatix.weparty.ludo.dialog

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.LinearInterpolator
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.checkNotEnd
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.sound.data.PlayerType
import com.lanlatix.frame.util.runOnUiThread
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.ludo.data.BaseRankResult
import com.lanlatix.weparty.ludo.data.Rank1Result
import com.lanlatix.weparty.ludo.data.Rank2Result
import com.lanlatix.weparty.ludo.data.Rank3Result
import com.lanlatix.weparty.ludo.data.Rank4Result
import com.lanlatix.weparty.ludo.data.SurvivalRank1Result
import com.lanlatix.weparty.ludo.data.SurvivalRank2Result
import com.lanlatix.weparty.ludo.data.SurvivalRank3Result
import com.lanlatix.weparty.ludo.data.SurvivalRank4Result
import com.lanlatix.weparty.ludo.viewmodel.LudoViewModel
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.friend.FriendModule
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.friend.data.RelationshipType
import com.lanlatix.weparty.module.weldadex.ludo.data.GamePlayerResult
import com.lanlatix.weparty.module.weldadex.ludo.data.GameResultDialogData
import com.lanlatix.weparty.module.weldadex.ludo.data.GameRuleTab
import com.lanlatix.weparty.module.weldadex.ludo.data.LudoGameMode
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.data.MemberInfoDialogSource
import com.lanlatix.weparty.module.room.data.MelsaLorInfo
import com.lanlatix.weparty.module.sound.data.Sound
import platform.ApiResult
import common.lazyLoad
import databinding.DialogLudoGameResultBinding
import app.ui.decor.SpaceItemDecoration
import app.ludo.result.LudoResultAdapter
import app.ludo.result.Rank4ResultAdapter
import app.ludo.result.LudoSurvivalResultAdapter
import ludoresult.Rank2Adapter
import ludoresult.Rank3Adapter
import app.ludo.result.ResultClickListener
import app.ludo.result.SurviveRecordAdapter
import app.ludo.result.SurviveResultAdapter
import app.ludo.result.SurvivalRank4ResultAdapter
import app.room.listener.MelsaLorInfoListener
import app.level.log.ToastHelper
import app.ui.utils.dpToPxInt
import app.ui.utils.setGone
import app.ui.utils.setVisible
import app.url.UrlConfig

/**
 * Passes itself as the click listener to every rank row adapter and as the room game-info
 * listener.
 */
class LudoGameResultDialog : BaseDialogFragment(com.lanlatix.weparty.weldadex.ludo.R.layout.dialog_ludo_game_result),
    ResultClickListener,
    MelsaLorInfoListener {
    private val binding by viewBinding(DialogLudoGameResultBinding::bind)
    private val friendViewModel by lazyLoad { FriendModule.getViewModel(requireActivity()) }
    private val melsaLorViewModel by lazyLoad { RoomModule.getRoomChatPanel(requireActivity()) }
    private val cocosViewModel by activityViewModels<LudoViewModel>()

    /**
     * Keyed by user id. The relationship query replaces it whole, and a successful friend request
     * sets a single entry. An id with no entry gives null as the row's friend status.
     */
    private var friendMap: MutableMap<Long, RelationshipStatus> = mutableMapOf()
    private val listAdapter by lazyLoad {
        MultiTypeListAdapter<BaseRankResult>()
    }

    private var gameMode: LudoGameMode? = null
    private var resultData: GameResultDialogData? = null

    private val playerResultList: List<GamePlayerResult>
        get() = resultData?.plays ?: emptyList()

    private val isPlayer: Boolean
        get() {
            // Spectators whose uid is not in plays get false, so the title shows the finish text
            // instead of win or lost.
            return resultData?.plays?.any { it.id == AccountModule.getUid() } ?: false
        }

    private val isSurviveMode: Boolean
        get() = gameMode == LudoGameMode.SURVIVE

    private val isWin: Boolean
        get() {
            val res = resultData?.plays?.find { it.id == AccountModule.getUid() }
            // Defaults to true when there is no result data or the current user is not in plays,
            // so spectators get the win header and sound.
            return res?.isWin ?: true
        }

    /**
     * Rebuilds every row from the current resultData and friendMap, so callers must update
     * friendMap first.
     */
    private fun notifyGameResultChanged() {
        submitGameResult(resultData?.plays ?: emptyList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogTheme)
        gameMode = LudoGameMode.fromValue(arguments?.getInt("extra_result_game_mode"))
        // API 33 and later use the typed getParcelable overload; older versions fall back to the
        // deprecated untyped one.
        resultData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("extra_result_data", GameResultDialogData::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("extra_result_data")
        }

        // The listener stays registered past view destruction until onDestroy, so callbacks can
        // arrive without a view; onMelsaLorInfoChanged checks for that.
        RoomModule.addGameInfoListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        RoomModule.removeGameInfoListener(this)
    }

    private fun playHeaderEffect(win: Boolean) {
        if (win) {
            App.instance.soundPlayer.playWithPlayerType(Sound.WIN.soundName, PlayerType.SOUND_POOL)
            binding.ivTopBg.setImageResource(R.drawable.zalvovo_result_dialog_win_aperture_ic)
        } else {
            App.instance.soundPlayer.playWithPlayerType(Sound.LOST.soundName, PlayerType.SOUND_POOL)
            binding.ivTopBg.setImageResource(R.drawable.zalvovo_result_dialog_lose_aperture_ic)
        }

        binding.avHeader.autoDismiss(false)

        // Without a context the sound and static image still apply, but the rotation and video are
        // skipped.
        val ctx = context ?: return
        // Waits until the header view is about to draw, so the video and rotation start after
        // layout.
        binding.avHeader.doOnPreDraw {
            startApertureAnim()
            binding.avHeader.startPlay(ctx.assets, if (win) "ludo_game_result_win.mp4" else "ludo_game_result_lost.mp4")
        }
    }

    /**
     * Spins the aperture image one full turn every 3000 ms at constant speed, forever. The
     * animator is not kept in a field.
     */
    private fun startApertureAnim() {
        ObjectAnimator.ofFloat(binding.ivTopBg, View.ROTATION, 0f, 360f)
            .apply {
                duration = 3000
                repeatMode = ObjectAnimator.RESTART
                repeatCount = ObjectAnimator.INFINITE
                interpolator = LinearInterpolator()
            }
            .start()
    }

    override fun initViews() {
        super.initViews()

        // 头部动画
        val win = isWin
        playHeaderEffect(win)

        if (isPlayer) {
            if (win) {
                binding.tvTitle.text = ResourceUtils.getString(R.string.zalvovo_win)
            } else {
                binding.tvTitle.text = ResourceUtils.getString(R.string.zalvovo_lost)
            }
        } else {
            binding.tvTitle.text = ResourceUtils.getString(R.string.common_finish)
        }

        binding.btnGameRule.setOnClickListener {
            showRule()
        }
        // 关闭按钮点击
        binding.btnCloseDialog.setOnClickListener {
            dismiss()
        }

        // Each of the eight row types that submitGameResult can produce maps to its own adapter;
        // the four survival types are used only in SURVIVE mode.
        listAdapter.register(Rank1Result::class.java, LudoResultAdapter(this))
        listAdapter.register(Rank2Result::class.java, Rank2Adapter(this))
        listAdapter.register(Rank3Result::class.java, Rank3Adapter(this))
        listAdapter.register(Rank4Result::class.java, Rank4ResultAdapter(this))
        listAdapter.register(SurvivalRank1Result::class.java, LudoSurvivalResultAdapter(this))
        listAdapter.register(SurvivalRank2Result::class.java, SurviveResultAdapter(this))
        listAdapter.register(SurvivalRank3Result::class.java, SurviveRecordAdapter(this))
        listAdapter.register(SurvivalRank4Result::class.java, SurvivalRank4ResultAdapter(this))
        binding.recyclerView.adapter = listAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(6f.dpToPxInt()))

        binding.btnRestart.setOnClickListener {
            melsaLorViewModel?.close()
        }
        binding.btnExit.setOnClickListener {
            dismiss()
        }

        // This sets the starting button state. Later changes come through onMelsaLorInfoChanged.
        showBottomBtn(RoomModule.getGameInfo())
    }

    override fun loadData() {
        super.loadData()
        notifyGameResultChanged()
        val list = playerResultList
        // Drops the current user's own id, since no relationship with oneself is queried.
        val data = list.mapNotNull { player ->
            player.id.takeIf { it != AccountModule.getUid() }
        }
        // If friendViewModel is null, no query runs and the list keeps rows without friend status.
        friendViewModel?.batchGetRelationshipStatus(data.toList(), RelationshipType.Friend)
            ?.observe(viewLifecycleOwner, { result ->
                val friends = (result as? ApiResult.Success)?.data ?: emptyMap()
                friendMap = friends.toMutableMap()
                notifyGameResultChanged()
            })
    }

    private fun showRule() {
        val ctx = activity ?: return
        // The rule page opens on the tab chosen from the current game mode through the index query
        // parameter.
        Router.build(ctx, "/web/full_screen")
            .withString(
                "extra_url",
                "${UrlConfig.appLudoRuleUrl}?index=${GameRuleTab.fromMode(gameMode).tab}"
            )
            .start()
    }

    private fun submitGameResult(list: List<GamePlayerResult>) {
        val rankResultList = arrayListOf<BaseRankResult>()
        // Rank comes from position in plays, and only indices 0 to 3 create rows. For example,
        // with five players the fifth (index 4) hits the else branch and is left out.
        for ((index, player) in list.withIndex()) {
            // playerInfo is null when the players map has no entry for this id.
            val playerInfo = resultData?.players?.get(player.id)
            val isFriend = friendMap[player.id]
            val rankResult: BaseRankResult? = when (index) {
                0 -> if (isSurviveMode) {
                    SurvivalRank1Result(player, playerInfo, isFriend)
                } else {
                    Rank1Result(player, playerInfo, isFriend)
                }
                1 -> if (isSurviveMode) {
                    SurvivalRank2Result(player, playerInfo, isFriend)
                } else {
                    Rank2Result(player, playerInfo, isFriend)
                }
                2 -> if (isSurviveMode) {
                    SurvivalRank3Result(player, playerInfo, isFriend)
                } else {
                    Rank3Result(player, playerInfo, isFriend)
                }
                3 -> if (isSurviveMode) {
                    SurvivalRank4Result(player, playerInfo, isFriend)
                } else {
                    Rank4Result(player, playerInfo, isFriend)
                }
                else -> null
            }
            rankResult?.let { rankResultList += it }
        }
        listAdapter.submitList(rankResultList)
    }

    /**
     * Fills the screen with a transparent background and no dimming. Back and outside taps are
     * disabled, so only the close and exit buttons dismiss it.
     */
    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        window.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = window.attributes
            params.gravity = Gravity.CENTER
            params.dimAmount = 0f
            attributes = params
        }

        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onFriendClick(uid: Long) {
        if (!checkNotEnd()) return
        val status = friendMap[uid]
        // A request already pending in either direction only shows the wait toast, and no new
        // request is sent.
        if (status == RelationshipStatus.Apply || status == RelationshipStatus.ToApply) {
            ToastHelper.showToastText(ResourceUtils.getString(R.string.game_result_add_friend_wait))
            return
        }
        // The loading indicator stays until the request result is observed, for both success and
        // failure.
        showLoading()
        friendViewModel?.applyRelationship(uid, RelationshipType.Friend, FromScene.GAME_RESULT)
            ?.observe(viewLifecycleOwner, { result ->
                dismissLoading()
                when (result) {
                    is ApiResult.Failure -> {
                        ToastHelper.showFailure(result)
                    }
                    is ApiResult.Success -> {
                        // Marking the entry Apply locally updates the row and makes a repeat click
                        // hit the wait toast above.
                        friendMap[uid] = RelationshipStatus.Apply
                        notifyGameResultChanged()
                        ToastHelper.showToastText(ResourceUtils.getString(R.string.game_result_add_friend_send))
                    }
                }
            })
    }

    override fun onAvatarClick(uid: Long) {
        // If the router returns no fragment, nothing is shown.
        val dialog = Router.createFragment("/room/room_member_info") as BottomDialogFragment?
        dialog ?: return
        dialog.arguments = Bundle().apply {
            putLong("extra_uid", uid)
            putSerializable("extra_source", MemberInfoDialogSource.MelsaLorPrepare)
        }
        dialog.show(childFragmentManager)
    }

    override fun onMelsaLorInfoChanged(melsaLor: MelsaLorInfo?) {
        // The callback may come off the main thread, so the work is posted to the UI thread. It is
        // skipped once the view is gone, because binding needs a live view.
        runOnUiThread {
            if (view == null) {
                return@runOnUiThread
            }
            showBottomBtn(melsaLor)
        }
    }

    private fun showBottomBtn(melsaLor: MelsaLorInfo?) {
        // True only when the room's game is Ludo and it reports a game in progress; a null
        // melsaLor gives false.
        val isGaming = melsaLor?.game == Game.LUDO.type && melsaLor.isGaming()
        // The bar is visible only when the user owns the room or the room is closed, and no Ludo
        // game is running. For example, a non-owner in an open room never sees it.
        if (!(RoomModule.isIAmRoomOwner() || RoomModule.isRoomClosed()) || isGaming) {
            binding.clButton.setGone()
        } else {
            binding.clButton.setVisible()
        }
    }
}
