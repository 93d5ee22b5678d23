/*
 * Exposes one StoreManager, created on first access, as the shared StoreService.
 */
package com.lanlatix.weparty.store.manager

val storeService: StoreService by lazy { StoreManager() }
