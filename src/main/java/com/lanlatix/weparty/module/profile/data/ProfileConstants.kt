/*
 * Builds the default avatar URL through ossService on first use and caches it for later calls.
 */
package com.lanlatix.weparty.module.profile.data

import com.lanlatix.frame.oss.ossService

private val defaultAvatarUrl = lazy { ossService().getUrl("/audit/avatar_default.png") }

fun getDefaultAvatarUrl(): String = defaultAvatarUrl.value
