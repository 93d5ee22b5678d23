package com.lanlatix.weparty.uno.dialog.create

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.level.log.ToastHelper
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.weldadex.widget.ChooseBetsView
import com.lanlatix.weparty.module.weldadex.widget.TitleBarView
import com.lanlatix.weparty.uno.comp.BetsChooseComp
import com.lanlatix.weparty.uno.viewmodel.UnoViewModel
import platform.ApiResult

/**
 * "/uno/create_dialog": the room manager picks the UNO game's bet (the bets of the game type from
 * the game platform, the coins he has beside them: [BetsChooseComp]) and creates the room's game.
 */
class UnoCreateDialog : BaseDialogFragment(R.layout.dialog_uno_create) {

    private val unoViewModel by activityViewModels<UnoViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TitleBarView>(R.id.title_bar).setTitle(ResourceUtils.getString(R.string.game_uno), "", ::dismiss)
        val betsView = view.findViewById<ChooseBetsView>(R.id.choose_bets)
        BetsChooseComp(this, betsView).attach()
        betsView.setConfirmClickListener(::createGame)
    }

    private fun createGame() {
        val roomId = RoomModule.getRoomId()?.toLongOrNull() ?: return
        unoViewModel.createMelsaLor(roomId).observe(viewLifecycleOwner) {
            if (it is ApiResult.Success) dismiss() else ToastHelper.showFailureResult(it)
        }
    }
}
