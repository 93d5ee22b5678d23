/*
 * Shows a full-screen, non-cancelable result dialog for a finished game: a titled header with a
 * sound, a spinning aperture image and an asset video, then a list with one row per player result.
 * onCreate reads GameResultDialogData from the arguments into resultData. initViews builds the
 * header and the list, and shows close-room controls when they apply. loadData fills the list
 * once, asks FriendViewModel for friend statuses and fills it again. resultData and friendMap are
 * shared state that every list rebuild in submitGameResult reads; a successful friend request
 * updates friendMap and triggers a rebuild.
 */
package com.lanlatix.weparty.ralsatra.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import app.ralsatra.ui.RalsatraResultAdapter
import app.ralsatra.ui.PlayerActionListener
import com.lanlatix.frame.aab.util.getResString
import com.lanlatix.frame.ext.isAlive
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.sound.data.PlayerType
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.ralsatra.data.RalsatraPlayerItem
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.weldadex.ralsatra.databinding.DialogRalsatraGameResultBinding
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.friend.FriendModule
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.friend.data.RelationshipType
import com.lanlatix.weparty.module.weldadex.ralsatra.data.GamePlayerResult
import com.lanlatix.weparty.module.weldadex.ralsatra.data.GameResultDialogData
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.data.MemberInfoDialogSource
import com.lanlatix.weparty.module.sound.data.Sound
import app.ui.decor.SpaceItemDecoration
import com.lanlatix.weparty.friend.viewmodel.FriendViewModel
import platform.ApiResult as Resource2
import com.lanlatix.frame.base.fastLazy
import app.chat.ui.RoomChatPanel
import app.level.log.ToastHelper
import app.ui.utils.dpToPxInt
import app.ui.utils.setGone
import app.ui.utils.setVisible
import app.url.UrlConfig

/**
 * Acts as the PlayerActionListener for RalsatraResultAdapter rows, so avatar and friend taps in
 * the list come back to onAvatarClick and onFriendClick. The suppression covers the untyped
 * getParcelable call used below API 33.
 */
