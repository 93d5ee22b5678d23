package gamemodel

/** The mic status payload under the names the game view models call it by. */
typealias LevelConfig = app.zalvovo.model.MicStatusPayload
typealias Observer = app.zalvovo.model.MicStatusPayload

/** The game-ready payload under the name the UNO view model calls it by. */
typealias BackpackGoodsUsingItemBinding = app.zalvovo.model.GameReadyPayload
