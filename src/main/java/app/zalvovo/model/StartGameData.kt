/*
 * Holds the data passed in to start a game, read from snake_case JSON keys: room and channel ids,
 * game id, a uid, a metadata string, the player list, optional config, skins and other settings, a
 * room type under start_room_type and a creator uid under creator_uid. Fields with Kotlin defaults
 * may be omitted when constructing in code, and gameSkins, otherConfig and selfAudience can be
 * reassigned afterwards.
 */
package app.zalvovo.model

import com.lanlatix.weparty.zalvovo.data.GameConfigInfo
import com.lanlatix.weparty.zalvovo.data.GamePlayerInfo
import com.google.gson.annotations.SerializedName

class StartGameData(
    @SerializedName("room_id")
    val roomId: Long,
    @SerializedName("channel")
    val channel: String,
    @SerializedName("game_id")
    val gameId: String,
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("game_meta_data")
    val gameMetaData: String,
    @SerializedName("game_players")
    val gamePlayers: List<GamePlayerInfo>,
    @SerializedName("game_config")
    val gameConfig: GameConfigInfo? = null,
    @SerializedName("local")
    val local: Boolean = false,
    @SerializedName("game_record")
    val gameRecord: String = "",
    @SerializedName("game_skins")
    var gameSkins: List<GameSkin>? = null,
    @SerializedName("other_config")
    var otherConfig: GameOtherConfig? = null,
    @SerializedName("start_room_type")
    val cocosRoomType: Int,
    @SerializedName("creator_uid")
    val gameCreator: Long,
    @SerializedName("self_audience")
    var selfAudience: Boolean = false
) {

    /**
     * Starts null and nothing in this class fills it; it is left out of equals, hashCode and
     * toString, so two objects differing only here compare equal.
     */
    var playerMap: Map<Long, GamePlayerInfo>? = null

    /**
     * Parses channel as a decimal Long, so "123" gives 123, while non-numeric text such as "abc"
     * or a number beyond Long range gives 0.
     */
    fun getChannelId(): Long = channel.toLongOrNull() ?: 0L


    /**
     * Compares all fourteen constructor properties in declaration order, returning false at the
     * first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StartGameData) return false

        if (roomId != other.roomId) return false
        if (channel != other.channel) return false
        if (gameId != other.gameId) return false
        if (uid != other.uid) return false
        if (gameMetaData != other.gameMetaData) return false
        if (gamePlayers != other.gamePlayers) return false
        if (gameConfig != other.gameConfig) return false
        if (local != other.local) return false
        if (gameRecord != other.gameRecord) return false
        if (gameSkins != other.gameSkins) return false
        if (otherConfig != other.otherConfig) return false
        if (cocosRoomType != other.cocosRoomType) return false
        if (gameCreator != other.gameCreator) return false
        if (selfAudience != other.selfAudience) return false

        return true
    }

    /**
     * Folds the same fourteen properties with the 31 multiplier, nulls as 0 and booleans as 1 or
     * 0; since gameSkins, otherConfig and selfAudience are var, reassigning them changes the hash.
     */
    override fun hashCode(): Int {
        var result = roomId.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + gameId.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + gameMetaData.hashCode()
        result = 31 * result + gamePlayers.hashCode()
        result = 31 * result + (gameConfig?.hashCode() ?: 0)
        result = 31 * result + (if (local) 1 else 0)
        result = 31 * result + gameRecord.hashCode()
        result = 31 * result + (gameSkins?.hashCode() ?: 0)
        result = 31 * result + (otherConfig?.hashCode() ?: 0)
        result = 31 * result + cocosRoomType
        result = 31 * result + gameCreator.hashCode()
        result = 31 * result + (if (selfAudience) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "StartGameData(roomId=$roomId, channel=$channel, gameId=$gameId, uid=$uid, gameMetaData=$gameMetaData, gamePlayers=$gamePlayers, gameConfig=$gameConfig, local=$local, gameRecord=$gameRecord, gameSkins=$gameSkins, otherConfig=$otherConfig, cocosRoomType=$cocosRoomType, gameCreator=$gameCreator, selfAudience=$selfAudience)"
    }

}
