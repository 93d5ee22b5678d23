package com.lanlatix.frame.frame

/** The listener registry of a repository, under the name its interfaces use. */
typealias BaseRepository<L> = IBaseFrame<L>
