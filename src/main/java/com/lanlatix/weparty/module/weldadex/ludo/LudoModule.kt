package com.lanlatix.weparty.module.weldadex.ludo

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.ludo.LudoGameViewModel
import com.lanlatix.weparty.ludo.viewmodel.LudoViewModel

/** The ludo game's entry for the room's screens: a screen's ludo view model. */
object LudoModule {
    /** The owner's ludo view model: calls with the same owner share it. */
    fun getLudoViewModel(owner: ViewModelStoreOwner): LudoGameViewModel = ViewModelProvider(owner)[LudoViewModel::class.java]
}
