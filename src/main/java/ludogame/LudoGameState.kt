package ludogame

/** The ludo game's flow state under the name the ludo view model's interface calls it by. */
typealias LudoGameState = ludostate.LudoGameState
