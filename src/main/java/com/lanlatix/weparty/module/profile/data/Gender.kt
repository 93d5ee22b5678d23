/*
 * Enum mapping integer gender codes from the server to FEMALE, MALE or NO_INIT.
 */
package com.lanlatix.weparty.module.profile.data

enum class Gender(val gender: Int) {
    NO_INIT(-1),
    FEMALE(0),
    MALE(1);

    companion object {
        /**
         * Null, -1 and any unlisted number all give NO_INIT.
         */
        fun fromValue(value: Int?) : Gender {
            return when(value) {
                FEMALE.gender -> FEMALE
                MALE.gender -> MALE
                else -> NO_INIT
            }
        }
    }
}
