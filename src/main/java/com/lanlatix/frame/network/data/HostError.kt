package com.lanlatix.frame.network.data

/** Why a request to a host failed, as the host manager counts it. */
data class HostError(val code: Int, val msg: String)
