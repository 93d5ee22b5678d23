/*
 * Shows the end-of-game UNO result as a full-screen dialog that cannot be cancelled: the result
 * parcel read in onCreate drives the header effect, the title and a ranked list of at most four
 * rows. The rows are rebuilt from playerResultList and friendMap each time notifyGameResultChanged
 * runs. That happens first with no relationship data, again when the batch relationship query
 * returns, and after each successful friend request. The header aperture rotates on an endless
 * animator that ApertureAnimRunnable starts just before the header first draws, and onDestroyView
 * cancels it. Row adapters report avatar and friend taps back through PlayerActionListener, and
 * room owners or closed rooms get extra end and exit buttons.
 */
package com.lanlatix.weparty.uno.dialog.result

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.LinearInterpolator
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.isAttached
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.sound.data.PlayerType
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.weldadex.uno.databinding.DialogUnoGameResultBinding
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.friend.FriendModule
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.friend.data.RelationshipType
import com.lanlatix.weparty.module.weldadex.uno.data.GamePlayerResult
import com.lanlatix.weparty.module.weldadex.uno.data.GameResultDialogData
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.data.MemberInfoDialogSource
import com.lanlatix.weparty.module.sound.data.Sound
import com.lanlatix.weparty.uno.data.PlayerRankResult
import com.lanlatix.weparty.uno.data.Rank2Result
import com.lanlatix.weparty.uno.data.Rank3Result
import com.lanlatix.weparty.uno.data.Rank4Result
import com.lanlatix.weparty.uno.data.RankResult
import app.url.UrlConfig
import app.ui.decor.SpaceItemDecoration
import com.lanlatix.weparty.friend.viewmodel.FriendViewModel
import platform.ApiResult
import app.chat.ui.RoomChatPanel
import app.level.log.ToastHelper
import app.ui.utils.dpToPxInt
import app.ui.utils.setGone
import app.ui.utils.setVisible
import app.game.result.PlayerActionListener
import obvavik.Rank2ResultAdapter
import obvavik.Rank3ResultAdapter
import obvavik.UnoGameResultAdapter
import obvavik.UnoRankResultAdapter

class UnoGameResultDialog : BaseDialogFragment(com.lanlatix.weparty.weldadex.uno.R.layout.dialog_uno_game_result), PlayerActionListener {
    internal val binding: DialogUnoGameResultBinding by viewBinding(DialogUnoGameResultBinding::bind)
    private val friendViewModel: FriendViewModel? by lazy { FriendModule.getViewModel(requireActivity()) }
    private val melsaLorViewModel: RoomChatPanel? by lazy { RoomModule.getRoomChatPanel(requireActivity()) }
    override val cancelable = false
    override val canceledOnTouchOutside = false
    /**
     * Null when the arguments lack the parcel; in that case the list is empty, isPlayer gives
     * false and isWin gives true.
     */
    private var resultData: GameResultDialogData? = null
    /**
     * Holds the one running rotation so it can be replaced or cancelled; it is null before the
     * header draws and after the view is destroyed.
     */
    private var apertureAnimator: ObjectAnimator? = null

    private val listAdapter by lazy { MultiTypeListAdapter<RankResult>() }

    /**
     * Relationship status per uid. It stays empty until the batch query returns, is then replaced
     * whole, and is updated in place when a friend request succeeds; a uid missing from it gives
     * its row a null status.
     */
    private var friendMap = mutableMapOf<Long, RelationshipStatus>()

    private val playerResultList: List<GamePlayerResult>
        get() = resultData?.plays ?: emptyList()

    /**
     * Whether the current account appears in plays; false when there is no result data or no
     * plays.
     */
    private fun isPlayer(): Boolean {
        return resultData?.plays?.any { it.id == AccountModule.getUid() } ?: return false
    }

    /**
     * The current account's isWin flag. When the account is not among plays, or data is missing,
     * this yields true, so spectators get the win sound and aperture.
     */
    private fun isWin(): Boolean {
        val player = resultData?.plays?.find { it.id == AccountModule.getUid() }
        return player?.isWin ?: true
    }

    private fun notifyGameResultChanged() {
        val gameResultList = playerResultList
        submitGameResult(gameResultList)
    }

