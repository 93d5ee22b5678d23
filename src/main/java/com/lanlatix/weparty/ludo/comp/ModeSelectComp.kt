/*
 * Drives the mode picker shown when creating a ludo game. It fills a ChooseModeView with the
 * selectable modes and keeps a local selectedMode that the view reads back through a lambda. User
 * picks are forwarded to the ludo view model, which is fetched lazily from the host activity. Once
 * onCreate has built the list, an observer on the view model's game mode data re-resolves each
 * emitted mode and refreshes the view, so a team game never shows survive mode as selected.
 */
package com.lanlatix.weparty.ludo.comp

import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.weparty.weldadex.ludo.R
import com.lanlatix.weparty.module.weldadex.ludo.LudoModule
import com.lanlatix.weparty.module.weldadex.ludo.data.LudoGameMode
import com.lanlatix.weparty.module.weldadex.ludo.data.LudoGameType
import com.lanlatix.weparty.module.weldadex.widget.ChooseModeView
import com.lanlatix.frame.base.LazyUtils

class ModeSelectComp(
    lifecycleOwner: LifecycleOwner,
    private val chooseModeView: ChooseModeView<LudoGameMode>
) : ViewComponent(lifecycleOwner) {

    private val ludoViewModel = LazyUtils.createLazy {
        LudoModule.getLudoViewModel(requireHostActivity())
    }

    /**
     * Only the observer in observeViewModel changes this after construction; the view never writes
     * it directly.
     */
    private var selectedMode: LudoGameMode = resolveMode()

    private fun observeViewModel() {
        getLudoViewModel()?.gameModeData?.observe(viewLifecycleOwner) {
            // Each emitted mode passes through resolveMode, so a SURVIVE value arriving during a
            // team game is stored as CLASSIC before refresh() redraws the view.
            selectedMode = resolveMode(it!!)
            chooseModeView.refresh()
        }
    }

    private fun initViews() {
        // The first lambda lets the view read the current selection on demand, and the second
        // hands a user's pick to the view model rather than setting selectedMode here.
        chooseModeView.setupMode(ResourceUtils.getString(R.string.ludo_create_select_mode), { selectedMode }, { getLudoViewModel()?.setGameMode(it) })
        val items = mutableListOf<ChooseModeView.ChooseModeItemTextDate<LudoGameMode>>()
        items.add(ChooseModeView.ChooseModeItemTextDate(LudoGameMode.CLASSIC, ResourceUtils.getString(R.string.ludo_classic_mode)))
        items.add(ChooseModeView.ChooseModeItemTextDate(LudoGameMode.QUICK, ResourceUtils.getString(R.string.ludo_quick_mode)))
        // CLASSIC and QUICK are always listed, and SURVIVE is added unless the game type is TEAM,
        // matching resolveMode; a null view model gives a null type, so SURVIVE is listed.
        if (getLudoViewModel()?.gameType != LudoGameType.TEAM) {
            items.add(ChooseModeView.ChooseModeItemTextDate(LudoGameMode.SURVIVE, ResourceUtils.getString(R.string.ludo_survive_mode)))
        }
        chooseModeView.setModeList(items)
    }

    private fun getLudoViewModel() = ludoViewModel.value

    override fun onCreate() {
        super.onCreate()
        // The list and getter are set up before observing, so any refresh() from the observer runs
        // on a view that is already configured.
        initViews()
        observeViewModel()
    }

    // Survive mode is not offered for team games, so it falls back to classic there.
    fun resolveMode(mode: LudoGameMode = getLudoViewModel()?.getGameMode() ?: LudoGameMode.CLASSIC): LudoGameMode {
        return if (getLudoViewModel()?.gameType == LudoGameType.TEAM && mode == LudoGameMode.SURVIVE) LudoGameMode.CLASSIC else mode
    }
}
