/*
 * Singleton list row that inherits the base diff checks, so both stay false.
 */
package family

object EmptyFamilyDiffItem : FamilyDiffItem()
