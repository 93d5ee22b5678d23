package app.zalvovo.model

/** A game node's place on the screen, under the name the game listener calls it by. */
typealias BaseViewModel = gamemodel.NodeData
