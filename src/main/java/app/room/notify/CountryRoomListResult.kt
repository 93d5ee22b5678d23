/*
 * Bundles country strings with diffable room list entries.
 */
package app.room.notify

data class CountryRoomListResult(
    val countryList: List<String>,
    val roomList: List<ListDiffItem>
)
