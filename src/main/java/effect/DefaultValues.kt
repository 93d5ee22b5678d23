package effect

/**
 * The defaults of an effect's settings. A priority is one digit, "0" plays first.
 */
object DefaultValues {
    const val priority: String = "5"

    fun defaultPriority(): String = priority
}
