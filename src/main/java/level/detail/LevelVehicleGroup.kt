/*
 * Holds one level's vehicle MedalItems as a diffable group; any two groups count as the same item,
 * and content is unchanged while vehicle counts match.
 */
package level.detail

class LevelVehicleGroup(
    val level: Int,
    val name: String? = null,
    val desc: String? = null,
    val vehicles: List<MedalItem>
) : DiffableItem {
    override fun isContentSame(newItem: DiffableItem): Boolean {
        if (newItem !is LevelVehicleGroup) return false
        return vehicles.size == newItem.vehicles.size
    }

    override fun isItemSame(newItem: DiffableItem): Boolean {
        return newItem is LevelVehicleGroup
    }
}
