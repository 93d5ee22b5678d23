package com.lanlatix.frame.util

/**
 * Phone numbers as the login screens send and show them: the calling code ("91") and the national
 * number, digits only.
 */
object PhoneUtil {
    private fun digits(text: String) = text.filter { it.isDigit() }

    /** The number the server knows the account by: calling code then national number. */
    fun getFullPhone(phone: String, countryCode: String): String = digits(countryCode) + digits(phone)

    /** The number as shown: "+91 9876543210"; null when either part has no digits. */
    fun formatPhone(phone: String, countryCode: String): String? {
        val code = digits(countryCode)
        val number = digits(phone)
        if (code.isEmpty() || number.isEmpty()) return null
        return "+$code $number"
    }
}
