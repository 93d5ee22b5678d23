package family

import com.lanlatix.weparty.couple.data.CoupleUserInfo
import com.google.gson.annotations.SerializedName

/**
 * CP之星数据类
 */
data class CPStarInfo(
    @SerializedName("couples")
    val couples: List<CoupleUserInfo>
)
