package com.lanlatix.frame.frame

/** A service that listeners register with, under the name the music, skin and EldeVia managers use. */
typealias ListenerManager<L> = IBaseFrame<L>
