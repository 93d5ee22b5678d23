/*
 * Shows the end-of-game screen for a domino match: a win, lose or finish header with a sound, a
 * spinning aperture and a video, then a list of players ordered by rank. The result data is read
 * from the fragment arguments in onCreate. submitGameResult builds the list by joining each plays
 * entry with the players map, the live game-over notification and friendMap. The list is rebuilt
 * when that notification fires, when friend statuses arrive and after a friend request succeeds,
 * so friendMap is state shared across every rebuild.
 */
package com.lanlatix.weparty.domino.dialog.result

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.animation.LinearInterpolator
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.isAlive
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.sound.data.PlayerType
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.zalvovo.data.GamePlayerInfo
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.domino.data.DominoGameOverNotify
import com.lanlatix.weparty.domino.data.PlayerResult
import com.lanlatix.weparty.domino.data.Rank2Result
import com.lanlatix.weparty.domino.data.RankFourResult
import com.lanlatix.weparty.domino.data.RankOneResult
import com.lanlatix.weparty.domino.data.RankThreeResult
import com.lanlatix.weparty.domino.data.SealedResult
import com.lanlatix.weparty.domino.dialog.rule.DominoRuleDialog
import com.lanlatix.weparty.domino.manager.dominoManager
import com.lanlatix.weparty.domino.viewmodel.DominoViewModel
import domino.result.binding.DominoGameRankBinding
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.friend.FriendModule
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.friend.data.RelationshipType
import com.lanlatix.weparty.module.weldadex.domino.data.GamePlayerResult
import com.lanlatix.weparty.module.weldadex.domino.data.GameResultDialogData
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.data.MemberInfoDialogSource
import com.lanlatix.weparty.module.sound.data.Sound
import app.ui.decor.SpaceItemDecoration
import app.domino.ui.DominoPlayerAdapter
import app.domino.ui.DominoPlayerListAdapter
import app.domino.ui.PlayerActionListener
import app.domino.ui.RankingAdapter
import app.domino.ui.SettlementAdapter
import platform.ApiResult
import com.lanlatix.frame.base.createLazy
import app.level.log.ToastHelper
import app.ui.utils.dpToPxInt
import app.ui.utils.setGone
import app.ui.utils.setVisible

/**
 * Implements PlayerActionListener so that the row adapters registered in initViews send avatar and
 * friend clicks back to this dialog.
 */
class DominoGameResultDialog : BaseDialogFragment(com.lanlatix.weparty.weldadex.domino.R.layout.dialog_domino_game_result),PlayerActionListener {
    private val binding by viewBinding(DominoGameRankBinding::bind)
    private val dominoViewModel by activityViewModels<DominoViewModel>()
    private val friendViewModel by createLazy {
        FriendModule.getViewModel(requireActivity())
    }
    /**
     * Stays null if the argument is missing; playerResultList and isWin then fall back to an empty
     * list and null.
     */
    private var resultData: GameResultDialogData? = null
    /**
     * Kept so that onDestroyView can cancel the rotation, which otherwise repeats forever.
     */
    private var apertureAnimator: ObjectAnimator? = null

    private val melsaLorViewModel by createLazy { RoomModule.getRoomChatPanel(requireActivity()) }
    /**
     * Keyed by player id. A batch load replaces the whole map, and a successful request adds one
     * Apply entry; ids with no entry give row items a null status.
     */
    private var friendMap: MutableMap<Long, RelationshipStatus> = mutableMapOf()


    private val playerResultList: List<GamePlayerResult>
        get() = resultData?.plays ?: emptyList()

    /**
     * Null when there is no data or the current uid is not in plays, for example a spectator. The
     * header treats that case as a neutral finish.
     */
    private val isWin: Boolean?
        get() {
            val data = resultData ?: return null
            val findPlayer = data.plays?.firstOrNull { it.id == AccountModule.getUid() } ?: return null
            return findPlayer.isWin
        }

    /**
     * Reads the LiveData's current value directly instead of waiting for an emission. A
     * notification for a different gameId builds the rows with no per-game results.
     */
    private fun notifyGameResultChanged() {
        dominoViewModel.gameOverNotifyLiveData().value.let { result: DominoGameOverNotify? ->
            if (result?.gameId == dominoManager.gameId) {
                submitGameResult(result?.players)
            } else {
                submitGameResult(null)
            }
        }
    }

