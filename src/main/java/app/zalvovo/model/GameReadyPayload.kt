package app.zalvovo.model

/** The app's word to the game that its page is ready for the game to start (it carries nothing). */
class GameReadyPayload : GameOpPayload()