@Suppress("DEPRECATION")
class RalsatraGameResultDialog : BaseDialogFragment(com.lanlatix.weparty.weldadex.ralsatra.R.layout.dialog_ralsatra_game_result),
    PlayerActionListener {

    private val binding: DialogRalsatraGameResultBinding by viewBinding { DialogRalsatraGameResultBinding.bind(it) }

    /**
     * Typed nullable, and every use goes through ?. so when it is null no statuses are fetched and
     * no friend request is sent.
     */
    private val friendViewModel: FriendViewModel? by fastLazy {
        FriendModule.getViewModel(requireActivity())
    }

    /**
     * Used only by the close-room button.
     */
    private val melsaLorViewModel: RoomChatPanel? by fastLazy {
        RoomModule.getRoomChatPanel(requireActivity())
    }

    /**
     * 游戏数据
     */
    private var resultData: GameResultDialogData? = null

    /**
     * 好友关系
     */
    private var friendMap: MutableMap<Long, RelationshipStatus> = mutableMapOf()

    /**
     * Rows are RalsatraPlayerItem, and initViews registers a RalsatraResultAdapter for them.
     */
    private val listAdapter : MultiTypeListAdapter<RalsatraPlayerItem> by fastLazy { MultiTypeListAdapter() }

    override val canceledOnTouchOutside: Boolean = false

    override val cancelable: Boolean = false

    /**
     * 光圈转动动画
     */
    private fun startApertureAnim() {
        // Turns 0 to 360 degrees every 3000 ms and restarts forever; the linear interpolator keeps
        // the speed even across each restart.
        val tempAnimator = ObjectAnimator.ofFloat(binding.apertureImage, View.ROTATION, 0.0f, 360.0f)
        tempAnimator.duration = 3000
        tempAnimator.repeatMode = ValueAnimator.RESTART
        tempAnimator.repeatCount = ValueAnimator.INFINITE
        tempAnimator.interpolator = LinearInterpolator()
        tempAnimator.start()
    }

    private fun getPlayerResultList(): List<GamePlayerResult> {
        return resultData?.plays ?: emptyList()
    }

    private fun isPlayer(): Boolean {
        // True only when the current uid appears in plays; other viewers get the generic finish
        // title in initViews.
        return getPlayerResultList().any { it.id == AccountModule.getUid() }
    }

    private fun isWin(): Boolean {
        // Falls back to true when there is no result data or the current user is not in plays, so
        // a spectator gets the win sound, aperture and video.
        return resultData?.plays?.find { it.id == AccountModule.getUid() }?.isWin ?: true
    }

    private fun notifyGameResultChanged() {
        submitGameResult(getPlayerResultList())
    }

    /**
     * 头规动画
     */
    private fun playHeaderEffect(isWin: Boolean) {
        // The title set here is overwritten by initViews for viewers who did not play.
        if (isWin) {
            App.instance.soundPlayer.playWithPlayerType(Sound.WIN.soundName, PlayerType.SOUND_POOL)
            binding.titleText.text = getResString(R.string.zalvovo_win)
            binding.apertureImage.setImageResource(R.drawable.zalvovo_result_dialog_win_aperture_ic)
        } else {
            App.instance.soundPlayer.playWithPlayerType(Sound.LOST.soundName, PlayerType.SOUND_POOL)
            binding.titleText.text = getResString(R.string.zalvovo_lost)
            binding.apertureImage.setImageResource(R.drawable.zalvovo_result_dialog_lose_aperture_ic)
        }

        binding.avHeader.autoDismiss(false)
        context?.let { context ->
            binding.avHeader.doOnPreDraw {
                startApertureAnim()
                val path = if (isWin) "ralsatra_game_result_win.mp4" else "ralsatra_game_result_lost.mp4"
                binding.avHeader.startPlay(context.assets, path)
            }
        }
    }

    private fun showRule() {
        activity?.let {
            Router.RouterNavigator.build(it, "/web/full_screen")
                .withString("extra_url", UrlConfig.instance.ralsatraRuleUrl)
                .start()
        }
    }

    /**
     * Keeps the order of plays; playerInfo is looked up by id in resultData.players, and
     * relationStatus stays null until loadData's response supplies an entry for that id.
     */
    private fun submitGameResult(list: List<GamePlayerResult>) {
        listAdapter.submitList(list.map {
            RalsatraPlayerItem(
                result = it,
                playerInfo = resultData?.players?.get(it.id),
                relationStatus = friendMap[it.id])
        })
    }

    /**
     * Header effects run first, then the title is adjusted, then the list is wired. The list is
     * empty until loadData submits it.
     */
    override fun initViews() {
        super.initViews()

        val win = isWin()
        playHeaderEffect(win)

        if (isPlayer()) {
            if (win) {
                binding.titleText.text = getResString(R.string.zalvovo_win)
            } else {
                binding.titleText.text = getResString(R.string.zalvovo_lost)
            }
        } else {
            binding.titleText.text = getResString(R.string.common_finish)
        }
        binding.ruleButton.setOnClickListener {
            showRule()
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        listAdapter.register(RalsatraPlayerItem::class.java, RalsatraResultAdapter(this))
        binding.recyclerView.adapter = listAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                height = 6f.dpToPxInt()
            )
        )

        // The close-room and cancel buttons are shown only to the room owner or when the room is
        // closed; otherwise the whole group is gone.
        if (RoomModule.isIAmRoomOwner() || RoomModule.isRoomClosed()) {
            binding.clButton.setVisible()
            binding.closeRoomButton.setOnClickListener {
                melsaLorViewModel?.close()
            }
            binding.cancelButton.setOnClickListener {
                dismiss()
            }
        } else {
            binding.clButton.setGone()
        }
    }

    override fun loadData() {
        super.loadData()

        notifyGameResultChanged()

        // Drops the current user's own uid, so with plays [me, 7, 9] only [7, 9] are queried.
        val fids = getPlayerResultList()
            .map { if (it.id == AccountModule.getUid()) null else it.id }
            .filterNotNull()

        friendViewModel?.batchGetRelationshipStatus(
            fids,
            RelationshipType.Friend
        )?.observe(viewLifecycleOwner) {
            // Any emission other than Success yields an empty map, and that map replaces
            // friendMap, clearing earlier statuses until a Success arrives.
            val relationshipMap = (it as? Resource2.Success)?.data ?: emptyMap()
            friendMap = relationshipMap.toMutableMap()
            notifyGameResultChanged()
        }
    }

    override fun onAvatarClick(uid: Long) {
        (Router.RouterNavigator.getFragment("/room/room_member_info") as BottomDialogFragment?)?.apply {
            arguments = Bundle().apply {
                putLong("extra_uid", uid)
                putSerializable(
                    "extra_source",
                    MemberInfoDialogSource.MelsaLorPrepare
                )
            }
        }?.show(childFragmentManager)
    }

    override fun onFriendClick(uid: Long) {
        // Skips the tap once the fragment is no longer alive, so no toast, loading or observer is
        // set up.
        if (!isAlive()) {
            return
        }
        when (friendMap[uid]) {
            // For these two statuses only a waiting toast is shown and no new request is sent.
            RelationshipStatus.Apply, RelationshipStatus.ToApply -> {
                ToastHelper.showToastText(
                    getResString(R.string.game_result_add_friend_wait))
            }
            else -> {
                // The loading indicator is dismissed on every emission of the request, whatever
                // its result.
                showLoading()
                friendViewModel?.applyRelationship(uid, RelationshipType.Friend, FromScene.GAME_RESULT)
                    ?.observe(viewLifecycleOwner) {
                        dismissLoading()
                        when(it) {
                            is Resource2.Failure -> ToastHelper.showFailureResult(it)
                            is Resource2.Success -> {
                                // Marks the uid as Apply locally without refetching, so a second
                                // tap on the same player takes the waiting-toast branch.
                                friendMap.put(uid, RelationshipStatus.Apply)
                                notifyGameResultChanged()
                                ToastHelper.showToastText(
                                    getResString(R.string.game_result_add_friend_send))
                            }
                            else -> {
                                // Do nothing
                            }
                        }
                    }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the full-screen theme in onCreate, before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogTheme)
        // API 33 and up uses the typed getParcelable; older versions use the untyped overload.
        // With no arguments, resultData stays null, which gives an empty list and the win header.
        resultData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                "extra_result_data", GameResultDialogData::class.java)
        } else {
            arguments?.getParcelable("extra_result_data")
        }
    }

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        // Stretches the window to the full screen, and ColorDrawable(0) makes its background fully
        // transparent.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window.setBackgroundDrawable(ColorDrawable(0))
        val params = window.attributes.apply {
            gravity = Gravity.CENTER
            // No dimming behind the dialog, because the layout itself covers the screen.
            dimAmount = 0f
        }
        window.attributes = params
        // Sets the non-cancelable flags again directly on the dialog, together with the overridden
        // properties above.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }
}
