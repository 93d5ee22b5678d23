/*
 * Shows the result of an ended PK. The dialog asks its own view model for the room's PK once, and
 * the info observer fills in the MVP's name and avatar, the "wins" line and the winning team's
 * avatars. A failed or empty answer leaves the views as inflated.
 */
package com.lanlatix.weparty.pk.dialog

import androidx.fragment.app.viewModels
import app.pk.labels.teamName
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.pk.data.PKTeam
import com.lanlatix.weparty.pk.R
import com.lanlatix.weparty.pk.viewmodel.GaldeToViewModel
import pk.jalnenor.PkMvpBinding
import platform.ApiResult

/**
 * "/pk/room_pk_winner_dialog", shown when the PK of the room of "extra_room_id" ends: the winning
 * team, its members and its MVP (on a draw, "Draw" and no MVP).
 */
class GaldeToWinnerDialog : BaseDialogFragment(R.layout.pk_mvp) {

    private val binding by viewBinding(PkMvpBinding::bind)

    /**
     * This view model is scoped to this dialog, so its info is separate from the panel's.
     */
    private val viewModel by viewModels<GaldeToViewModel>()

    override fun initViews() {
        super.initViews()
        binding.btnClose.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun loadData() {
        super.loadData()
        viewModel.info.observe(viewLifecycleOwner) { result ->
            val info = (result as? ApiResult.Success)?.value?.data ?: return@observe
            // A draw comes out of PKTeam.of as Neither.
            val winner = PKTeam.of(info.winnerTeam)
            val mvp = info.mvp
            // With no MVP, the name shows Neither's label.
            binding.tvMvpName.text = mvp?.nickname ?: teamName(PKTeam.Neither)
            binding.ivMvpAvatar.setImageUrl(mvp?.avatar)
            binding.tvMvpDesc.text = if (winner == PKTeam.Neither) "" else getString(R.string.pk_wins, teamName(winner))
            // On a draw the filter keeps nobody, so the row is emptied.
            binding.rvWinnerTeam.setMembers(info.members.filter { winner != PKTeam.Neither && it.team == winner.value })
        }
        // This runs after the observer is attached, so the single answer is seen; a missing id
        // asks for room 0.
        viewModel.loadInfo(arguments?.getLong("extra_room_id") ?: 0L)
    }
}
