/*
 * Sealed base for diffable list rows; both comparisons return false unless a subclass overrides
 * them.
 */
package family

sealed class FamilyDiffItem {
    open fun areItemsTheSame(newItem: FamilyDiffItem) = false
    open fun areContentsTheSame(newItem: FamilyDiffItem) = false
}
