package app.zalvovo.model

/** A game page's start data (GameCallback.onGameStartData). */
class GameStartData
