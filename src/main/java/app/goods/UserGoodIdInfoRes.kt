/*
 * Gson response that pairs a sequence id with the user's good id info, which may be null.
 */
package app.goods

import com.lanlatix.weparty.module.store.data.UserGoodIdInfo
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

data class UserGoodIdInfoRes(
    @SerializedName("seqid") val seqId: Long,
    @SerializedName("goodIdInfo") @GsonNullable val goodIdInfo: UserGoodIdInfo?,
)
