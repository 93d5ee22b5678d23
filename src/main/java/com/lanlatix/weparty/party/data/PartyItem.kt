/*
 * Declares the identity check shared by all party list items.
 */
package com.lanlatix.weparty.party.data

sealed interface PartyItem {

    fun areItemsTheSame(newItem: PartyItem): Boolean
}
