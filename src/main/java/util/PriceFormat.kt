package util

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/** A count with thousands separators, e.g. 12000 gives "12,000"; no count gives "0". */
fun Int?.formatCount(): String = NumberFormat.getIntegerInstance(Locale.ENGLISH).format(this ?: 0)

/** A price with two decimals, e.g. 4.99. */
fun Float.formatPrice(): String = String.format(Locale.ENGLISH, "%.2f", this)

/** The symbol of this ISO 4217 currency code, or null when the code is unknown or has none. */
fun String?.currencySymbol(): String? = try {
    Currency.getInstance(this ?: "").getSymbol(Locale.ENGLISH).takeIf { it != this }
} catch (e: IllegalArgumentException) {
    null
}
