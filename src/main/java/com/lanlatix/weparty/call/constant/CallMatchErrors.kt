package com.lanlatix.weparty.call.constant

import platform.ServerError

/** The call match's errors that its screens tell apart. */
class CallMatchMustSetTags : ServerError()

class CallMatchNoChanceToMatch : ServerError()

class CallMatchOrderCompletedError : ServerError()

class CallMatchNoFreeTimesError : ServerError()
