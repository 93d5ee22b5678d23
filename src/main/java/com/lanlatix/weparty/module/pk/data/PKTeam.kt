package com.lanlatix.weparty.module.pk.data

/** A side of a room PK, as the server numbers it ([value]). */
enum class PKTeam(val value: Int) {
    Neither(0), Red(1), Blue(2);

    companion object {
        fun of(value: Int): PKTeam = values().firstOrNull { it.value == value } ?: Neither
    }
}
