/*
 * Exposes a lazily built HeadlineManager, created on first access, as a HeadlineService.
 */
@file:JvmName("HeadlineManagerKt")

package com.lanlatix.weparty.headline.manager

val headlineManager: HeadlineService by lazy { HeadlineManager() }
