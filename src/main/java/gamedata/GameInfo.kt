package gamedata

import gamehubdata.WeldaDexItemInfo

/** What the game hub knows of one game, with its package's download (WeldaDexViewModel.gameInfoFlows). */
typealias GameInfo = WeldaDexItemInfo
