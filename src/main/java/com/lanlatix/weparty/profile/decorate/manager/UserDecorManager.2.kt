package com.lanlatix.weparty.profile.decorate.manager

/**
 * Created on first access; Kotlin's default lazy is synchronized, so all callers share this one
 * instance.
 */
val userDecorManager: UserDecorManager2 by lazy { UserDecorManagerImpl() }
