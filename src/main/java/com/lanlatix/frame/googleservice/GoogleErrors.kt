package com.lanlatix.frame.googleservice

import platform.ServerError

/** The advertising id as Google Play services gives it. */
data class GAidInfo(val id: String, val limitAdTracking: Boolean)

class GooglePlayServicesUnAvailableError : ServerError("google play services unavailable")

class GPReferrerUnknownError : ServerError("install referrer unknown response")

class GPReferrerRetryCountLimitedError : ServerError("install referrer retry count limited")
