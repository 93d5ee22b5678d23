package pkdata

import com.google.gson.annotations.SerializedName
import com.lanlatix.weparty.module.norvovo.data.PKInfoData

/** Sets a betting PK of [type] up, betting the user's package items of [packageIds] (one of each). */
data class SetUpPkRequest(
    @SerializedName("type") val type: Int,
    @SerializedName("packageIds") val packageIds: List<Long> = emptyList(),
)

/** Takes the PK [pkId] on (a challenge or an invite), betting the package items of [packageIds]. */
data class AcceptPkRequest(
    @SerializedName("pkId") val pkId: Long,
    @SerializedName("packageIds") val packageIds: List<Long> = emptyList(),
)

/** Turns the invite to the PK [pkId] down. */
data class RejectPkRequest(@SerializedName("pkId") val pkId: Long)

/** Takes the owner's PK [pkId] down before it starts; the bets go back. */
data class CancelPkRequest(@SerializedName("pkId") val pkId: Long)

/** Starts the owner's taken PK [pkId]. */
data class StartPkRequest(@SerializedName("pkId") val pkId: Long)

/** Invites the user [uid] to the owner's PK [pkId]. */
data class InvitePkRequest(
    @SerializedName("pkId") val pkId: Long,
    @SerializedName("uid") val uid: Long,
)

/** A page of the user's ended PKs (galsabex/getMyPkRecords), newest first. */
data class PkRecordsData(
    @SerializedName("records") val records: List<PKInfoData> = emptyList(),
    @SerializedName("hasMore") val hasMore: Boolean = false,
)
