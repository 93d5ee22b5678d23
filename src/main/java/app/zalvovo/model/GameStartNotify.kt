/*
 * Carries a game-start notice read from Gson keys and turns it into the objects used to enter the
 * game. toGameConfigInfo copies the settings into a GameConfigInfo under different names.
 * toEnterReq wraps that config, together with channel, game id, players, meta and the caller's
 * room id, into a StartGameData. toString prints every field, labelling some by their config
 * names.
 */
package app.zalvovo.model

import com.lanlatix.weparty.zalvovo.data.GameConfigInfo
import com.lanlatix.weparty.zalvovo.data.GamePlayerInfo
import com.lanlatix.weparty.zalvovo.data.GameRewardData
import com.lanlatix.weparty.module.account.AccountModule
import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class GameStartNotify(
    @SerializedName("seqid")
    val seqId: Long,
    @Must
    @SerializedName("channel")
    val channel: String,
    @Must
    @SerializedName("gameId")
    val gameId: String,
    @Must
    @SerializedName("gamePlayers")
    val gamePlayers: List<GamePlayerInfo>,
    @SerializedName("gameMeta")
    val gameMeta: String,
    @SerializedName("gameType")
    val gameType: Int,
    @SerializedName("gameMode")
    val gameMode: Int,
    @SerializedName("gameFee")
    val gameFee: Int,
    @SerializedName("magicMode")
    val magicMode: Int,
    @SerializedName("maxPlayerCount")
    val maxPlayerCount: Int,
    @SerializedName("gameRoomType")
    val gameRoomType: Int,
    @SerializedName("startRoomType")
    val startRoomType: Int,
    @SerializedName("createTime")
    val createTime: Long,
    @SerializedName("gameCreator")
    val gameCreator: Long,
    @SerializedName("gameState")
    val gameState: Int,
    @SerializedName("gameRewardInfoList")
    val gameRewardInfoList: List<GameRewardData> = emptyList(),
) {
  /**
   * Names shift here: gameType becomes game, gameRoomType becomes gameType, startRoomType becomes
   * roomType and maxPlayerCount becomes playerNum, and because all of them are Int a swap would
   * compile without complaint.
   */
  fun toGameConfigInfo(): GameConfigInfo {
    return GameConfigInfo(
      game = gameType,
      gameType = gameRoomType,
      gameMode = gameMode,
      magicMode = magicMode,
      playerNum = maxPlayerCount,
      roomType = startRoomType,
      gameFee = gameFee,
    )
  }

  /**
   * The user id comes from the current account (AccountModule.getUid()), not from gameCreator; the room
   * id is the caller's.
   */
  fun toEnterReq(roomId: Long): StartGameData {
    // Positional arguments must follow StartGameData's parameter order. startRoomType goes in
    // again as cocosRoomType, besides its copy inside the config, while seqId, createTime,
    // gameState and the reward list are left out.
    return StartGameData(
      roomId,
      channel,
      gameId,
      AccountModule.getUid(),
      gameMeta,
      gamePlayers,
      toGameConfigInfo(),
      cocosRoomType = startRoomType,
      gameCreator = gameCreator,
    )
  }

  /**
   * Labels use the config naming, so gameType prints as game and gameRoomType prints as gameType.
   */
  override fun toString(): String {
    return "GameStartNotify(seqId=$seqId, channel=$channel, gameId=" +
        "$gameId, gamePlayers=$gamePlayers, gameMeta=$gameMeta, " +
        "game=$gameType, gameMode=$gameMode, gameFee=$gameFee, magicMode=$magicMode, " +
        "maxPlayerCount=$maxPlayerCount, gameType=$gameRoomType, cocosRoomType=$startRoomType, " +
        "createTime=$createTime, gameCreator=$gameCreator, " +
        "gameState=$gameState, gameRewardInfoList=$gameRewardInfoList)"
  }
}
