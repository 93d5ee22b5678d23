package app.gift.notify

/** A backpack item sent to users: the gift module's name for [SendBackpackItemNotify]. */
typealias BackpackItemNotify = SendBackpackItemNotify