    /**
     * Has three outcomes. True gives the win sound, text and aperture. False gives the lose set.
     * Null plays the win sound and aperture but shows the finish text.
     */
    private fun playHeaderEffect(isWin: Boolean?) {
        if (isWin == true) {
            App.instance.soundPlayer.playWithPlayerType(
                Sound.WIN.soundName,
                PlayerType.SOUND_POOL
            )
            binding.resultText.text = ResourceUtils.getString(R.string.zalvovo_win)
            binding.apertureImage.setImageResource(R.drawable.zalvovo_result_dialog_win_aperture_ic)
        } else if (isWin == false) {
            App.instance.soundPlayer.playWithPlayerType(
                Sound.LOST.soundName,
                PlayerType.SOUND_POOL
            )
            binding.resultText.text = ResourceUtils.getString(R.string.zalvovo_lost)
            binding.apertureImage.setImageResource(R.drawable.zalvovo_result_dialog_lose_aperture_ic)
        } else if (isWin == null) {
            App.instance.soundPlayer.playWithPlayerType(
                Sound.WIN.soundName,
                PlayerType.SOUND_POOL
            )
            binding.resultText.text = ResourceUtils.getString(R.string.common_finish)
            binding.apertureImage.setImageResource(R.drawable.zalvovo_result_dialog_win_aperture_ic)

        }
        binding.headerAnim.autoDismiss(false)
        // The context check skips the animations once the dialog is detached. doOnPreDraw waits
        // until the header has been laid out. Only false chooses the lost clip; true and null both
        // play the win clip.
        context?.let { ctx ->
            binding.headerAnim.doOnPreDraw {
                startApertureAnim()
                binding.headerAnim.startPlay(
                    ctx.assets,
                    if (isWin == false) "domino_game_result_lost.mp4" else "domino_game_result_win.mp4"
                )
            }
        }
    }

    /**
     * Rotates 0 to 360 degrees every 3000 ms. The linear interpolator keeps the speed constant,
     * and RESTART with INFINITE loops it until it is cancelled.
     */
    fun startApertureAnim(){
        val animator = ObjectAnimator.ofFloat(binding.apertureImage, View.ROTATION, 0f, 360f)
        animator.duration = 3000
        animator.repeatMode = ValueAnimator.RESTART
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        animator.start()
        apertureAnimator = animator
    }

    override fun onDestroyView() {
        apertureAnimator?.cancel()
        apertureAnimator = null
        super.onDestroyView()
    }

    /**
     * Walks plays in order. For each entry it finds the player info by id, then the matching game
     * result by playerId. The item class comes from the rank, and each rank has its own row
     * adapter. Ranks outside 1 to 4 are dropped, so ranks [1, 3, 5] give two items.
     */
    private fun submitGameResult(playerResult:List<PlayerResult>?) {
        val plays = resultData?.plays ?: emptyList()
        val items = mutableListOf<SealedResult>()
        plays.forEach {
            val player:GamePlayerInfo? = resultData?.players?.get(it.id)
            // When no player info is found, no game result is matched, even if playerResult has
            // entries.
            val game:PlayerResult? = playerResult?.firstOrNull {
                player != null && it.playerId == player.playerId
            }

            when (it.rank) {
                1 -> {
                    items.add(RankOneResult(it,player,game,friendMap[it.id]))
                }

                2 -> {
                    items.add(Rank2Result(it,player,game,friendMap[it.id]))
                }

                3 -> {
                    items.add(RankThreeResult(it,player,game,friendMap[it.id]))
                }

                4 -> {
                    items.add(RankFourResult(it,player,game,friendMap[it.id]))
                }

                else -> {}
            }
        }
        Log.e("临时","item数据："+items)
        Log.e("临时","玩家数据："+plays)
        // Replaces the adapter's whole item list with the newly built rows.
        listAdapter.submitList(items)
    }

    /**
     * Sets up the header effect, the help and close buttons, the ranked list and the owner-only
     * buttons.
     */
    override fun initViews() {
        super.initViews()
        playHeaderEffect(isWin)
        binding.helpImage.setOnClickListener {
            val fragmentActivity = activity ?: return@setOnClickListener
            // Creates the rule dialog by reflection with no arguments and shows it on the
            // activity's fragment manager.
            val fragment = DominoRuleDialog::class.java.newInstance() as BaseDialogFragment
            fragment.arguments = null
            fragment.show(fragmentActivity.supportFragmentManager)
        }
        binding.closeImage.setOnClickListener {
            dismiss()
        }


        // Each rank class is paired with its own row adapter, and all four share this dialog as
        // listener.
        listAdapter.register(RankOneResult::class.java, SettlementAdapter(this))
        listAdapter.register(Rank2Result::class.java, DominoPlayerListAdapter(this))
        listAdapter.register(RankThreeResult::class.java, DominoPlayerAdapter(this))
        listAdapter.register(RankFourResult::class.java, RankingAdapter(this))

        binding.rankList.adapter = listAdapter
        binding.rankList.layoutManager = LinearLayoutManager(context)
        binding.rankList.addItemDecoration(
            SpaceItemDecoration(
                dpToPxInt(6f)
            )
        )


        // The end and back buttons appear only for the room owner or a closed room. End calls
        // close on the room chat panel, which may be null, in which case nothing happens.
        if (RoomModule.isIAmRoomOwner() || RoomModule.isRoomClosed()) {
            binding.buttonLayout.setVisible()
            binding.endButton.setOnClickListener {
                melsaLorViewModel?.close()
            }
            binding.backButton.setOnClickListener {
                dismiss()
            }
        }else{
            binding.buttonLayout.setGone()
        }

    }

