/*
 * Sealed base class for the concrete party list item types.
 */
package com.lanlatix.weparty.party.data

sealed class PartyListItem : PartyItem
