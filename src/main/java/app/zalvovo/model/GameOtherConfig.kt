package app.zalvovo.model

/** The further settings that a game's start data may carry; the app reads none of them. */
class GameOtherConfig