    private fun playHeaderEffect(win: Boolean) {
        if (win) {
            App.instance.soundPlayer.playWithPlayerType(Sound.WIN.soundName, PlayerType.SOUND_POOL)
            binding.tvTitle.text = ResourceUtils.getString(R.string.zalvovo_win)
            binding.ivAperture.setImageResource(R.drawable.zalvovo_result_dialog_win_aperture_ic)
        } else {
            App.instance.soundPlayer.playWithPlayerType(Sound.LOST.soundName, PlayerType.SOUND_POOL)
            binding.tvTitle.text = ResourceUtils.getString(R.string.zalvovo_lost)
            binding.ivAperture.setImageResource(R.drawable.zalvovo_result_dialog_lose_aperture_ic)
        }
        binding.avHeader.autoDismiss(false)
        // Without a context no runnable is posted, so neither the rotation nor the header video
        // starts. OneShotPreDrawListener runs the runnable once, just before avHeader is next
        // drawn, and then removes itself.
        context?.let {
            OneShotPreDrawListener.add(binding.avHeader, ApertureAnimRunnable(binding.avHeader, this, it, win))
        }
    }

    private fun showRule() {
        activity?.let { a -> Router.build(a, "/web/full_screen").withExtra("extra_url", UrlConfig.unoRuleUrl).navigate() }
    }

    internal fun startApertureAnim() {
        // One full turn every 3000 ms at constant speed, restarting from 0 with no end, so only
        // cancel() stops it.
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(binding.ivAperture, View.ROTATION, 0f, 360f)
        animator.duration = 3000L
        animator.repeatMode = ValueAnimator.RESTART
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        // Cancel any earlier animator before replacing it, so a second call does not leave two
        // rotations running on the same view.
        apertureAnimator?.cancel()
        apertureAnimator = animator
        animator.start()
    }

    private fun submitGameResult(result: List<GamePlayerResult>) {
        val newResultList = mutableListOf<RankResult>()
        // Place comes from the order of the plays list, not from any score: index 0 becomes the
        // PlayerRankResult row and index 3 the Rank4Result row.
        for ((i, gameResult) in result.withIndex()) {
            // playerInfo is null when players is missing or lacks the uid; the row receives it as
            // is.
            val playerInfo = resultData?.players?.get(gameResult.id)
            val relationshipStatus = friendMap[gameResult.id]
            // Only the first four places have a row type; further players are left out.
            val data = when (i) {
                0 -> PlayerRankResult(gameResult, playerInfo, relationshipStatus)
                1 -> Rank2Result(gameResult, playerInfo, relationshipStatus)
                2 -> Rank3Result(gameResult, playerInfo, relationshipStatus)
                3 -> Rank4Result(gameResult, playerInfo, relationshipStatus)
                else -> null
            }
            if (data != null) {
                newResultList.add(data)
            }
        }
        listAdapter.submitList(newResultList)
    }

    override fun initViews() {
        super.initViews()
        // playHeaderEffect sets the title too; the block below overwrites it, so spectators, for
        // whom isWin is true, see the finish text instead of the win text.
        val win = isWin()
        playHeaderEffect(win)
        if (isPlayer()) {
            if (win) {
                binding.tvTitle.text = ResourceUtils.getString(R.string.zalvovo_win)
            } else {
                binding.tvTitle.text = ResourceUtils.getString(R.string.zalvovo_lost)
            }
        } else {
            binding.tvTitle.text = ResourceUtils.getString(R.string.common_finish)
        }
        binding.btnRule.setOnClickListener {
            showRule()
        }
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        // Each row class maps to its own adapter, and all four receive this dialog as the
        // PlayerActionListener; registration happens before the adapter is attached to the list.
        listAdapter.register(PlayerRankResult::class.java, UnoRankResultAdapter(this))
        listAdapter.register(Rank2Result::class.java, Rank2ResultAdapter(this))
        listAdapter.register(Rank3Result::class.java, Rank3ResultAdapter(this))
        listAdapter.register(Rank4Result::class.java, UnoGameResultAdapter(this))
        binding.rvResults.adapter = listAdapter
        binding.rvResults.layoutManager = LinearLayoutManager(context)
        binding.rvResults.addItemDecoration(SpaceItemDecoration(6f.dpToPxInt()))
        // The end and exit buttons appear only for the room owner or when the room is closed;
        // btnEnd asks the room chat panel to close and does nothing if the panel lookup returned
        // null.
        if (RoomModule.isIAmRoomOwner() || RoomModule.isRoomClosed()) {
            binding.clButton.setVisible()
            binding.btnEnd.setOnClickListener {
                melsaLorViewModel?.close()
            }
            binding.btnExit.setOnClickListener {
                dismiss()
            }
        } else {
            binding.clButton.setGone()
        }
    }

