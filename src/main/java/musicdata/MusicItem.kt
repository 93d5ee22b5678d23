package musicdata

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A song on the device that the user added to the app (table music of the app database):
 * [name] is its title, [subName] its artist.
 */
@Entity(tableName = "music")
data class MusicItem(
    @PrimaryKey @ColumnInfo(name = "audioId") val id: Long,
    @ColumnInfo(name = "albumId") val albumId: Long,
    @ColumnInfo(name = "album") val album: String,
    @ColumnInfo(name = "title") val name: String,
    @ColumnInfo(name = "artist") val subName: String,
    @ColumnInfo(name = "duration") val duration: Long,
    @ColumnInfo(name = "hasAlbumIcon") val hasAlbumIcon: Boolean,
    @ColumnInfo(name = "path") val path: String,
    @ColumnInfo(name = "url") val url: String,
    @ColumnInfo(name = "addTime") var addTime: Long,
) {
    /** Whether the player plays this song now; not stored. */
    @Ignore
    var playing: Boolean = false

    /** Whether the song is in the user's own list ("my music"); not stored. */
    @Ignore
    var inMyMusic: Boolean = false

    /** A song of the device (a file at [path]), not one to fetch from [url]. */
    val isLocal: Boolean get() = url.isEmpty()
}
