/*
 * A single stateless instance that marks where a placeholder row sits in the list.
 */
package com.lanlatix.weparty.family.rewardlist.adapter

object PlaceholderItem
