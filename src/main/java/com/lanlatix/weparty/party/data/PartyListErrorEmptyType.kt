package com.lanlatix.weparty.party.data

/** What an empty party list is: the square's, or the subscriptions'. */
enum class PartyListErrorEmptyType { SquareEmpty, SubscriberEmpty }
