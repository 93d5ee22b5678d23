package com.lanlatix.frame.frame

/** A service that listeners register with, under the name its service interfaces use. */
typealias BaseService<L> = IBaseFrame<L>
