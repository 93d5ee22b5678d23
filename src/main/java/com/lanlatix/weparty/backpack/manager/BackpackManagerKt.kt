/*
 * Gives the app one lazily created BackpackManager as its BackpackService.
 */
package com.lanlatix.weparty.backpack.manager

val backpackManager: BackpackService by lazy { BackpackManager() }
