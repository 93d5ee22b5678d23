package com.lanlatix.frame.aab.constant

import platform.ServerError

/** The feature module that should answer is not loaded. */
class AABModuleNotInitError : ServerError()
