/*
 * Wires the room top bar for a game. The game button notifies the invite view model, and the
 * settings button opens showGameSettingPopup. Two view models are created lazily from fragment or
 * activity stores, and the store chosen decides which instance is shared. Setting choices go to
 * the sound manager, to the showRule callback, or to a confirmation dialog that ends in
 * onCloseGame. Click listeners are attached in onCreate, so the buttons do nothing before it runs.
 */
package com.lanlatix.weparty.room.chatroom.comp

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import app.room.binding.RoomTopBarBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.mvvm.viewmodel.createViewModelLazy
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.chatroom.ChatRoomFragment
import com.lanlatix.weparty.room.member.viewmodel.RoomMemberViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.lanlatix.weparty.sound.manager.getSoundManager
import com.lanlatix.weparty.viewmodel.getSoleParentScopeViewModel
import invite.InviteViewModel

class MelsaLorTopBar(
    lifecycleOwner: LifecycleOwner,
    private val game: Game,
    private val binding: RoomTopBarBinding,
    private val showRule: () -> Unit,
    private val onCloseGame: () -> Unit
) : ViewComponent(lifecycleOwner) {
    /**
     * The view model is resolved on first access. If the parent lookup yields null, activity!!
     * throws when no activity is attached.
     */
    val gameViewModel by createViewModelLazy(InviteViewModel::class, {
        // Prefer the enclosing ChatRoomFragment's store, falling back to the activity.
        val owner: ViewModelStoreOwner =
            fragment?.getSoleParentScopeViewModel(ChatRoomFragment::class.java) ?: activity!!
        owner.viewModelStore
    }, null)

    /**
     * Scoped to this component's fragment, or to the activity, and built by
     * RoomAttrViewModelFactory. Here it only decides whether the exit row appears.
     */
    private val memberViewModel by createViewModelLazy(
        RoomMemberViewModel::class,
        {
            val owner: ViewModelStoreOwner = fragment ?: activity!!
            owner.viewModelStore
        },
        { RoomAttrViewModelFactory() })

    override fun onCreate() {
        super.onCreate()
        initViews()
        initData()
    }

    private fun initData() {}

    private fun initViews() {
        binding.gameBtn.setOnClickListener(this::onGameClick)
        binding.settingBtn.setOnClickListener(this::onSettingClick)
    }

    /**
     * The title only changes while the component is active. A null or empty title falls back to
     * Game.getGameName(game).
     */
    fun setTitle(title: String?) {
        if (isActive) {
            if (title.isNullOrEmpty()) {
                binding.titleText.text = Game.getGameName(game)
            } else {
                binding.titleText.text = title
            }
        }
    }

    private fun onGameClick(view: View) {
        gameViewModel.notifyInviteSent()
    }

    /**
     * The exit row is offered only when isCurrentUserManager returns true.
     */
    private fun onSettingClick(view: View) {
        showGameSettingPopup(
            game,
            context,
            binding.settingBtn,
            memberViewModel.isCurrentUserManager()
        ) { setting ->
            when (setting) {
                // Sound and vibration toggle synchronously here, which the popup relies on when it
                // reads the state again right after invoking this callback.
                MelsaLorSetting.SOUND -> getSoundManager().toggleSound()
                MelsaLorSetting.VIBRATION -> getSoundManager().toggleVibration()
                MelsaLorSetting.RULE -> showRule()
                // Exit asks for confirmation first. onCloseGame runs only on the positive button,
                // and the dialog is tagged game_midway_quit_dialog in the fragment manager.
                MelsaLorSetting.EXIT -> {
                    val message = ResourceUtils.getString(R.string.room_game_exit_match_tip)
                    CommonDialog.CommonDialogBuilder()
                        .title(ResourceUtils.getString(com.lanlatix.weparty.R.string.common_tips))
                        .message(message)
                        .setPositiveText(ResourceUtils.getString(com.lanlatix.weparty.R.string.common_yes))
                        .setNegativeText(ResourceUtils.getString(com.lanlatix.weparty.R.string.common_no))
                        .setOnPositiveClick { onCloseGame() }.show(
                            fragmentManager,
                            "game_midway_quit_dialog"
                        )
                }
            }
        }
    }
}
