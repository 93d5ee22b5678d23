package com.lanlatix.weparty.profile.data

/** The star signs a user may give the profile, by the id the server keeps. */
enum class Constellation(val id: Int, val displayName: String) {
    Aquarius(1, "Aquarius"),
    Pisces(2, "Pisces"),
    Aries(3, "Aries"),
    Taurus(4, "Taurus"),
    Gemini(5, "Gemini"),
    Cancer(6, "Cancer"),
    Leo(7, "Leo"),
    Virgo(8, "Virgo"),
    Libra(9, "Libra"),
    Scorpio(10, "Scorpio"),
    Sagittarius(11, "Sagittarius"),
    Capricorn(12, "Capricorn");

    companion object {
        fun fromId(id: Int?): Constellation? = values().firstOrNull { it.id == id }
    }
}
