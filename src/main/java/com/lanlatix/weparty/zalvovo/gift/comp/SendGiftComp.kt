package com.lanlatix.weparty.zalvovo.gift.comp

import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.weparty.zalvovo.gift.roll.GameGiftRollView
import roll.RollEntity

/**
 * A game page's roll of items (GameGiftRollView): a game's comps add what rolls by there
 * ([addItems]) from the view models they observe once the page is created ([observeViewModel]).
 */
open class SendGiftComp(lifecycleOwner: LifecycleOwner, private val rollView: GameGiftRollView) :
    ViewComponent(lifecycleOwner) {

    override fun onCreate() {
        super.onCreate()
        observeViewModel()
    }

    open fun observeViewModel() {}

    open fun addItems(items: List<RollEntity<*>>) {
        rollView.addItems(items)
    }
}
