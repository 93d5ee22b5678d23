package com.lanlatix.weparty.module.weldadex.domino

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.weparty.domino.viewmodel.DominoViewModel

/** The domino game's entry for the room's screens: the view model of a screen ([factory]). */
object DominoModule {

    val factory = DominoViewModelFactory()

    class DominoViewModelFactory {
        /** The owner's domino view model: calls with the same owner share it. */
        fun provideViewModel(owner: ViewModelStoreOwner): DominoViewModel =
            ViewModelProvider(owner)[DominoViewModel::class.java]
    }
}
