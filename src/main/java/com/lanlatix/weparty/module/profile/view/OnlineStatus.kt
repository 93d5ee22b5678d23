/*
 * Two-value enum that tells online status from offline.
 */
package com.lanlatix.weparty.module.profile.view

enum class OnlineStatus {
	ONLINE,
	OFFLINE
}
