package family

/**
 * One shared instance with a null payload, so every empty state is the same object.
 */
object FamilyEmptyState : FamilyDiffItem(null)
