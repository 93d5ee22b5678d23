/*
 * Sealed filter type whose subclasses compare themselves with another filter through matches.
 */
package eldevia.ui

internal sealed class ResultFilter {
    abstract fun matches(other: ResultFilter): Boolean
}
