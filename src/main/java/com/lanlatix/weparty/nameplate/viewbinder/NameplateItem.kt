/*
 * Sealed marker interface implemented by the nameplate row models.
 */
package com.lanlatix.weparty.nameplate.viewbinder

sealed interface NameplateItem {
}
