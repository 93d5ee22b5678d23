/*
 * Statistics event named "mic_emoji" that carries the given action and declares an extra keyed
 * "btn".
 */
package app.mic.emoji

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

class MicEmojiItem(override val action: StatisticsAction): BaseStatEvent("mic_emoji") {
    val button = Extra("btn")
}
