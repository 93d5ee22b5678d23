/*
 * Models one snapshot of a room's mic-grab game as deserialized by Gson, with nullable fields for
 * data that only some states carry. getGameStatus and getEvaluateResult turn the raw integer codes
 * into enums. Once elapsedAtSync and serverTimeAtSync are set, getRemainingTime projects the end
 * of the current state onto the local monotonic clock, and until then it returns 0. equals and
 * hashCode cover every constructor field, while isSameAs is a looser comparison of game progress.
 */
package com.lanlatix.weparty.module.eldevia.data

import android.os.SystemClock
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName
import music.model.SongInfo
import kotlin.math.max

class EldeViaGameInfo(
    @SerializedName("roomId") val roomId: Long,
    @SerializedName("gameId") val gameId: String,
    @SerializedName("gameState") val gameState: Int,
    @SerializedName("currentStateStartTs") private val currentStateStartTs: Long,
    @SerializedName("currentStateDuration") val currentStateDuration: Long,
    @SerializedName("songIds") val songIds: List<Long>,
    @SerializedName("totalRound") val totalRound: Int,
    @SerializedName("currentRound") val currentRound: Int,
    @GsonNullable @SerializedName("currentSongInfo") val currentSongInfo: SongInfo?,
    @GsonNullable @SerializedName("currentSingerId") val currentSingerId: Long?,
    @GsonNullable @SerializedName("currentSingerSingResult") val currentSingerSingResult: Int?,
    @GsonNullable @SerializedName("minimumSingingTime") val minimumSingingTime: Long?,
) {

    // Local elapsedRealtime and server time recorded when this info was synced
    var elapsedAtSync: Long? = null
    /**
     * Both sync values are left out of equals, hashCode and toString, so two infos synced at
     * different moments still compare equal.
     */
    var serverTimeAtSync: Long? = null

    companion object {

    }

    /**
     * Server codes 1 through 10 map in order to the statuses. Any other code, including 0, gives
     * null, whereas the module's fallback service reports NONE.
     */
    fun getGameStatus(): EldeViaGameStatus? {
        return when(gameState) {
            1 -> EldeViaGameStatus.PREPARE
            2 -> EldeViaGameStatus.PREPARE_COUNT_DOWN
            3 -> EldeViaGameStatus.START_GAME
            4 -> EldeViaGameStatus.LEADER_SING
            5 -> EldeViaGameStatus.GRAB_MIC_COUNT_DOWN
            6 -> EldeViaGameStatus.GRAB_MIC
            7 -> EldeViaGameStatus.GRAB_MIC_RESULT
            8 -> EldeViaGameStatus.SINGER_SING
            9 -> EldeViaGameStatus.EVALUATE
            10 -> EldeViaGameStatus.EVALUATE_RESULT
            else -> null
        }
    }

    fun getEvaluateResult(): EldeViaEvaluateResult {
        // A missing result is read as code 0, and an unknown code falls back to FAIL. For example,
        // null and 5 both give FAIL, while 2 gives OUT.
        return EldeViaEvaluateResult.getResultBy(currentSingerSingResult ?: 0) ?: EldeViaEvaluateResult.FAIL
    }

    // Remaining time of the current state in ms, estimated from the sync point; 0 if not synced
    fun getRemainingTime(): Long {
        val serverStartTs = currentStateStartTs
        // The duration is multiplied by 1000 to match the millisecond timestamps. A start of
        // 10_000 with a duration of 15 ends at 25_000.
        val serverEndTs = serverStartTs + currentStateDuration * 1000
        val serverElapsed = serverTimeAtSync ?: return 0
        val localElapsed = elapsedAtSync ?: return 0
        // Takes the server time left at sync and subtracts the local time that has passed since.
        // With an end of 25_000, a server sync time of 20_000 and 3_000 ms elapsed locally, the
        // result is 2_000, and it is clamped to 0 once the state is overdue. elapsedRealtime is
        // monotonic, so changes to the wall clock do not shift the estimate.
        return max(serverEndTs - serverElapsed - (SystemClock.elapsedRealtime() - localElapsed), 0)
    }

    /**
     * Compares all twelve constructor fields one by one, including the private
     * currentStateStartTs, and stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EldeViaGameInfo) return false

        if (roomId != other.roomId) return false
        if (gameId != other.gameId) return false
        if (gameState != other.gameState) return false
        if (currentStateStartTs != other.currentStateStartTs) return false
        if (currentStateDuration != other.currentStateDuration) return false
        if (songIds != other.songIds) return false
        if (totalRound != other.totalRound) return false
        if (currentRound != other.currentRound) return false
        if (currentSongInfo != other.currentSongInfo) return false
        if (currentSingerId != other.currentSingerId) return false
        if (currentSingerSingResult != other.currentSingerSingResult) return false
        if (minimumSingingTime != other.minimumSingingTime) return false

        return true
    }

    /**
     * Folds the same fields as equals with the usual 31 multiplier, using 0 for null nullable
     * fields, so equal objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = roomId.hashCode()
        result = 31 * result + gameId.hashCode()
        result = 31 * result + gameState
        result = 31 * result + currentStateStartTs.hashCode()
        result = 31 * result + currentStateDuration.hashCode()
        result = 31 * result + songIds.hashCode()
        result = 31 * result + totalRound
        result = 31 * result + currentRound
        result = 31 * result + (currentSongInfo?.hashCode() ?: 0)
        result = 31 * result + (currentSingerId?.hashCode() ?: 0)
        result = 31 * result + (currentSingerSingResult?.hashCode() ?: 0)
        result = 31 * result + (minimumSingingTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EldeViaGameInfo(roomId=$roomId, gameId=$gameId, gameState=$gameState, currentStateStartTs=$currentStateStartTs, currentStateDuration=$currentStateDuration, songIds=$songIds, totalRound=$totalRound, currentRound=$currentRound, currentSongInfo=$currentSongInfo, currentSingerId=$currentSingerId, currentSingerSingResult=$currentSingerSingResult, minimumSingingTime=$minimumSingingTime)"
    }

    // Compares game progress; song list only by size and current song only by id
    fun isSameAs(other: EldeViaGameInfo): Boolean {
        // Unlike equals, this skips totalRound entirely. Two infos with no current song match,
        // because both safe-call ids are null.
        return this.roomId == other.roomId
                && this.gameId == other.gameId
                && this.gameState == other.gameState
                && this.currentStateStartTs == other.currentStateStartTs
                && this.currentStateDuration == other.currentStateDuration
                && this.songIds.size == other.songIds.size
                && this.currentRound == other.currentRound
                && this.currentSongInfo?.id == other.currentSongInfo?.id
                && this.currentSingerId == other.currentSingerId
                && this.currentSingerSingResult == other.currentSingerSingResult
                && this.minimumSingingTime == other.minimumSingingTime
    }
}
