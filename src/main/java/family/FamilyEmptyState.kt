package family

/**
 * One shared instance, so every empty state is the same object.
 */
object FamilyEmptyState : FamilyDiffItem()
