package family

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName
import com.lanlatix.weparty.module.profile.decorate.data.AvatarFrame

/**
 * The settings of one family level (GetFamilyLevelConfigRes maps each level to one): the avatar
 * frame that the family's members wear.
 */
data class FamilyLevelConfig(
    @GsonNullable
    @SerializedName("avatarFrame")
    val avatarFrame: AvatarFrame? = null
)
