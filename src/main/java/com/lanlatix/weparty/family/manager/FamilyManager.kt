package com.lanlatix.weparty.family.manager

/**
 * Created on the first getFamilyManager call; Kotlin's default lazy is synchronized, so only one
 * instance exists.
 */
private val familyManager: Lazy<FamilyService> = lazy { FamilyManager() }

fun getFamilyManager(): FamilyService = familyManager.value
