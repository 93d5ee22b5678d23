/*
 * Routes a typed item to the code that builds its float view, chosen only by the item's type
 * string. The item's class plays no part except in the call-match branch, which casts.
 */
package floatview

import app.selectable.TypedItem
import com.lanlatix.weparty.call.match.view.CallMatchFloatData
import com.lanlatix.weparty.call.match.view.CallMatchOrderFloatView
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView
import com.lanlatix.weparty.game.rocket.floatview.RocketHeadlineData
import com.lanlatix.weparty.level.floatview.LevelHeadlineItem
import com.lanlatix.weparty.module.game.GameModule
import com.lanlatix.weparty.module.level.LevelModule
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.wallet.WalletModule

/** Makes the float view of an item through the module that knows the item's type; null for an unknown type. */
class BaseViewModel {
    /**
     * Branches are checked top to bottom by string equality; if two constants held the same
     * string, only the earlier branch would ever run.
     */
    fun createFloatView(item: TypedItem): BaseFloatView? = when (item.type) {
        LevelHeadlineItem.TYPE -> LevelModule.createLevelFloatView(item)
        "purchase_coin_notify" -> WalletModule.createFloatView(item)
        RocketHeadlineData.TYPE -> GameModule.createFloatView(item)
        MinimizeRoomData.TYPE -> RoomModule.createFloatView(item)
        // Built here without a module; an item reporting this type that is not a
        // CallMatchFloatData throws ClassCastException.
        CallMatchFloatData.TYPE -> CallMatchOrderFloatView(item as CallMatchFloatData)
        else -> null
    }
}
