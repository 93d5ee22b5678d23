package com.lanlatix.weparty.setting.stat

import com.lanlatix.frame.locale.language.data.Language
import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

/**
 * Choices on the language screen, sent under "language_select".
 */
class LanguageSelectStatEvent(override val action: StatisticsAction) : BaseStatEvent("language_select") {
    enum class Btn(override val value: String) : StatisticsAction { SAVE("save") }

    /** The chosen language, reported by its code. */
    class Type(override val value: String) : StatisticsAction {
        companion object {
            fun fromLanguage(language: Language) = Type(language.code)
        }
    }

    val params = Extra("params")
}
