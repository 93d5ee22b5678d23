package app.game.data

/** The request for the game versions' config (gamePlatform/common/version/config). */
class VersionConfigReq
