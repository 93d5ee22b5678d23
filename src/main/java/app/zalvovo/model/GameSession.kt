package app.zalvovo.model

/** What a game page gets when it asks for its session (GameCallback.onGameResult). */
class GameSession