    /**
     * Draws the list once straight away with the current friendMap. It then asks for friend status
     * for every player except the current user and rebuilds when the answer arrives.
     */
    override fun loadData() {
        super.loadData()
        notifyGameResultChanged()
        val uids = playerResultList.filter { it.id != AccountModule.getUid() }.map { it.id }
        friendViewModel?.batchGetRelationshipStatus(uids, RelationshipType.Friend)?.observe(viewLifecycleOwner) {
            val success = (it as? ApiResult.Success<*>)?.data
            // A non-success result, or data that is not a map, falls back to an empty map, which
            // clears any earlier statuses.
            friendMap = ((success as? Map<Long, RelationshipStatus>) ?: mapOf()).toMutableMap()
            notifyGameResultChanged()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // LiveData also delivers its latest value when observation starts, so this can repeat the
        // rebuild that loadData already did.
        dominoViewModel.gameOverNotifyLiveData().observe(viewLifecycleOwner) {
            // Notifications for another game are ignored here, whereas notifyGameResultChanged
            // rebuilds without per-game results in that case.
            if (it.gameId != dominoManager.gameId) return@observe
            submitGameResult(it.players)
        }

    }


    /**
     * Opens the member-info sheet through the router with the uid and the gaming source. The safe
     * cast means that if the route gives no fragment, nothing is shown. It uses the child fragment
     * manager so the sheet belongs to this dialog.
     */
    override fun onAvatarClick(uid: Long) {
        (Router.createFragment("/room/room_member_info") as BottomDialogFragment?)?.apply {
            arguments = Bundle().apply {
                putLong("extra_uid", uid)
                putSerializable("extra_source", MemberInfoDialogSource.RoomGaming)
            }
            show(this@DominoGameResultDialog.childFragmentManager)
        }
    }

    /**
     * Sets a full-screen style. API 33 and above use the typed getParcelable overload, and older
     * versions use the generic one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogTheme)
        resultData = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("extra_result_data", GameResultDialogData::class.java)
        } else {
            arguments?.getParcelable<GameResultDialogData>("extra_result_data")
        }
    }

    /**
     * Lazy, so the instance that initViews registers types on is the same one that
     * submitGameResult fills.
     */
    private val listAdapter by createLazy {
        MultiTypeListAdapter<SealedResult>()
    }

    /**
     * A pending request in either direction (Apply or ToApply) only shows a wait toast. Otherwise
     * the dialog shows loading, sends the request and, on success, records Apply locally and
     * rebuilds the list, so the row shows as pending without fetching statuses again.
     */
    override fun onFriendClick(playerId: Long) {
        if (!isAlive()) return
        val currentStatus = friendMap[playerId]
        if (currentStatus == RelationshipStatus.Apply || currentStatus == RelationshipStatus.ToApply) {
            // 已有好友申请，跳过添加好友操作
            ToastHelper.showToastText(ResourceUtils.getString(R.string.game_result_add_friend_wait))
            return
        }
        showLoading()
        friendViewModel?.applyRelationship(playerId, RelationshipType.Friend, FromScene.GAME_RESULT)
            ?.observe(viewLifecycleOwner) {
                // Loading is dismissed before the result is checked, so it closes on both success
                // and failure.
                dismissLoading()
                when (it) {
                    is ApiResult.Success -> {
                        friendMap[playerId] = RelationshipStatus.Apply // 修改添加好友操作状态为已申请
                        notifyGameResultChanged()
                        ToastHelper.showToastText(ResourceUtils.getString(R.string.game_result_add_friend_send))
                    }

                    is ApiResult.Failure -> {
                        ToastHelper.showFailureResult(it)
                    }
                }
            }
    }

    /**
     * The value -1 is MATCH_PARENT for width and height. The transparent background and zero
     * dimming leave only the layout visible. Back presses and outside taps do not cancel the
     * dialog; only close, back or end dismisses it.
     */
    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        window.setLayout(-1, -1)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.attributes = window.attributes.apply {
            gravity = Gravity.CENTER
            dimAmount = 0f
        }
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }
}
