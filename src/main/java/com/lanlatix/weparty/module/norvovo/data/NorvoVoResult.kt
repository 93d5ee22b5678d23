package com.lanlatix.weparty.module.norvovo.data

/** How a betting PK ended, as its notifies' pkResult gives it (0: not ended). */
object NorvoVoResult {
    /** The room owner's side won. */
    const val OWNER = 1

    /** The challenger's side won. */
    const val OTHER = 2

    const val DRAW = 3
}