    override fun loadData() {
        super.loadData()
        // Render the ranking at once without relationship data, then again once statuses arrive.
        notifyGameResultChanged()
        // Query the relationship with every other player in the result.
        val uidList = playerResultList.filter { it.id != AccountModule.getUid() }.map { it.id }.toMutableList()
        // No query is made when the view model lookup returned null. Results are observed with the
        // view lifecycle, so none arrive after the view is destroyed; a non-success result becomes
        // an empty map, which clears any statuses already held.
        friendViewModel?.batchGetRelationshipStatus(uidList, RelationshipType.Friend)?.observe(viewLifecycleOwner) {
            val relationshipMap = ((it as? ApiResult.Success)?.data) ?: emptyMap()
            friendMap = relationshipMap.toMutableMap()
            notifyGameResultChanged()
        }
    }

    override fun onAvatarClick(uid: Long) {
        // If the route does not resolve to a BottomDialogFragment, the tap does nothing. Otherwise
        // the sheet is shown on childFragmentManager with the tapped uid and the MelsaLorPrepare
        // source.
        val fragment = Router.getFragment("/room/room_member_info") as? BottomDialogFragment
        if (fragment != null) {
            val bundle = Bundle()
            bundle.putLong("extra_uid", uid)
            bundle.putSerializable(
                "extra_source",
                MemberInfoDialogSource.MelsaLorPrepare
            )
            fragment.arguments = bundle
            fragment.show(childFragmentManager)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.FullScreenDialogTheme
        )
        // API 33 added the typed getParcelable overload; older releases use the untyped call,
        // whose type is inferred from resultData.
        resultData = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("extra_result_data", GameResultDialogData::class.java)
        } else {
            arguments?.getParcelable("extra_result_data")
        }
    }

    override fun onDestroyView() {
        // The rotation repeats without end and animates binding.ivAperture, so it is stopped
        // before the view goes away.
        apertureAnimator?.cancel()
        apertureAnimator = null
        super.onDestroyView()
    }

    override fun onFriendClick(uid: Long) {
        // Checked before showing loading and observing with viewLifecycleOwner, which need an
        // attached fragment.
        if (!isAttached()) return
        val status = friendMap[uid]
        // A pending request in either direction blocks a new one. After a successful send below,
        // the uid is marked Apply, so repeated taps land here instead of sending again.
        if (status == RelationshipStatus.Apply || status == RelationshipStatus.ToApply) {
            ToastHelper.showToastText(ResourceUtils.getString(R.string.game_result_add_friend_wait))
            return
        }
        showLoading()
        friendViewModel?.applyRelationship(uid, RelationshipType.Friend, FromScene.GAME_RESULT)?.observe(viewLifecycleOwner) {
            // Loading is dismissed on every emitted result, failure or success, before the result
            // is handled.
            dismissLoading()
            when (it) {
                is ApiResult.Failure -> ToastHelper.showFailureResult(it)
                is ApiResult.Success -> {
                    friendMap[uid] = RelationshipStatus.Apply
                    notifyGameResultChanged()
                    ToastHelper.showToastText(ResourceUtils.getString(R.string.game_result_add_friend_send))
                }
            }
        }
    }

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        // The window fills the screen, is transparent and undimmed, and is centred, so the layout
        // supplies all the visuals.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wlp = window.attributes
        wlp.apply {
            gravity = Gravity.CENTER
            dimAmount = 0f
        }
        window.attributes = wlp
        // Applies the overridden false values, so back presses and outside taps do not close the
        // dialog; the close and exit buttons call dismiss instead.
        dialog?.setCancelable(cancelable)
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
    }
}
