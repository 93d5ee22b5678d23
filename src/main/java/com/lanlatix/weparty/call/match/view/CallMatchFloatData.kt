package com.lanlatix.weparty.call.match.view

import app.match.model.MatchOrderInfo
import app.selectable.TypedItem

/** A call match order to take, as a float view item: the order and the user type that may take it. */
class CallMatchFloatData(
    override val itemId: Int,
    val matchOrderInfo: MatchOrderInfo,
    val takeOrderUserType: Int
) : TypedItem {
    override val type: String get() = TYPE

    companion object {
        const val TYPE = "call_match_order"
    }
}
