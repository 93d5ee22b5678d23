/*
 * Closed set of row kinds that make up the rocket reward list.
 */
package com.lanlatix.weparty.game.rocket.viewmodel

sealed class RewardListItem
